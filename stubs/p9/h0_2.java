// Stand-in for the minified name of Firebase Auth's sign-in callback: see auth.AuthCallback.
package p9;

import com.google.firebase.auth.FirebaseAuth;

public class h0_2 extends auth.AuthCallback {
    public h0_2(FirebaseAuth auth) {
        super(auth);
    }
}
