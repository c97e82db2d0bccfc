// Stand-in for the minified name of FirebaseDynamicLinks (a FirebaseApp component): links resolve on this machine.
package ia;

import android.content.Intent;
import android.net.Uri;
import com.google.firebase.FirebaseApp;

public class b_2 {
    b_2(FirebaseApp app) {}

    /** getInstance */
    public static b_2 c() {
        return FirebaseApp.getInstance().components.get(b_2.class);
    }

    /** getDynamicLink: the intent's link, which is its own deep link here. */
    public h7.t_2<c_2> b(Intent intent) {
        Uri link = intent != null ? intent.getData() : null;
        return stubs.Network.later(() -> link == null ? null : new c_2(new ja.a_2(link.toString())));
    }

    public a_2 createDynamicLink() {
        return new a_2();
    }
}
