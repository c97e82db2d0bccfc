// Stand-in for Firebase Auth's AuthResult under its real-named twin; p9.d_2 is the minified name
// and r9.c0_2 the class every result is made as.
package auth;

public abstract class AuthResult {
    private final User user;

    protected AuthResult(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
