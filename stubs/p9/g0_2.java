// Stand-in for the minified name of Firebase Auth's callback for requests about a signed-in user
// (profile update, reload): see auth.AuthCallback. The int picks a variant of merged code; the
// app passes 1 only.
package p9;

import com.google.firebase.auth.FirebaseAuth;

public class g0_2 extends auth.AuthCallback {
    public g0_2(FirebaseAuth auth, int variant) {
        super(auth);
    }
}
