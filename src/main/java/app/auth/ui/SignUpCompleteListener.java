/*
 * Runs three steps in a chain, each started from the previous step's completion listener, and
 * stops at the first failure. The progress dialog passed in stays open while the chain runs. Each
 * failure branch dismisses it, and so does the final success branch. All steps read shared fields
 * of the SignUpActivity: auth, the input layouts, rootLayout and functions.
 */
package app.auth.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.internal.AuthApi;
import com.google.firebase.auth.internal.AuthRequest;
import com.google.firebase.auth.internal.UpdateProfileRequest;
import com.google.firebase.auth.internal.UserCallback;
import com.google.firebase.functions.CallContinuation;
import com.google.firebase.functions.ContextContinuation;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.FunctionsMultiResourceComponent;
import com.google.firebase.functions.HttpsCallOptions;
import com.telvevel.wassafatdz.Chefs.SignUpActivity;
import com.telvevel.wassafatdz.Chefs.UploadIxnoroActivity;

import java.util.HashMap;
import java.util.Objects;

/**
 * Runs when the sign-up task finishes. On success it updates the new user's profile, registers the
 * user through a cloud function and opens the upload screen. On failure, of any of these steps, it
 * shows an Arabic snackbar, for the sign-up itself chosen from the error text.
 */
public class SignUpCompleteListener implements OnCompleteListener<AuthResult> {
    /**
     * Supplies the auth instance, the two input layouts and the root layout for snackbars, and
     * receives the functions instance.
     */
    public final SignUpActivity signUpActivity;
    /**
     * Shown by the caller and closed here, either when the chain succeeds or when any step fails.
     */
    public final Dialog progressDialog;

