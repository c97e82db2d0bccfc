package app.ixnoro.viewer;

import android.widget.Toast;

import com.telvevel.wassafatdz.IxnoroViewer.IxnoroViewerActivity;

/**
 * Shows a short retry toast through the application context when the task fails.
 */
public class IxnoroFailureListener implements h7.d_2 {
    public final IxnoroViewerActivity activity;

    public IxnoroFailureListener(IxnoroViewerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void b(Exception e) {
        Toast.makeText(activity.appContext, "أعد المحاولة", Toast.LENGTH_SHORT).show();
    }
}
