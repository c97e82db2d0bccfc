// Stand-in for Firebase Auth's FirebaseUser implementation (minified): the class of every user
// object. y = whether the last sign-in created the account.
package r9;

import com.google.firebase.FirebaseApp;

public class h0_2 extends p9.g_2 {
    public boolean y;

    public h0_2(FirebaseApp app, String uid) {
        this.app = app;
        this.uid = uid;
    }
}
