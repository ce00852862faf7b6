package com.google.firebase.auth;

/** Stand-in for Firebase Auth's email credential: email with a password or with a sign-in link. */
public class EmailAuthCredential extends AuthCredential {
    private final String email;
    private final String password;
    private final String signInLink;
    private final String cachedState;
    private final boolean linked;

    public EmailAuthCredential(String email, String password, String signInLink, String cachedState, boolean linked) {
        super(password != null && !password.isEmpty() ? "password" : "emailLink", null, null);
        this.email = email;
        this.password = password;
        this.signInLink = signInLink;
        this.cachedState = cachedState;
        this.linked = linked;
    }

    public String getEmail() {
        return email;
    }
}
