/*
 * Turns the outcome of a verification-mail task into a long Snackbar anchored on the login
 * activity's loginButton, with one message for success and another for any failure.
 */
package app.auth.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.telvevel.wassafatdz.Chefs.LoginActivity;

/**
 * Reports the result of the verification chain started from AuthClickListener's default mode.
 */
public class VerificationEmailListener implements OnCompleteListener<Void> {
    /**
     * The login screen whose loginButton anchors both Snackbars; the button is looked up when the
     * task completes, not when the listener is built.
     */
    public final LoginActivity activity;

    public VerificationEmailListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Snackbar.make(this.activity.loginButton, "تم إرسال رسالة الى بريدك الإلكتروني", Snackbar.LENGTH_LONG).show();
        } else {
            // A failure says the mail was not sent, whatever its cause.
            Snackbar.make(this.activity.loginButton, "حدث خطأ، أعد المحاولة.", Snackbar.LENGTH_LONG).show();
        }
    }
}
