// Stand-in for Firebase Auth's ActionCodeSettings: only the request type is used
// (1 = password reset, 4 = email verification).
package auth;

public class ActionSettings {
    public int requestType;

    public ActionSettings(Builder builder) {
    }

    public static class Builder {
    }
}
