/*
 * Handles clicks on the login screen, with one switch over mode choosing the action. Mode 0 checks
 * the email and password fields and submits a sign-in request through the activity's FirebaseAuth
 * internal API behind a progress dialog that LoginResultListener receives. Mode 1 opens a dialog
 * whose positive button hands the typed email to ResetPasswordClickListener. Mode 2 opens
 * SignUpActivity, and any other mode sends a verification email for the current user. Every action
 * reads the LoginActivity fields passed in, so that activity's layouts, button and auth must be
 * set before a click.
 */
package app.auth.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.AuthApi;
import com.google.firebase.auth.internal.AuthCallback;
import com.google.firebase.auth.internal.EmailVerificationContinuation;
import com.google.firebase.auth.internal.SignInRequest;
import com.telvevel.wassafatdz.Chefs.LoginActivity;
import com.telvevel.wassafatdz.Chefs.SignUpActivity;
import com.telvevel.wassafatdz.R;

import java.util.Objects;
import java.util.regex.Matcher;

/**
 * Holds only the activity and a mode fixed at construction, so each action needs its own instance.
 */
public final class AuthClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int mode;

    public AuthClickListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Both fields must be non-empty before the email format is checked; otherwise
                // control falls to the branch below that picks the message.
                if (!this.activity.emailLayout.getEditText().getText().toString().isEmpty() && !this.activity.passwordLayout.getEditText().getText().toString().isEmpty()) {
                    Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(this.activity.emailLayout.getEditText().getText().toString());
                    if (matcher.find()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                        // The progress bar is wrapped in a full-width FrameLayout with top and
                        // bottom margins from dialog_margin so it sits spaced inside the dialog.
                        ProgressBar progressBar = new ProgressBar(this.activity);
                        FrameLayout frameLayout = new FrameLayout(this.activity);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.bottomMargin = this.activity.getResources().getDimensionPixelSize(R.dimen.dialog_margin);
                        layoutParams.topMargin = this.activity.getResources().getDimensionPixelSize(R.dimen.dialog_margin);
                        progressBar.setLayoutParams(layoutParams);
                        frameLayout.addView(progressBar);
                        builder.setView(frameLayout);
                        builder.setTitle("تسجيل الدخول...");
                        // Created and shown before the request, then passed to
                        // LoginResultListener, which dismisses it on success and on failure.
                        Dialog dialog = builder.create();
                        dialog.show();
                        FirebaseAuth firebaseAuth = this.activity.auth;
                        String email = matcher.group();
                        String password = this.activity.passwordLayout.getEditText().getText().toString();
                        // These checks throw before anything is sent if auth is null or a string
                        // is empty; the isEmpty checks above already make both strings non-empty.
                        Objects.requireNonNull(firebaseAuth);
                        Preconditions.checkNotEmpty(email);
                        Preconditions.checkNotEmpty(password);
                        AuthApi authApi = firebaseAuth.api;
                        FirebaseApp app = firebaseAuth.app;
                        String tenantId = firebaseAuth.tenantId;
                        // The callback, app and tenant id all come from the same FirebaseAuth
                        // whose api executes the request.
                        AuthCallback callback = new AuthCallback(firebaseAuth);
                        Objects.requireNonNull(authApi);
                        SignInRequest request = new SignInRequest(email, password, tenantId);
                        request.setApp(app);
                        request.setCallback(callback);
                        authApi.execute(request).addOnCompleteListener(new LoginResultListener(this.activity, dialog));
                        return;
                    }
                    Snackbar.make(this.activity.loginButton, "البريد الإلكتروني غير صحيح", Snackbar.LENGTH_LONG).show();
                    return;
                }
                // Reached when at least one field is empty; email is tested first, so with both
                // empty the email prompt shows.
                if (this.activity.emailLayout.getEditText().getText().toString().isEmpty()) {
                    Snackbar.make(this.activity.loginButton, "أدخل البريد الإلكتروني", Snackbar.LENGTH_LONG).show();
                    return;
                } else if (this.activity.passwordLayout.getEditText().getText().toString().isEmpty()) {
                    Snackbar.make(this.activity.loginButton, "أدخل كلمة المرور", Snackbar.LENGTH_LONG).show();
                    return;
                } else {
                    Snackbar.make(this.activity.loginButton, "أدخل البريد الإلكتروني و كلمة المرور", Snackbar.LENGTH_LONG).show();
                    return;
                }
            case 1:
                {
                    // This field is shared with ResetPasswordClickListener, which reads its text
                    // when the positive button is pressed.
                    EditText editText = new EditText(this.activity);
                    editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    new AlertDialog.Builder(this.activity).setTitle("أدخل البريد الإلكتروني الخاص بك.").setView(editText).setPositiveButton("إعادة كلمة المرور", new ResetPasswordClickListener(this.activity, editText)).setNegativeButton("غلق", new CancelClickListener(this.activity)).show();
                    return;
                }
            case 2:
                {
                    // finish() removes the login screen so back navigation does not return to it.
                    activity.startActivity(new Intent(activity, SignUpActivity.class));
                    activity.finish();
                    return;
                }
            default:
                {
                    // Needs a signed-in user; its app selects the FirebaseAuth instance, and
                    // getAccessToken with false does not force a token refresh.
                    FirebaseUser user = this.activity.auth.currentUser;

                    // VerificationEmailListener reports both success and failure of this chain.
                    FirebaseAuth.getInstance(user.getApp()).getAccessToken(user, false).continueWith(new EmailVerificationContinuation(user)).addOnCompleteListener(new VerificationEmailListener(this.activity));
                    return;
                }
        }
    }
}
