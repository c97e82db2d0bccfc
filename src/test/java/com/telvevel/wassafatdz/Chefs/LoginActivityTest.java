/*
 * Robolectric tests of LoginActivity. setUp empties Firestore and the auth API, creates one
 * account for EMAIL and signs it out, so each test starts with a known account and no current
 * user. login opens a new screen, fills both fields, clicks the button and idles. The tests then
 * read snackbars, toasts, the mails recorded by AuthApi and the next started activity.
 */
package com.telvevel.wassafatdz.Chefs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.AuthApi;
import com.google.firebase.firestore.FirebaseFirestore;
import com.telvevel.wassafatdz.Launcher;
import com.telvevel.wassafatdz.Lists;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.telvevel.wassafatdz.Chefs.Accounts.snackbar;
import static com.telvevel.wassafatdz.Chefs.Accounts.started;
import static com.telvevel.wassafatdz.Chefs.Accounts.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    static final String EMAIL = "sara@mail.example";

    @Before
    public void setUp() throws Exception {
        Launcher.device();
        FirebaseFirestore.reset();
        AuthApi.reset();
        Accounts.account(EMAIL, "secret1", "سارة");
        // Accounts.account leaves the new user signed in, so it is signed out here to start every
        // test with no current user.
        FirebaseAuth.getInstance().signOut();
    }

    LoginActivity login(String email, String password) {
        // A new screen on every call, so no field text or message carries over from an earlier
        // attempt.
        LoginActivity activity = Accounts.start(LoginActivity.class, null, null);
        type(activity.emailLayout, email);
        type(activity.passwordLayout, password);
        activity.loginButton.performClick();
        Lists.idle();
        return activity;
    }

    /** A wrong password says so and is cleared; the right one opens the upload screen. */
    @Test
    public void signsInWithTheRightPasswordOnly() {
        LoginActivity activity = login(EMAIL, "wrong99");
        assertEquals("البريد الإلكتروني او كلمة المرور غير صحيحة", snackbar(activity));
        // After a refused sign-in the password field is emptied.
        assertEquals("", activity.passwordLayout.getEditText().getText().toString());

        activity = login(EMAIL, "secret1");
        // The right password opens the upload screen, finishes the login screen and makes the
        // account current.
        assertEquals(".Chefs.UploadIxnoroActivity", started());
        assertTrue(activity.isFinishing());
        assertEquals(EMAIL, FirebaseAuth.getInstance().currentUser.getEmail());
    }

    /** The fields are checked before anything is sent, email first. */
    @Test
    public void checksTheFieldsEmailFirst() {
        // Both fields empty gives the email message, so the email is checked first; an email with
        // a password present but no @ part gets the format message instead.
        assertEquals("أدخل البريد الإلكتروني", snackbar(login("", "")));
        assertEquals("أدخل كلمة المرور", snackbar(login(EMAIL, "")));
        assertEquals("البريد الإلكتروني غير صحيح", snackbar(login("sara", "secret1")));
    }

    /** The "forgot password" link sends a reset mail to a known address, and says when it cannot. */
    @Test
    public void sendsAPasswordResetMail() {
        LoginActivity activity = Accounts.start(LoginActivity.class, null, null);
        // The same dialog steps for a registered and an unregistered address; only the registered
        // one may receive mail.
        for (String email : new String[] {EMAIL, "nobody@mail.example"}) {
            activity.forgetPasswordText.performClick();
            // The dialog's custom view is the EditText that takes the address.
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(email);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Lists.idle();
        }
        // Exactly one reset mail went to EMAIL; the success toast was shown during the loop, and
        // the failure toast for the unknown address came last.
        assertEquals(Arrays.asList("PASSWORD_RESET"), AuthApi.mailsSentTo(EMAIL));
        assertTrue(ShadowToast.showedToast("تم إرسال رسالة الى بريدك الإلكتروني."));
        assertEquals("حدث خطأ، أعد المحاولة.", ShadowToast.getTextOfLatestToast());
    }

    /** The sign-up link and back; the resend link only with the activation message, sending a verification mail. */
    @Test
    public void linksToSignUpAndResendsVerification() {
        // The message extra is shown as a snackbar; with this message the resend link stays
        // hidden.
        LoginActivity activity = Accounts.start(LoginActivity.class, "message", "يرجى تسجيل الدخول");
        assertEquals("يرجى تسجيل الدخول", snackbar(activity));
        assertEquals(View.GONE, activity.resendVerificationText.getVisibility());
        activity.createAccountText.performClick();
        assertEquals(".Chefs.SignUpActivity", started());
        Accounts.start(SignUpActivity.class, null, null).loginText.performClick();
        assertEquals(".Chefs.LoginActivity", started());

        // The new account is left signed in by Accounts.account, and it is the user the resend
        // link sends mail for.
        Accounts.account("new@mail.example", "secret1", "كريم");
        activity = Accounts.start(LoginActivity.class, "message", "يرجى تفعيل الحساب أولا");
        assertEquals("يرجى تفعيل الحساب أولا", snackbar(activity));
        assertEquals(View.VISIBLE, activity.resendVerificationText.getVisibility());
        activity.resendVerificationText.performClick();
        Lists.idle();
        // Exactly one verification mail is recorded for that address.
        assertEquals(Arrays.asList("VERIFY_EMAIL"), AuthApi.mailsSentTo("new@mail.example"));
        assertEquals("تم إرسال رسالة الى بريدك الإلكتروني", snackbar(activity));
    }
}
