// Stand-in for the minified name of Firebase Auth's AuthResult; a thin subclass of auth.AuthResult.
package p9;

public abstract class d_2 extends auth.AuthResult {
    protected d_2(auth.User user) {
        super(user);
    }
}
