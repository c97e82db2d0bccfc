// Stand-in for the step of FirebaseFunctions.call that gets the caller's context.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class ContextContinuation implements Continuation<Void, Task<String>> {
    private final FirebaseFunctions functions;

    public ContextContinuation(FirebaseFunctions functions) {
        this.functions = functions;
    }

    @Override
    public Task<String> then(Task<Void> providerInstalled) {
        return functions.context();
    }
}
