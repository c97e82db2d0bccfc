/*
 * Robolectric tests of UploadIxnoroActivity, where a signed-in chef or the admin sends a recipe.
 * The helpers seed a chef account with its ChefsAccounts record, fill the four text layouts, pick
 * spinner items and press upload, each of them idling so the Firestore work is done. upload
 * returns the latest toast, which carries the form's messages. The tests then read the Obsatia and
 * ObsatiaTypes documents, dialogs and the next started activity. setUp empties Firestore and the
 * auth API, so no account made in one test exists in the next.
 */
package com.telvevel.wassafatdz.Chefs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.AuthApi;
import com.google.firebase.auth.internal.AuthCallback;
import com.google.firebase.auth.internal.SignInAnonymouslyRequest;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.telvevel.wassafatdz.Launcher;
import com.telvevel.wassafatdz.Lists;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.telvevel.wassafatdz.Chefs.Accounts.doc;
import static com.telvevel.wassafatdz.Chefs.Accounts.started;
import static com.telvevel.wassafatdz.Chefs.Accounts.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadIxnoroActivityTest {
    /**
     * A short link whose path, abcdefghijk, is the id the upload must store and build the image
     * link from.
     */
    static final String VIDEO = "https://youtu.be/abcdefghijk";

    @Before
    public void setUp() throws Exception {
        Launcher.device();
        FirebaseFirestore.reset();
        AuthApi.reset();
    }

    /** A chef's account and its ChefsAccounts record. */
    static void chef(Boolean status) {
        // The record's key is the user's uid, and status is stored as given: true for an active
        // chef, false for a locked one.
        FirebaseUser user = Accounts.account("sara@mail.example", "secret1", "سارة");
        Map<String, Object> record = new HashMap<>();
        record.put("name", "الشاف سارة");
        record.put("status", status);
        FirebaseFirestore.getInstance().collection("ChefsAccounts").document(user.getUid()).set(record, SetOptions.merge());
        Lists.idle();
    }

    static UploadIxnoroActivity start() {
        return Accounts.start(UploadIxnoroActivity.class, null, null);
    }

    static void select(android.widget.Spinner spinner, int position) {
        // Idles after the selection so any work it starts, such as showing another layout, is done
        // before the next step.
        spinner.setSelection(position);
        Lists.idle();
    }

    static void fill(UploadIxnoroActivity a, String name, String makadir, String ixnoro, String video) {
        type(a.ixnoroNameLayout, name);
        type(a.makadirLayout, makadir);
        type(a.ixnoroLayout, ixnoro);
        type(a.videoLayout, video);
    }

    static String upload(UploadIxnoroActivity a) {
        // getTextOfLatestToast returns the newest toast shown so far, so a click that shows no
        // toast returns the previous message.
        a.uploadButton.performClick();
        Lists.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** No user, or an anonymous one, is sent to login. */
    @Test
    public void sendsNoUserAndAnonymousUsersToLogin() {
        // No one is signed in after setUp, so the first start must finish and open login.
        assertTrue(start().isFinishing());
        assertEquals(".Chefs.LoginActivity", started());
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // An anonymous sign-in made directly through the auth API, followed by the same check: an
        // anonymous user is turned away too.
        SignInAnonymouslyRequest anonymous = new SignInAnonymouslyRequest(null);
        anonymous.setApp(auth.app);
        anonymous.setCallback(new AuthCallback(auth));
        auth.api.execute(anonymous);
        Lists.idle();
        assertTrue(start().isFinishing());
        assertEquals(".Chefs.LoginActivity", started());
    }

    /** A chef's recipe goes for review with status "chef", its key in each ticked category. */
    @Test
    public void uploadsAChefsRecipeForReview() {
        Map<String, Object> styles = new HashMap<>();
        // Entry 0 acts as the unchosen prompt, so index 1, the second string, is the first real
        // style.
        styles.put("styles", Arrays.asList("نوع الطبق", "طواجن", "حلويات"));
        FirebaseFirestore.getInstance().collection("SpinnerLists").document("stylelist").set(styles, SetOptions.merge());
        chef(true);
        UploadIxnoroActivity a = start();
        // The greeting uses the account's profile name, not the record's name field.
        assertEquals("مرحبا سارة", a.welcomeText.getText().toString());
        // A chef gets no chef spinner; the chef field is taken from the record's name, as the
        // assert on chef below shows.
        assertEquals(View.GONE, a.chefSpinner.getVisibility());
        assertEquals(3, a.styleSpinner.getAdapter().getCount());

        fill(a, "طاجين زيتون", "دجاج، زيتون", "يطهى على نار هادئة", VIDEO);
        select(a.styleSpinner, 1);
        a.forotCheckBox.setChecked(true);
        a.achaCheckBox.setChecked(true);
        // Status "chef" marks the recipe for review; the video field holds the id cut from the
        // link, and image is built from that id.
        upload(a);

        DocumentSnapshot recipe = doc("Obsatia", a.recordKey);
        assertEquals("chef", recipe.get("status"));
        assertEquals("الشاف سارة", recipe.get("chef"));
        assertEquals("طواجن", recipe.get("style"));
        assertEquals("abcdefghijk", recipe.get("video"));
        assertEquals("https://img.youtube.com/vi/abcdefghijk/maxresdefault.jpg", recipe.get("image"));
        // Each ticked box adds the key to the recipes list of its ObsatiaTypes document; an
        // unticked category gets no document at all.
        assertEquals(Arrays.asList(a.recordKey), doc("ObsatiaTypes", "fotor").get("recipes"));
        assertEquals(Arrays.asList(a.recordKey), doc("ObsatiaTypes", "acha").get("recipes"));
        assertFalse(doc("ObsatiaTypes", "achwiya").exists());
        AlertDialog done = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("تم إستلام الوصفة", shadowOf(done).getTitle().toString());
        // Confirming the done dialog opens the main screen.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Lists.idle();
        assertEquals(".MainActivity", started());
    }

    /** The admin, with the bundled lists, checks each field in order, then names another chef: status "no". */
    @Test
    public void adminChecksEachFieldThenUploadsForAnotherChef() {
        // Signs in with the admin address; no SpinnerLists document is written, so the screen uses
        // its bundled lists.
        Accounts.account("admin@mail.example", "secret1", "المدير");
        UploadIxnoroActivity a = start();
        assertEquals(View.VISIBLE, a.chefSpinner.getVisibility());

        // Each step fixes one field and expects the next message, so the checks run in this order:
        // all empty, name, makadir, ixnoro, video, chef, style, then the video link's form.
        assertEquals("يرجى الكتابة", upload(a));
        fill(a, "", "", "", VIDEO);
        assertEquals("يرجى كتابت إسم الطبق", upload(a));
        type(a.ixnoroNameLayout, "طاجين");
        assertEquals("يرجى كتابت المقادير", upload(a));
        type(a.makadirLayout, "لحم");
        assertEquals("يرجى كتابت الوصفة", upload(a));
        fill(a, "طاجين", "لحم", "يطهى", "");
        assertEquals("يرجى إضافة رابط الفيديو", upload(a));
        type(a.videoLayout, VIDEO);
        assertEquals("يرجى إضافة طباخ", upload(a));
        // Picks the last chef entry, after which the chef check passes and otherChefLayout is
        // shown.
        select(a.chefSpinner, a.chefSpinner.getCount() - 1);
        assertEquals("يرجى إضافة نوع الطبق", upload(a));
        select(a.styleSpinner, 1);
        // This watch-style link gets the link message, while VIDEO passes.
        type(a.videoLayout, "https://youtube.com/watch?v=abcdefghijk");
        assertEquals("يرجى التأكد من رابط الفيديو", upload(a));
        // Nothing is stored under recordKey after the refused attempts.
        assertFalse(doc("Obsatia", a.recordKey).exists());

        assertEquals(View.VISIBLE, a.otherChefLayout.getVisibility());
        // The name typed into otherChefLayout becomes the chef field, and an admin upload gets
        // status "no" instead of "chef".
        type(a.otherChefLayout, "الشاف كريم");
        type(a.videoLayout, VIDEO);
        upload(a);
        assertEquals("no", doc("Obsatia", a.recordKey).get("status"));
        assertEquals("الشاف كريم", doc("Obsatia", a.recordKey).get("chef"));
    }

    /** A locked account's form is off and the note is shown. */
    @Test
    public void lockedAccountCannotUpload() {
        chef(false);
        UploadIxnoroActivity a = start();
        // With status false both the button and the fields are disabled.
        assertFalse(a.uploadButton.isEnabled());
        assertFalse(a.ixnoroNameLayout.isEnabled());
        assertEquals(View.VISIBLE, a.noteText.getVisibility());
    }

    /** Contact opens Messenger; log out asks, "لا" keeps the user, then it signs out to login. */
    @Test
    public void contactsAndLogsOutAfterAsking() {
        chef(true);
        UploadIxnoroActivity a = start();
        a.contactUsButton.performClick();
        assertEquals("fb-messenger://user/000000000000000",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // The first logout click is answered with the negative button, which keeps the user signed
        // in and the screen open.
        a.logoutButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Lists.idle();
        assertFalse(a.isFinishing());
        a.logoutButton.performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("هل تريد تأكيد تسجيل الخروج", shadowOf(ask).getTitle().toString());
        // The positive button signs out, leaving no current user, then opens login and finishes
        // the screen.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Lists.idle();
        assertNull(FirebaseAuth.getInstance().currentUser);
        assertEquals(".Chefs.LoginActivity", started());
        assertTrue(a.isFinishing());
    }
}
