// Stand-in for Firebase Auth's backend API. Accounts live in memory. A request runs on the main looper after execute() returns; then
// its callback runs and its task completes there. An error's text holds the words that the app's
// sign-up listener looks for, where it looks for any.
package com.google.firebase.auth.internal;

import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AuthApi {
    /**
     * Every error here is a plain Exception carrying one of these texts, whereas Firebase fails
     * with typed FirebaseAuthException subclasses, such as FirebaseAuthUserCollisionException for
     * an address already in use.
     */
    public static final String USER_NOT_FOUND = "no such account";
    static final String BADLY_FORMATTED = "The email address is badly formatted";
    static final String EMAIL_IN_USE = "The email address is already taken";
    static final String WEAK_PASSWORD = "Password should be at least 6 characters";
    static final String WRONG_PASSWORD = "wrong password";
    /** ActionSettings request types. */
    static final int PASSWORD_RESET = 1;
    static final int VERIFY_EMAIL = 4;

    private static final class Account {
        final String uid = newUid();
        final String email;
        final String password;
        String displayName;
        final List<String> mails = new ArrayList<>();

        Account(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    /** By uid; used on the main thread only. */
    private static final Map<String, Account> accounts = new LinkedHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    /** For tests: forgets every account. */
    public static void reset() {
        accounts.clear();
        stubs.Network.offline = false;
    }

    /** The mails sent to an address, oldest first: "PASSWORD_RESET" or "VERIFY_EMAIL". */
    public static List<String> mailsSentTo(String email) {
        Account account = byEmail(email);
        return account == null ? new ArrayList<>() : new ArrayList<>(account.mails);
    }

    public <R> Task<R> execute(AuthRequest<R> request) {
        return stubs.Network.later(() -> {
            R result;
            try {
                result = request.run(this);
            } catch (Exception e) {
                if (request.onFailure != null) {
                    request.onFailure.failed(request.user, e);
                }
                throw e;
            }
            if (request.onSuccess != null && request.user != null) {
                request.onSuccess.signedIn(request.user);
            }
            return result;
        });
    }

    public FirebaseUserImpl signUp(FirebaseApp app, String email, String password) throws Exception {
        checkEmail(email);
        if (byEmail(email) != null) {
            throw new Exception(EMAIL_IN_USE);
        }
        if (password == null || password.length() < 6) {
            throw new Exception(WEAK_PASSWORD);
        }
        FirebaseUserImpl user = userOf(app, add(new Account(email.toLowerCase(Locale.ROOT), password)));
        user.isNewUser = true;
        return user;
    }

    public FirebaseUserImpl signIn(FirebaseApp app, String email, String password) throws Exception {
        checkEmail(email);
        Account account = byEmail(email);
        if (account == null) {
            throw new Exception(USER_NOT_FOUND);
        }
        if (!account.password.equals(password)) {
            throw new Exception(WRONG_PASSWORD);
        }
        return userOf(app, account);
    }

    public FirebaseUserImpl signInAnonymously(FirebaseApp app) {
        FirebaseUserImpl user = userOf(app, add(new Account(null, null)));
        user.isNewUser = true;
        return user;
    }

    /** The user object takes its account's current data. */
    public void reload(FirebaseUser user) throws Exception {
        load(user, accountOf(user));
    }

    public void updateProfile(FirebaseUser user, UserProfileChangeRequest change) throws Exception {
        Account account = accountOf(user);
        if (change.removeDisplayName) {
            account.displayName = null;
        } else if (change.displayName != null) {
            account.displayName = change.displayName;
        }
        load(user, account);
    }

    /** The user's ID token. */
    public String token(FirebaseUser user) throws Exception {
        // Firebase returns a signed JWT that expires, while this token is a fixed string per
        // account and never expires.
        return "id-token-" + accountOf(user).uid;
    }

    public void sendMail(String email, int requestType) throws Exception {
        String kind = requestType == PASSWORD_RESET ? "PASSWORD_RESET" : "VERIFY_EMAIL";
        checkEmail(email);
        Account account = byEmail(email);
        if (account == null) {
            throw new Exception(USER_NOT_FOUND);
        }
        account.mails.add(kind);
    }

    private static void checkEmail(String email) throws Exception {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            throw new Exception(BADLY_FORMATTED);
        }
    }

    private static Account add(Account account) {
        accounts.put(account.uid, account);
        return account;
    }

    private static Account byEmail(String email) {
        for (Account account : accounts.values()) {
            if (account.email != null && account.email.equalsIgnoreCase(email)) {
                return account;
            }
        }
        return null;
    }

    private static Account accountOf(FirebaseUser user) throws Exception {
        Account account = user == null ? null : accounts.get(user.uid);
        if (account == null) {
            throw new Exception(USER_NOT_FOUND);
        }
        return account;
    }

    private static FirebaseUserImpl userOf(FirebaseApp app, Account account) {
        FirebaseUserImpl user = new FirebaseUserImpl(app, account.uid);
        load(user, account);
        return user;
    }

    private static void load(FirebaseUser user, Account account) {
        user.email = account.email;
        user.displayName = account.displayName;
        user.anonymous = account.email == null;
    }

    private static String newUid() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(chars.charAt(random.nextInt(chars.length())));
        }
        return uid.toString();
    }
}
