/*
 * Failure half of the share-link callbacks of FirstIxnoroViewerActivity: any exception ends in the
 * same short toast and is otherwise dropped.
 */
package app.ixnoro.viewer;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.telvevel.wassafatdz.IxnoroViewer.FirstIxnoroViewerActivity;

/**
 * Shows a short retry toast through the application context when the share link fails.
 */
public class FirstShareFailureListener implements OnFailureListener {
    public final FirstIxnoroViewerActivity activity;

    public FirstShareFailureListener(FirstIxnoroViewerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Exception e) {
        // Uses the activity's appContext field, which onCreate sets before the share button gets
        // its handler.
        Toast.makeText(activity.appContext, "أعد المحاولة", Toast.LENGTH_SHORT).show();
    }
}
