package app.auth.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.telvevel.wassafatdz.Chefs.LoginActivity;
import com.telvevel.wassafatdz.Chefs.UploadIxnoroActivity;

public class LogoutDialogListener implements DialogInterface.OnClickListener {
    public final UploadIxnoroActivity uploadActivity;

    public LogoutDialogListener(UploadIxnoroActivity activity){
        this.uploadActivity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Calls auth.signOut() before opening the login screen. finish() then removes the upload screen
        // so Back cannot return to it.
        uploadActivity.auth.signOut();
        uploadActivity.startActivity(new Intent(uploadActivity, LoginActivity.class));
        uploadActivity.finish();
    }

}
