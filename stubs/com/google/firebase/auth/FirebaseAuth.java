// Stand-in for Firebase Auth's FirebaseAuth: one per app. a = app, e = the auth API (AuthApi /
// v6.xa_2), f = current user, i = tenant id (none). d signOut, e updateCurrentUser,
// i getAccessToken, j reload; each call's work runs on the main looper through e.
package com.google.firebase.auth;

import api.AuthApi;
import auth.AuthCallback;
import auth.User;
import com.google.firebase.FirebaseApp;

public class FirebaseAuth {
    public final FirebaseApp a;
    public final v6.xa_2 e = new v6.xa_2();
    public p9.g_2 f;
    public String i;

    FirebaseAuth(FirebaseApp app) {
        a = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    /** The app's component, made from the (FirebaseApp) constructor. */
    public static FirebaseAuth getInstance(FirebaseApp app) {
        return app.components.get(FirebaseAuth.class);
    }

    /** signOut */
    public void d() {
        f = null;
    }

    /** updateCurrentUser: the user, if its account still exists, becomes the current user. */
    public h7.t_2<Void> e(User user) {
        return e.a(request(user, new AuthCallback(this), (server, u) -> {
            server.reload(u);
            return null;
        }));
    }

    /** getAccessToken: the user's ID token; a user whose account is gone is signed out. */
    public h7.t_2<String> i(User user, boolean forceRefresh) {
        return e.a(request(user, null, AuthApi::token));
    }

    /** reload: the user object takes its account's current data. */
    public h7.t_2<Void> j(User user, AuthCallback callback) {
        v6.zc_2<Void> request = request(user, callback, (server, u) -> {
            server.reload(u);
            return null;
        });
        request.d(callback);
        return e.a(request);
    }

    private interface Work<R> {
        R run(AuthApi server, User user) throws Exception;
    }

    private <R> v6.zc_2<R> request(User user, AuthCallback onSuccess, Work<R> work) {
        v6.zc_2<R> request = new v6.zc_2<R>() {
            @Override
            public R run(AuthApi server) throws Exception {
                return work.run(server, this.user);
            }
        };
        request.e(a);
        request.f(user);
        request.c(onSuccess);
        request.d(new AuthCallback(this));
        return request;
    }
}
