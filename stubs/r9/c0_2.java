// Stand-in for Firebase Auth's AuthResult implementation (minified): the class of every result.
package r9;

public class c0_2 extends p9.d_2 {
    public c0_2(h0_2 user) {
        super(user);
    }
}
