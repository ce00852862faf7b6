package com.google.firebase.auth;

/** Stand-in for Firebase Auth's Facebook credential: the Facebook access token. */
public class FacebookAuthCredential extends AuthCredential {
    public FacebookAuthCredential(String accessToken) {
        super("facebook.com", null, accessToken);
    }
}
