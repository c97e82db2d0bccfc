// Stand-in for Firebase Functions' FunctionsMultiResourceComponent: an app's
// FirebaseFunctions by region, with the context provider (the signed-in user's uid). Made by the app's component registry from this constructor.
package com.google.firebase.functions;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class FunctionsMultiResourceComponent {
    public final Map<String, FirebaseFunctions> instances = new HashMap<>();
    public final Context context;
    public final Callable<String> contextProvider;
    public final FirebaseApp app;

    public FunctionsMultiResourceComponent(FirebaseApp app) {
        this.app = app;
        context = app.applicationContext;
        contextProvider = () -> {
            FirebaseUser user = FirebaseAuth.getInstance(app).currentUser;
            return user == null ? null : user.getUid();
        };
    }
}
