package com.google.firebase.auth;

/** Stand-in for Firebase Auth's phone provider; only the resend token type is used. */
public class PhoneAuthProvider {
    /** The token that lets a verification code be sent again; it carries no data of its own. */
    public static class ForceResendingToken {
        public ForceResendingToken() {
        }
    }
}
