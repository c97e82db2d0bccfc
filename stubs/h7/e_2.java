// Stand-in for the minified name of Play Services' OnSuccessListener.
package h7;

import com.google.android.gms.tasks.OnSuccessListener;

public interface e_2<T> extends OnSuccessListener<T> {
    void d(T result);

    @Override
    default void onSuccess(T result) {
        d(result);
    }
}
