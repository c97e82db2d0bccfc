/*
 * Handles clicks on the sign-up screen, with mode selecting the action. Mode 0 checks the
 * registration form and, if it passes, submits an account-creation request through the activity's
 * FirebaseAuth internal API behind a progress dialog handed to SignUpCompleteListener. Any other
 * mode returns to LoginActivity and finishes the sign-up screen. Each failed check shows a
 * Snackbar anchored on the sign-up button and ends the click.
 */
package app.auth.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.AuthApi;
import com.google.firebase.auth.internal.AuthCallback;
import com.google.firebase.auth.internal.SignUpRequest;
import com.telvevel.wassafatdz.Chefs.LoginActivity;
import com.telvevel.wassafatdz.Chefs.SignUpActivity;
import com.telvevel.wassafatdz.R;

import java.util.Objects;
import java.util.regex.Matcher;

public final class SignUpClickListener implements View.OnClickListener {
    public final SignUpActivity activity;
    public final int mode;

    public SignUpClickListener(SignUpActivity signUpActivity, int mode) {
        this.mode = mode;
        this.activity = signUpActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Passes only when email, password, confirmation, user name and channel URL are
                // all non-empty and the confirmation equals the password; only the email and
                // password go into the request below.
                if (!this.activity.emailLayout.getEditText().getText().toString().isEmpty() && !this.activity.passwordLayout.getEditText().getText().toString().isEmpty() && !this.activity.checkPasswordLayout.getEditText().getText().toString().isEmpty() && this.activity.checkPasswordLayout.getEditText().getText().toString().equals(this.activity.passwordLayout.getEditText().getText().toString()) && !this.activity.userNameLayout.getEditText().getText().toString().isEmpty() && !this.activity.youtubeUrlLayout.getEditText().getText().toString().isEmpty()) {
                    if (this.activity.youtubeUrlLayout.getEditText().getText().toString().contains("tube")) {
                        // As on the login screen, find() picks the first address-shaped substring,
                        // and that match becomes the email sent.
                        Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(this.activity.emailLayout.getEditText().getText().toString());
                        if (matcher.find()) {
                            // Same spaced progress-dialog layout as the login screen, titled for
                            // account creation.
                            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                            ProgressBar progressBar = new ProgressBar(this.activity);
                            FrameLayout frameLayout = new FrameLayout(this.activity);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.bottomMargin = this.activity.getResources().getDimensionPixelSize(R.dimen.dialog_margin);
                            layoutParams.topMargin = this.activity.getResources().getDimensionPixelSize(R.dimen.dialog_margin);
                            progressBar.setLayoutParams(layoutParams);
                            frameLayout.addView(progressBar);
                            builder.setView(frameLayout);
                            builder.setTitle("إنشاء حساب...");
                            // Created and shown before the request so it is visible while the task
                            // runs, then passed on to SignUpCompleteListener.
                            Dialog dialog = builder.create();
                            dialog.show();
                            FirebaseAuth firebaseAuth = this.activity.auth;
                            String email = matcher.group();
                            String password = this.activity.passwordLayout.getEditText().getText().toString();
                            // These checks throw before sending if auth is null or a string is
                            // empty; the form checks above already make both strings non-empty.
                            Objects.requireNonNull(firebaseAuth);
                            Preconditions.checkNotEmpty(email);
                            Preconditions.checkNotEmpty(password);
                            AuthApi authApi = firebaseAuth.api;
                            FirebaseApp app = firebaseAuth.app;
                            String tenantId = firebaseAuth.tenantId;
                            // The callback, app and tenant id come from the same FirebaseAuth
                            // whose api executes the request.
                            AuthCallback callback = new AuthCallback(firebaseAuth);
                            Objects.requireNonNull(authApi);
                            SignUpRequest request = new SignUpRequest(email, password, tenantId);
                            request.setApp(app);
                            request.setCallback(callback);
                            authApi.execute(request).addOnCompleteListener(new SignUpCompleteListener(this.activity, dialog));
                            return;
                        }
                        Snackbar.make(this.activity.signUpButton, "عنوان البريد الإلكتروني خاطئ.", Snackbar.LENGTH_LONG).show();
                        return;
                    }
                    Snackbar.make(this.activity.signUpButton, "يرجى التأكد من رابط قناتك", Snackbar.LENGTH_LONG).show();
                    return;
                } else if (!this.activity.passwordLayout.getEditText().getText().toString().equals(this.activity.checkPasswordLayout.getEditText().getText().toString())) {
                    Snackbar.make(this.activity.signUpButton, "كلمة المرور ليست متماثلة", Snackbar.LENGTH_LONG).show();
                    return;
                } else {
                    // Here password and confirmation match, possibly both empty, so some field
                    // must be empty.
                    Snackbar.make(this.activity.signUpButton, "يرجى إدخال كل المعلومات", Snackbar.LENGTH_LONG).show();
                    return;
                }
            default:
                // Any mode other than 0 goes back to login and closes the sign-up screen so back
                // does not return to it.
                this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
                this.activity.finish();
                return;
        }
    }
}
