// Stand-in for Firebase Auth's send-email-verification step, run once the user's token is got:
// a failed token fails it; otherwise the verification mail goes to the user's address.
package com.google.firebase.auth.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class EmailVerificationContinuation implements Continuation<String, Void> {
    private final FirebaseUser user;

    public EmailVerificationContinuation(FirebaseUser user) {
        this.user = user;
    }

    @Override
    public Void then(Task<String> token) throws Exception {
        token.getResult();
        FirebaseAuth.getInstance(user.getApp()).api.sendMail(user.email, AuthApi.VERIFY_EMAIL);
        return null;
    }
}
