// Stand-in for FirebaseApp: the default app, its context, options and components.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static FirebaseApp instance;

    public final Context applicationContext;
    public final Options options;
    public final Components components = new Components();

    private FirebaseApp(Context context) {
        applicationContext = context;
        options = new Options(context.getPackageName());
    }

    /** A new application context (a new process under Robolectric) gets a new app, online. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Firebase's initializeApp(Context) returns the existing default app once one exists,
        // while here an app with another application context replaces it.
        if (instance == null || instance.applicationContext != app) {
            instance = new FirebaseApp(app);
            stubs.Network.offline = false;
        }
        return instance;
    }

    /** The app that initializeApp made. */
    public static synchronized FirebaseApp getInstance() {
        // Null before any initializeApp call, whereas Firebase's getInstance() throws
        // IllegalStateException when no default app is initialized.
        return instance;
    }

    /** No app is ever deleted here. */
    public void checkNotDeleted() {}

    /** FirebaseOptions, with the project id (here the app's package name: there is no real project). */
    public static final class Options {
        public final String projectId;

        Options(String projectId) {
            this.projectId = projectId;
        }
    }

    /** The component container: one instance per type and app, made through its (FirebaseApp) constructor. */
    public final class Components {
        private final Map<Class<?>, Object> made = new HashMap<>();

        public synchronized <T> T get(Class<T> type) {
            Object component = made.get(type);
            if (component == null) {
                try {
                    java.lang.reflect.Constructor<T> make = type.getDeclaredConstructor(FirebaseApp.class);
                    make.setAccessible(true);
                    component = make.newInstance(FirebaseApp.this);
                } catch (NoSuchMethodException e) {
                    return null;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                made.put(type, component);
            }
            return type.cast(component);
        }
    }
}
