// Stand-in for the step of FirebaseFunctions.call that gets the caller's context.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;

public class ContextContinuation implements h7.a_2<Void, Task<String>> {
    private final FirebaseFunctions functions;

    public ContextContinuation(FirebaseFunctions functions) {
        this.functions = functions;
    }

    @Override
    public Task<String> i(h7.g_2<Void> providerInstalled) {
        return functions.context();
    }
}
