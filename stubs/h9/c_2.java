// Stand-in for the minified name of FirebaseApp: the default app, its context, options and components.
package h9;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class c_2 extends core.App {
    private static c_2 instance;

    public final Context a;
    public final Options c;
    public final Components d = new Components();

    private c_2(Context context) {
        a = context;
        c = new Options(context.getPackageName());
    }

    /** initializeApp: a new application context (a new process under Robolectric) gets a new app, online. */
    public static synchronized c_2 g(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.a != app) {
            instance = new c_2(app);
            stubs.Network.offline = false;
        }
        return instance;
    }

    /** getInstance: the app that g made. */
    public static synchronized c_2 c() {
        return instance;
    }

    /** checkNotDeleted: no app is ever deleted here. */
    public void a() {}

    /** Runs work on the main looper and completes the returned task with its result or failure (offline: fails). */
    public static <T> h7.t_2<T> later(Callable<T> work) {
        h7.h_2<T> source = new h7.h_2<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            T result;
            try {
                if (stubs.Network.offline) throw stubs.Network.error();
                result = work.call();
            } catch (Exception e) {
                source.c(e);
                return;
            }
            source.b(result);
        });
        return source.a;
    }

    /** FirebaseOptions; g is the project id (here the app's package name: there is no real project). */
    public static final class Options {
        public final String g;

        Options(String projectId) {
            g = projectId;
        }
    }

    /** The component container: one instance per type and app, made through its (c_2) constructor. */
    public final class Components {
        private final Map<Class<?>, Object> made = new HashMap<>();

        public synchronized <T> T a(Class<T> type) {
            Object component = made.get(type);
            if (component == null) {
                try {
                    java.lang.reflect.Constructor<T> make = type.getDeclaredConstructor(c_2.class);
                    make.setAccessible(true);
                    component = make.newInstance(c_2.this);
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
