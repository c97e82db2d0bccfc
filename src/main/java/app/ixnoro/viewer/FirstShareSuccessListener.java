/*
 * Turns a finished short dynamic link request for FirstIxnoroViewerActivity into a plain-text
 * share. On success it stores the short link and builds an Arabic message from the recipe name,
 * the chef name and the link. It then opens the system chooser. A failed task does nothing.
 */
package app.ixnoro.viewer;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.telvevel.wassafatdz.IxnoroViewer.FirstIxnoroViewerActivity;

public class FirstShareSuccessListener implements OnCompleteListener<ShortDynamicLink> {
    public final FirstIxnoroViewerActivity activity;

    public FirstShareSuccessListener(FirstIxnoroViewerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onComplete(Task<ShortDynamicLink> task) {
        if (task.isSuccessful()) {
            // The link is kept on activity.shareLinkUri and then placed after the recipe and
            // chef names in the text.
            activity.shareLinkUri = task.getResult().getShortLink();
            String shareLinkText = activity.shareLinkUri.toString();
            // ACTION_SEND with type text/plain lets any app that accepts shared text appear in the
            // chooser.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT,String.format("%s", activity.ixnoroName+" من أيادي "+activity.chefName+" المتوفرة على تطبيق كوكيت COOKit بالتفاصيل.\n رابط الوصفة 👇 \n"+shareLinkText));
            activity.startActivity(Intent.createChooser(intent, "مشاركة باستعمال"));
        }
    }
}
