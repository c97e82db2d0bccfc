/*
 * Handles the finished sign-in task from the login screen. On success it records the returned user
 * as current, closes the progress dialog and replaces the login screen with UploadIxnoroActivity;
 * on failure it closes the dialog and shows a Snackbar chosen from the exception text.
 */
package app.auth.ui;

import android.app.Dialog;
import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.telvevel.wassafatdz.Chefs.LoginActivity;
import com.telvevel.wassafatdz.Chefs.UploadIxnoroActivity;

public class LoginResultListener implements OnCompleteListener<AuthResult> {
    public final LoginActivity activity;
    public final Dialog progressDialog;

    public LoginResultListener(LoginActivity activity, Dialog dialog) {
        this.activity = activity;
        this.progressDialog = dialog;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            FirebaseUser currentUser = task.getResult().getUser();
            // The user from the result becomes the auth object's current user before navigating
            // away.
            this.activity.auth.updateCurrentUser(currentUser);
            this.progressDialog.dismiss();
            this.activity.startActivity(new Intent(this.activity, UploadIxnoroActivity.class));
            this.activity.finish();
            return;
        }
        this.progressDialog.dismiss();
        // Failures are told apart only by whether the exception's string contains "network error";
        // any other failure is reported as wrong credentials.
        if (task.getException().toString().contains("network error")) {
            Snackbar.make(this.activity.loginButton, "يرجى التحقق من الإتصال بالإنترنت", Snackbar.LENGTH_LONG).show();
            return;
        }
        Snackbar.make(this.activity.loginButton, "البريد الإلكتروني او كلمة المرور غير صحيحة", Snackbar.LENGTH_LONG).show();
        // Only the password is cleared, leaving the email in place for a retry.
        this.activity.passwordLayout.getEditText().setText("");
    }
}
