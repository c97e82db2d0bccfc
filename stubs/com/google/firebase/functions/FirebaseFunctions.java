// Stand-in for Firebase Functions' FirebaseFunctions: the callable function runs here,
// on the main looper, instead of on a server. The one the app calls, addUserDataToFirestore
// (us-central1), merges its data, with name = username, into the Firestore stand-in at
// ChefsAccounts/{uid}. Nothing is to be installed: providerInstalled is complete from the start.
package com.google.firebase.functions;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class FirebaseFunctions {
    public static final TaskCompletionSource<Void> providerInstalled = new TaskCompletionSource<>();

    static {
        providerInstalled.setResult(null);
    }

    private final Callable<String> contextProvider;

    public FirebaseFunctions(FirebaseApp app, Context context, String projectId, String region, Callable<String> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /** The caller's context: the signed-in user's uid, or null. */
    public Task<String> context() {
        return stubs.Network.later(contextProvider);
    }

    /** Runs the callable function (addUserDataToFirestore) with data for the caller callerUid. */
    public Task<HttpsCallableResult> call(String name, Object data, String callerUid) {
        // name and callerUid are not read: every call runs this body and takes the account id from
        // the data's uid, whereas the Functions SDK sends name and data to the deployed function
        // over HTTPS.
        return stubs.Network.later(() -> {
            Map<String, Object> account = new HashMap<>();
            for (Map.Entry<?, ?> field : ((Map<?, ?>) data).entrySet()) {
                account.put(String.valueOf(field.getKey()), field.getValue());
            }
            account.put("name", account.get("username"));
            return account;
        }).continueWithTask(account -> FirebaseFirestore.getInstance().collection("ChefsAccounts").document((String) account.getResult().get("uid"))
                .set(account.getResult(), SetOptions.merge())
        ).continueWith(write -> {
            write.getResult();
            return new HttpsCallableResult(null);
        });
    }
}
