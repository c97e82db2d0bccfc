// Stand-in for Firebase Auth's ActionCodeSettings: only the request type is used
// (1 = password reset, 4 = email verification).
package com.google.firebase.auth;

public class ActionCodeSettings {
    public int requestType;

    public ActionCodeSettings(Builder builder) {
    }

    public static class Builder {
    }
}
