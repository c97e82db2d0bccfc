/*
 * Called when the recipe upload task finishes. On success it writes to the ObsatiaTypes collection
 * once for each checked box, using the activity's recordKey. It then shows a dialog that cannot be
 * dismissed; its only button opens MainActivity in a fresh task.
 */
package app.auth.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.telvevel.wassafatdz.Chefs.UploadIxnoroActivity;
import com.telvevel.wassafatdz.MainActivity;
import com.telvevel.wassafatdz.R;

import java.util.HashMap;

/**
 * Handles the end of the recipe upload. On success it adds the record key to each checked category
 * document and shows a confirmation. On failure it shows a short retry toast.
 */
public class UploadCompleteListener implements OnCompleteListener<Void> {
    /**
     * Source of the three category checkboxes, of recordKey, and of the context for the dialog and
     * the toast.
     */
    public final UploadIxnoroActivity uploadActivity;

    public UploadCompleteListener(UploadIxnoroActivity activity){
        this.uploadActivity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            // Add the recipe to each chosen category document
            if (uploadActivity.forotCheckBox.isChecked()) {
                // arrayUnion adds recordKey to the recipes array only if it is not already there,
                // so a repeated key leaves a single entry; merge keeps the document's other fields
                // and creates the document if it is missing.
                HashMap<String,Object> uploadedIxnoroRecord = new HashMap<>();
                uploadedIxnoroRecord.put(
                        "recipes", FieldValue.arrayUnion(uploadActivity.recordKey));
                // These writes start without being awaited, so the dialog below appears whether or
                // not they have finished.
                FirebaseFirestore.getInstance().collection("ObsatiaTypes").document("fotor").set(uploadedIxnoroRecord, SetOptions.merge());
            }
            // Each box is checked on its own, so one recipe can go into none, one, two or all
            // three documents.
            if (uploadActivity.achwiyaCheckBox.isChecked()) {
                HashMap<String, Object> uploadedIxnoroRecord2 = new HashMap<>();
                uploadedIxnoroRecord2.put("recipes", FieldValue.arrayUnion(uploadActivity.recordKey));
                FirebaseFirestore.getInstance().collection("ObsatiaTypes").document("achwiya").set(uploadedIxnoroRecord2, SetOptions.merge());
            }
            if (uploadActivity.achaCheckBox.isChecked()) {
                HashMap<String, Object> uploadedIxnoroRecord3 = new HashMap<>();
                uploadedIxnoroRecord3.put("recipes", FieldValue.arrayUnion(uploadActivity.recordKey));
                FirebaseFirestore.getInstance().collection("ObsatiaTypes").document("acha").set(uploadedIxnoroRecord3, SetOptions.merge());
            }
            // Because of setCancelable(false), neither Back nor a tap outside closes the dialog,
            // so its button is the only way on.
            final AlertDialog alert = new AlertDialog.Builder(uploadActivity)
                    .setTitle("تم إستلام الوصفة")
                    .setMessage("سيتم نشر الوصفة بعد التحقق منها.\nشكرا")
                    .setCancelable(false)
                    .setPositiveButton(
                            "إلغاء",
                            (dialog, id) -> {
                                dialog.cancel();
                                Intent intent = new Intent(uploadActivity,
                                        MainActivity.class);
                                // NEW_TASK together with CLEAR_TASK removes every activity in the
                                // task, so MainActivity becomes the only screen and Back leaves
                                // the app.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                uploadActivity
                                        .startActivity(intent);
                                uploadActivity
                                        .finish();
                            })
                    .setIcon(R.drawable.ic_done)
                    .show();
        } else {
            // After a failure no category is written and the user stays on the upload screen to
            // try again.
            Toast.makeText(uploadActivity, "حدث خطأ يرجى إعادة المحاولة",
                    Toast.LENGTH_SHORT).show();
        }
    }

}
