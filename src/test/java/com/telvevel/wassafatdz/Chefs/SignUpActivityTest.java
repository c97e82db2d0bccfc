/*
 * Robolectric tests of SignUpActivity. signUp opens a new screen, types the name, channel link,
 * email, password and its repeat into the five layouts, clicks the button and idles. The tests
 * then read the signed-in user, the ChefsAccounts document, the next started activity and the
 * snackbar. setUp empties Firestore and the auth API, so an address registered in one test is free
 * again in the next.
 */
package com.telvevel.wassafatdz.Chefs;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.AuthApi;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.telvevel.wassafatdz.Launcher;
import com.telvevel.wassafatdz.Lists;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.telvevel.wassafatdz.Chefs.Accounts.snackbar;
import static com.telvevel.wassafatdz.Chefs.Accounts.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Before
    public void setUp() throws Exception {
        Launcher.device();
        FirebaseFirestore.reset();
        AuthApi.reset();
    }

    SignUpActivity signUp(String name, String channel, String email, String password, String check) {
        SignUpActivity activity = Accounts.start(SignUpActivity.class, null, null);
        type(activity.userNameLayout, name);
        type(activity.youtubeUrlLayout, channel);
        type(activity.emailLayout, email);
        type(activity.passwordLayout, password);
        type(activity.checkPasswordLayout, check);
        activity.signUpButton.performClick();
        Lists.idle();
        return activity;
    }

    /** The account with its profile name, the chef's record written by the function, then the upload screen. */
    @Test
    public void createsTheAccountAndOpensTheUploadScreen() {
        // Valid inputs: matching passwords and a youtube.com channel link.
        SignUpActivity activity = signUp("سارة", "https://youtube.com/c/sara", "sara@mail.example", "secret1", "secret1");

        FirebaseUser user = FirebaseAuth.getInstance().currentUser;
        assertEquals("sara@mail.example", user.getEmail());
        assertEquals("سارة", user.getDisplayName());
        // The record's document id is the new user's uid, so it is looked up from the signed-in
        // account.
        DocumentSnapshot chef = Accounts.doc("ChefsAccounts", user.getUid());
        assertEquals("سارة", chef.get("name"));
        assertEquals("https://youtube.com/c/sara", chef.get("youtube"));
        assertEquals(".Chefs.UploadIxnoroActivity", Accounts.started());
        assertTrue(activity.isFinishing());
    }

    /** The form's own checks in their order, then the refusals of the server, each with its message. */
    @Test
    public void checksInOrderAndReportsRefusals() {
        String ok = "https://youtube.com/c/sara";
        // Each call changes one input from the valid set, so its message shows which check failed;
        // the third call has both a bad link and a bad email yet gets the link message, so the
        // link is checked before the email.
        assertEquals("يرجى إدخال كل المعلومات", snackbar(signUp("", ok, "sara@mail.example", "secret1", "secret1")));
        assertEquals("كلمة المرور ليست متماثلة", snackbar(signUp("سارة", ok, "sara@mail.example", "secret1", "secret2")));
        assertEquals("يرجى التأكد من رابط قناتك", snackbar(signUp("سارة", "https://example.com/sara", "sara", "secret1", "secret1")));
        assertEquals("عنوان البريد الإلكتروني خاطئ.", snackbar(signUp("سارة", ok, "sara", "secret1", "secret1")));
        // With everything else valid, a three-character password is refused with its own message.
        assertEquals("كلمة المرور قصيرة.", snackbar(signUp("سارة", ok, "sara@mail.example", "abc", "abc")));
        // Registers the address once, so the next sign-up with it is refused as already in use.
        signUp("سارة", ok, "sara@mail.example", "secret1", "secret1");
        assertEquals("عنوان البريد الإلكتروني قيد الاستخدام بالفعل من قبل حساب آخر.",
                snackbar(signUp("كريم", ok, "sara@mail.example", "secret9", "secret9")));
    }

    /** A failed registration call shows a message and opens no upload screen. */
    @Test
    public void aFailedRegistrationIsReportedAndOpensNothing() {
        SignUpActivity activity = Accounts.start(SignUpActivity.class, null, null);
        type(activity.userNameLayout, "سارة");
        type(activity.youtubeUrlLayout, "https://youtube.com/c/sara");
        type(activity.emailLayout, "sara@mail.example");
        type(activity.passwordLayout, "secret1");
        type(activity.checkPasswordLayout, "secret1");
        activity.signUpButton.performClick();
        while (activity.functions == null) shadowOf(Looper.getMainLooper()).runOneTask();
        // The main looper is stepped one task at a time until activity.functions is set, rather
        // than idled, so the network is cut just before the work that follows; idling there would
        // let the whole sign-up finish online.
        stubs.Network.offline = true;
        Lists.idle();
        assertEquals("حدث خطأ يرجى إعادة المحاولة", snackbar(activity));
        // No screen was opened and this one is still running.
        assertNull(Accounts.started());
        assertFalse(activity.isFinishing());
    }
}
