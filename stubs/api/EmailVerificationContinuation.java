// Stand-in for Firebase Auth's send-email-verification step, run once the user's token is got:
// a failed token fails it; otherwise the verification mail goes to the user's address.
package api;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import auth.User;

public class EmailVerificationContinuation implements Continuation<String, Void> {
    private final User user;

    public EmailVerificationContinuation(User user) {
        this.user = user;
    }

    @Override
    public Void then(Task<String> token) throws Exception {
        token.getResult();
        FirebaseAuth.getInstance(user.getApp()).e.sendMail(user.email, AuthApi.VERIFY_EMAIL);
        return null;
    }
}
