// Stand-in for the minified base of Firebase Auth's API requests: e app, f user, c callback on
// success, d callback on failure (setApp/setCallback are the same under real names). run() is what
// the stand-in server (api.AuthApi) does for the request; one that signs someone in sets user.
package v6;

import com.google.firebase.FirebaseApp;

public abstract class zc_2<R> {
    public FirebaseApp app;
    public auth.User user;
    public auth.AuthCallback onSuccess;
    public auth.AuthCallback onFailure;

    public void e(FirebaseApp app) {
        this.app = app;
    }

    public void f(auth.User user) {
        this.user = user;
    }

    public void c(auth.AuthCallback callback) {
        onSuccess = callback;
    }

    public void d(auth.AuthCallback callback) {
        onFailure = callback;
    }

    public void setApp(FirebaseApp app) {
        e((FirebaseApp) app);
    }

    public void setCallback(auth.AuthCallback callback) {
        c(callback);
    }

    public abstract R run(api.AuthApi server) throws Exception;
}
