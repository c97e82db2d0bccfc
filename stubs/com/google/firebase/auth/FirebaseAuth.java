// Stand-in for Firebase Auth's FirebaseAuth: one per app, with its auth API, current user and
// tenant id (none); each call's work runs on the main looper through the API.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.AuthApi;
import com.google.firebase.auth.internal.AuthCallback;
import com.google.firebase.auth.internal.AuthRequest;

public class FirebaseAuth {
    public final FirebaseApp app;
    public final AuthApi api = new AuthApi();
    public FirebaseUser currentUser;
    public String tenantId;

    FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    /** The app's component, made from the (FirebaseApp) constructor. */
    public static FirebaseAuth getInstance(FirebaseApp app) {
        return app.components.get(FirebaseAuth.class);
    }

    /**
     * Only the field is cleared here, whereas Firebase's signOut also notifies its auth-state and
     * ID-token listeners.
     */
    public void signOut() {
        currentUser = null;
    }

    /** The user, if its account still exists, becomes the current user. */
    public Task<Void> updateCurrentUser(FirebaseUser user) {
        return api.execute(request(user, new AuthCallback(this), (server, u) -> {
            server.reload(u);
            return null;
        }));
    }

    /** The user's ID token; a user whose account is gone is signed out. */
    public Task<String> getAccessToken(FirebaseUser user, boolean forceRefresh) {
        // forceRefresh is ignored: every call asks AuthApi again, whereas Firebase reuses a
        // cached, unexpired token unless a refresh is forced.
        return api.execute(request(user, null, AuthApi::token));
    }

    /** The user object takes its account's current data. */
    public Task<Void> reload(FirebaseUser user, AuthCallback callback) {
        AuthRequest<Void> request = request(user, callback, (server, u) -> {
            server.reload(u);
            return null;
        });
        request.setFailureCallback(callback);
        return api.execute(request);
    }

    private interface Work<R> {
        R run(AuthApi server, FirebaseUser user) throws Exception;
    }

    private <R> AuthRequest<R> request(FirebaseUser user, AuthCallback onSuccess, Work<R> work) {
        AuthRequest<R> request = new AuthRequest<R>() {
            @Override
            public R run(AuthApi server) throws Exception {
                return work.run(server, this.user);
            }
        };
        request.setApp(app);
        request.setUser(user);
        request.setCallback(onSuccess);
        request.setFailureCallback(new AuthCallback(this));
        return request;
    }
}