    public SignUpCompleteListener(SignUpActivity signUpActivity, Dialog progressDialog) {
        this.signUpActivity = signUpActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // The account the finished task created; its uid, email and display name are read
            // later for the cloud call.
            final FirebaseUser user = signUpActivity.auth.currentUser;
            signUpActivity.auth.updateCurrentUser(user);
            // The display name comes from the user-name field through InputUtils.readText, and
            // nameMissing records whether that returned null.
            String readUsername = InputUtils.readText(signUpActivity.userNameLayout);
            boolean nameMissing = readUsername == null;
            if (nameMissing) {
                readUsername = null;
            }
            // The YouTube field's text is parsed as the profile photo URI; the same field is read
            // again for the cloud call, each time with its text at that moment.
            Uri photoUrl = Uri.parse(signUpActivity.youtubeUrlLayout.getEditText().getText().toString());
            boolean photoMissing = photoUrl == null;
            if (photoMissing) {
                photoUrl = null;
            }
            // Carries the name, the photo URI as a string or null, and the two missing flags into
            // the profile change.
            final UserProfileChangeRequest request = new UserProfileChangeRequest(
                    readUsername, photoUrl != null ? photoUrl.toString() : null,
                    nameMissing, photoMissing);
            // Update the new user's profile, then store the user's data
            FirebaseAuth firebaseAuth =
                    FirebaseAuth.getInstance(user.getApp());
            // The auth instance is looked up for the user's own app, and the update request is
            // then built directly on its internal API object.
            Objects.requireNonNull(firebaseAuth);
            AuthApi authApi = firebaseAuth.api;
            FirebaseApp authApp = firebaseAuth.app;
            // One callback object serves as both the success and the failure callback of the
            // request.
            UserCallback authCallback = new UserCallback(firebaseAuth, 1);
            Objects.requireNonNull(authApi);
            // The request needs its app, user and callbacks set before authApi.execute runs it.
            AuthRequest updateRequest = new UpdateProfileRequest(request);
            updateRequest.setApp(authApp);
            updateRequest.setUser(user);
            updateRequest.setCallback(authCallback);
            updateRequest.setFailureCallback(authCallback);
            // Registration starts only after the profile update has succeeded, so the stored user
            // name is the new one. A failed update closes the dialog with a message.
            authApi.execute(updateRequest).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> updateTask) {
                    // On failure nothing further runs: no cloud call and no change of screen.
                    if (!updateTask.isSuccessful()) {
                        progressDialog.dismiss();
                        Snackbar.make(signUpActivity.rootLayout, "حدث خطأ يرجى إعادة المحاولة", Snackbar.LENGTH_LONG).show();
                        return;
                    }
                    // Get the functions instance of the default app for the us-central1 region
                    FirebaseApp defaultApp = FirebaseApp.getInstance();
                    Preconditions.checkNotNull(defaultApp, "You must call FirebaseApp.initializeApp first.");
                    defaultApp.checkNotDeleted();
                    // The functions component of the default app keeps one FirebaseFunctions per
                    // region in its instances map.
                    FunctionsMultiResourceComponent component = defaultApp.components.get(FunctionsMultiResourceComponent.class);
                    Preconditions.checkNotNull(component, "Functions component does not exist.");
                    FirebaseFunctions functions;
                    // Lookup, creation and put happen under the component's lock, so two callers
                    // cannot each create an instance for us-central1; the first call creates and
                    // caches it, and later calls reuse it.
                    synchronized (component) {
                        functions = component.instances.get("us-central1");
                        FirebaseApp componentApp = component.app;
                        componentApp.checkNotDeleted();
                        String projectId = componentApp.options.projectId;
                        if (functions == null) {
                            functions = new FirebaseFunctions(component.app, component.context, projectId, "us-central1", component.contextProvider);
                            component.instances.put("us-central1", functions);
                        }
                    }
                    // Stored on the activity and read back below, so the call goes through this
                    // same instance.
                    signUpActivity.functions = functions;
                    String uid = user.getUid();
                    String email = user.getEmail();
                    String username = user.getDisplayName();
                    String youtube = signUpActivity.youtubeUrlLayout.getEditText().getText().toString();
                    Objects.requireNonNull(signUpActivity);
                    // The keys uid, email, username and youtube make up the payload sent to
                    // addUserDataToFirestore.
                    HashMap userData = new HashMap<>();
                    userData.put("uid", uid);
                    userData.put("email", email);
                    userData.put("username", username);
                    userData.put("youtube", youtube);
                    FirebaseFunctions userFunctions = signUpActivity.functions;
                    Objects.requireNonNull(userFunctions);
                    // Default call options; the chain below waits for the provider install,
                    // attaches the call context, makes the call and casts its result to a String.
                    HttpsCallOptions callOptions = new HttpsCallOptions();
                    // Call the addUserDataToFirestore function, then open the upload screen once it
                    // has stored the user's data
                    FirebaseFunctions.providerInstalled.getTask().continueWithTask(new ContextContinuation(userFunctions))
                            .continueWithTask(new CallContinuation(userFunctions, "addUserDataToFirestore", userData, callOptions))
                            .continueWith(new ResultStringContinuation(signUpActivity))
                            .addOnCompleteListener(new OnCompleteListener<String>() {
                                @Override
                                public void onComplete(Task<String> callTask) {
                                    // A failure at any link of the chain arrives here as an
                                    // unsuccessful task, including a failed call and a failed
                                    // cast.
                                    if (!callTask.isSuccessful()) {
                                        progressDialog.dismiss();
                                        Snackbar.make(signUpActivity.rootLayout, "حدث خطأ يرجى إعادة المحاولة", Snackbar.LENGTH_LONG).show();
                                        return;
                                    }
                                    // The upload screen starts before finish() removes the sign-up
                                    // screen, so Back cannot return to it; the dialog is dismissed
                                    // last.
                                    signUpActivity.
                                            startActivity(
                                                    new Intent(signUpActivity, UploadIxnoroActivity.class));
                                    signUpActivity.finish();
                                    progressDialog.dismiss();
                                }
                            });
                }
            });
        } else {
            // Sign-up itself failed, so no profile or cloud step runs, and exactly one snackbar is
            // chosen by the first check below that matches.
            progressDialog.dismiss();
            // Errors are told apart only by substrings of the exception's English text. Any other
            // error gets a general message. "alread" also matches "already".
            if (task.getException().toString().contains
                    ("The email address is alread")) {
                // Example: an error text containing "The email address is already in use" matches
                // here, and no later branch runs.
                Snackbar.make(
                        signUpActivity.rootLayout,
                        "عنوان البريد الإلكتروني قيد الاستخدام بالفعل من قبل حساب آخر.", Snackbar.LENGTH_LONG).show();
            } else if (task.getException().toString().contains
                    ("The email address is badly formatted")) {
                Snackbar.make(signUpActivity.rootLayout, "عنوان البريد الإلكتروني خاطئ.", Snackbar.LENGTH_LONG)
                        .show();
            } else if (task.getException().toString().contains
                    ("Password should be at least 6 characters")) {
                Snackbar.make(signUpActivity.rootLayout, "كلمة المرور قصيرة.", Snackbar.LENGTH_LONG).show();
            } else if (task.getException().toString().contains("network error")) {
                Snackbar.make(signUpActivity.rootLayout, "يرجى التحقق من الإتصال بالإنترنت",
                        Snackbar.LENGTH_LONG).show();
            } else {
                // Error text that matches none of the four substrings gets the same general retry
                // message used for the update and call failures.
                Snackbar.make(signUpActivity.rootLayout, "حدث خطأ يرجى إعادة المحاولة", Snackbar.LENGTH_LONG).show();
            }
        }
    }
}
