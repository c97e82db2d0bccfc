// Stand-in for ContextCompat.getColor under a renamed name: hands on to the served one.
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ContextColors {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
