package app.ui;

import com.google.android.gms.tasks.OnFailureListener;

public class AdFailureListener implements OnFailureListener {

    /**
     * The dialog argument is not stored. Failures are ignored.
     */
    public AdFailureListener(AdDialog dialog) {
    }

    @Override
    public void onFailure(Exception e) {
    }
}
