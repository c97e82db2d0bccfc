/*
 * Shows a short retry toast on the application context when a task for IxnoroViewerActivity fails;
 * the exception is neither shown nor logged.
 */
package app.ixnoro.viewer;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.telvevel.wassafatdz.IxnoroViewer.IxnoroViewerActivity;

public class IxnoroFailureListener implements OnFailureListener {
    public final IxnoroViewerActivity activity;

    public IxnoroFailureListener(IxnoroViewerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Exception e) {
        Toast.makeText(activity.appContext, "أعد المحاولة", Toast.LENGTH_SHORT).show();
    }
}
