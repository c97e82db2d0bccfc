/*
 * Turns a finished callable-function task into the String the function returned; the constructor's
 * argument is not kept.
 */
package app.auth.ui;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.HttpsCallableResult;
import com.telvevel.wassafatdz.Chefs.SignUpActivity;

public class ResultStringContinuation implements Continuation<HttpsCallableResult, String> {
    public ResultStringContinuation(SignUpActivity signUpActivity) {
    }

    @Override
    public String then(Task<HttpsCallableResult> task) {
        // getResult throws on a failed task, and non-String data makes the cast throw; either way
        // the continuation's task fails.
        return (String) task.getResult().getData();
    }
}
