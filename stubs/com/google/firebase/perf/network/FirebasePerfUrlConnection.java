// Stand-in for Firebase Performance's URL connection wrapper: nothing is measured here.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
