/*
 * Click handler that shows the activity's loading view and calls its suggestRandom, after first
 * resetting the activity's shared search state when mode is 0.
 */
package zensania.listeners;

import android.view.View;

import com.telvevel.wassafatdz.ZensaNia.ZensaNiaActivity;

/**
 * 0 "suggest": a fresh search from the first result; 1 "resuggest": the next of the cached results.
 */
public class ZensaNiaClickListener implements View.OnClickListener {
    public final ZensaNiaActivity activity;
    public final int mode;

    public ZensaNiaClickListener(ZensaNiaActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Only mode 0 sets isFresh and puts resultIndex back to 0; any other value leaves both as
        // they are, so suggestRandom goes on from the current index.
        if (mode == 0) {
            activity.isFresh = true;
            activity.resultIndex = 0;
        }
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.suggestRandom();
    }
}
