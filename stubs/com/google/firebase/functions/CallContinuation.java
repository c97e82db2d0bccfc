// Stand-in for the step of FirebaseFunctions.call that calls the function with the
// caller's context (the call options hold nothing here); a failed context fails the call.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class CallContinuation implements Continuation<String, Task<HttpsCallableResult>> {
    private final FirebaseFunctions functions;
    private final String name;
    private final Object data;

    public CallContinuation(FirebaseFunctions functions, String name, Object data, HttpsCallOptions options) {
        this.functions = functions;
        this.name = name;
        this.data = data;
    }

    @Override
    public Task<HttpsCallableResult> then(Task<String> context) {
        return functions.call(name, data, context.getResult());
    }
}
