/*
 * Handles clicks for two actions on the upload screen, chosen by mode: mode 0 opens a Messenger
 * conversation, and any other mode asks the user to confirm logout.
 */
package app.auth.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.telvevel.wassafatdz.Chefs.UploadIxnoroActivity;

public final class UploadClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction; 0 selects the Messenger action, and every other value selects the
     * logout dialog.
     */
    public final  int mode;
    public final UploadIxnoroActivity uploadActivity;

    public UploadClickHandler(UploadIxnoroActivity activity, int mode){
        this.mode = mode;
        this.uploadActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                final Intent contactMessenger = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("fb-messenger://user/000000000000000"));
                // Without an app that handles the fb-messenger scheme, startActivity throws, and a
                // toast asks the user to install Messenger instead.
                try {
                    uploadActivity.startActivity(contactMessenger);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(uploadActivity.context,
                            "Please Install Facebook Messenger", Toast.LENGTH_LONG).show();
                }
                break;
            }
            default: {
                // The positive button signs out through LogoutDialogListener; the negative button
                // only closes the dialog.
                new AlertDialog.Builder(uploadActivity).setTitle("هل تريد تأكيد تسجيل الخروج").setPositiveButton("تسجيل الخروج", new LogoutDialogListener(uploadActivity)).setNegativeButton("لا", new NoOpDialogListener(uploadActivity)).show();
                break;
            }
        }
    }
}
