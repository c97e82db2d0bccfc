// Stand-in for ExoPlayer's audio event dispatcher: a listener and the handler it is called on.
package ads;

import android.os.Handler;

public class AudioEventDispatcher {
    public final AdDispatcher owner;
    public final Handler handler;
    public final AudioEventListener listener;

    public AudioEventDispatcher(AdDispatcher owner, Handler handler, AudioEventListener listener) {
        this.owner = owner;
        this.handler = handler;
        this.listener = listener;
    }
}
