/*
 * Helpers shared by the chef-account tests. Each one drives the Firebase Auth or Firestore API or
 * Robolectric directly, then calls Lists.idle so the queued work has finished before the caller
 * asserts. account signs up first and sets the profile name second, because the update is given
 * auth.currentUser, which exists only once the sign-up has run. snackbar and started read what a
 * screen showed or opened after an action.
 */
package com.telvevel.wassafatdz.Chefs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.internal.AuthCallback;
import com.google.firebase.auth.internal.AuthRequest;
import com.google.firebase.auth.internal.SignUpRequest;
import com.google.firebase.auth.internal.UpdateProfileRequest;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.telvevel.wassafatdz.Lists;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the chef-account tests: accounts in the Auth stand-in, screens, their messages. */
final class Accounts {
    private Accounts() {}

    /** An account made as the app makes one, with its profile name; it stays signed in. */
    static FirebaseUser account(String email, String password, String name) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        SignUpRequest request = new SignUpRequest(email, password, null);
        request.setApp(auth.app);
        request.setCallback(new AuthCallback(auth));
        auth.api.execute(request);
        // Runs the queued sign-up so that currentUser is set before it is handed to the profile
        // update below.
        Lists.idle();
        AuthRequest<Void> update = new UpdateProfileRequest(new UserProfileChangeRequest(name, null, false, true));
        update.setApp(auth.app);
        update.setUser(auth.currentUser);
        auth.api.execute(update);
        Lists.idle();
        return auth.currentUser;
    }

    /** A Firestore document as the stand-in holds it now. */
    static DocumentSnapshot doc(String collection, String id) {
        // get returns a pending Task; idling lets it complete, so getResult returns the stored
        // document instead of being called on an unfinished read.
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection(collection).document(id).get();
        Lists.idle();
        return read.getResult();
    }

    /**
     * Builds the activity and runs it through setup with an intent that carries one string extra
     * only when extra is non-null, then idles so the work queued at start-up, such as a first
     * Firestore read, is done on return.
     */
    static <T extends Activity> T start(Class<T> type, String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extra != null) intent.putExtra(extra, value);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Lists.idle();
        return activity;
    }

    static void type(TextInputLayout field, String text) {
        field.getEditText().setText(text);
    }

    /** The class of the activity started last, or null. */
    static String started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // start, or null when there is none; an intent with no component also gives null.
        return next == null || next.getComponent() == null ? null : next.getComponent().getShortClassName();
    }

    /**
     * The text of the snackbar shown last; then it is let time out, as a snackbar queued behind a
     * shown one is held only weakly and may be collected before its turn.
     */
    static String snackbar(Activity activity) {
        // A one-element array lets the recursive search keep replacing its match, so the last
        // snackbar text view in depth-first order wins.
        TextView[] last = new TextView[1];
        find(activity.getWindow().getDecorView(), last);
        // The text is read after the wait from the view already found, so it is still available if
        // the snackbar has left the window by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return last[0] == null ? null : last[0].getText().toString();
    }

    /**
     * Depth-first walk of the whole view tree that matches on the Material snackbar text id; leaf
     * views get only the id check.
     */
    private static void find(View v, TextView[] last) {
        if (v.getId() == com.google.android.material.R.id.snackbar_text) last[0] = (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), last);
        }
    }
}
