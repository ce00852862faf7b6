package com.google.firebase.auth;

/** Stand-in for Firebase Auth's Google provider: wraps Google sign-in tokens as a credential. */
public final class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken, accessToken);
    }
}
