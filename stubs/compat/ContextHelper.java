// Stand-in for ContextCompat under a renamed name: hands on to the served one.
package compat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ContextHelper {
    public static final Object lock = b0.a_2.a;

    public static class Impl {
        public static void startActivity(Context context, Intent intent, Bundle options) {
            ContextCompat.startActivity(context, intent, options);
        }
    }
}
