// Stand-in for Firebase Functions' FunctionsMultiResourceComponent (minified): an app's
// FirebaseFunctions by region. a = instances, b = context, c = context provider (the signed-in
// user's uid), d = app. Made by the app's component registry from this constructor.
package ab;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class f_2 {
    public final Map<String, e_2> a = new HashMap<>();
    public final Context b;
    public final Callable<String> c;
    public final FirebaseApp d;

    public f_2(FirebaseApp app) {
        d = app;
        b = app.applicationContext;
        c = () -> {
            FirebaseUser user = FirebaseAuth.getInstance(app).currentUser;
            return user == null ? null : user.getUid();
        };
    }
}
