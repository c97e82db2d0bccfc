// Stand-in for Play Core's broadcast forwarder: hands an intent to its receiver.
package com.google.android.play.core.internal;

import android.content.BroadcastReceiver;
import android.content.Context;

public class IntentForwarder {
    public BroadcastReceiver receiver;
    public Context context;
}
