/*
 * Sends a password-reset email for the address typed into the dialog built by AuthClickListener.
 * When the positive button is pressed, it reads the EditText and builds a reset request with
 * action code settings and the tenant id from the activity's FirebaseAuth. It submits the request
 * through that object's internal API, then reports the outcome with a Toast before closing the
 * dialog.
 */
package app.auth.ui;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.AuthApi;
import com.google.firebase.auth.internal.PasswordResetRequest;
import com.telvevel.wassafatdz.Chefs.LoginActivity;

import java.util.Objects;

public class ResetPasswordClickListener implements DialogInterface.OnClickListener {
    public final LoginActivity activity;
    public final EditText emailField;

    public ResetPasswordClickListener(LoginActivity activity, EditText editText) {
        this.activity = activity;
        this.emailField = editText;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, int which) {
        // Empty input returns early, so no request is sent and the dialog is not dismissed by this
        // code.
        if (this.emailField.getText().toString().isEmpty() && this.emailField.getText().toString().equals("")) {
            return;
        }
        FirebaseAuth firebaseAuth = this.activity.auth;
        String email = this.emailField.getText().toString();
        Objects.requireNonNull(firebaseAuth);
        Preconditions.checkNotEmpty(email);
        Preconditions.checkNotEmpty(email);
        // Settings start from an empty builder, and only requestType is changed on them
        // afterwards.
        ActionCodeSettings settings = new ActionCodeSettings(new ActionCodeSettings.Builder());
        settings.requestType = 1;
        AuthApi authApi = firebaseAuth.api;
        FirebaseApp app = firebaseAuth.app;
        String tenantId = firebaseAuth.tenantId;
        Objects.requireNonNull(authApi);
        settings.requestType = 1;
        // The request carries the email, settings, tenant id and a string naming the operation.
        PasswordResetRequest request = new PasswordResetRequest(email, settings, tenantId, "sendPasswordResetEmail");
        // Unlike the sign-in request, no AuthCallback is attached; only the app is set.
        request.setApp(app);
        // Both outcomes show a short Toast and dismiss the captured dialog, which is why that
        // parameter is final.
        authApi.execute(request).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    Toast.makeText(activity, "تم إرسال رسالة الى بريدك الإلكتروني.", Toast.LENGTH_SHORT).show();
                    dialogInterface.dismiss();
                    return;
                }
                Toast.makeText(activity, "حدث خطأ، أعد المحاولة.", Toast.LENGTH_SHORT).show();
                dialogInterface.dismiss();
            }
        });
    }
}
