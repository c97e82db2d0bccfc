// Stand-in for ExoPlayer's audio event dispatcher.
package ads;

import android.os.Handler;

public class AudioEventDispatcher {
    public AudioEventDispatcher(AdDispatcher owner, Handler handler, AudioEventListener listener) {}
}
