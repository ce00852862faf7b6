package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzaes;

/** Stand-in for Firebase Auth's generic OAuth credential (provider, tokens, and the nested sign-in response). */
public class zze extends AuthCredential {
    private final String secret;
    private final zzaes response;
    private final String email;
    private final String rawNonce;
    private final String pendingToken;

    public zze(String provider, String idToken, String accessToken, zzaes response, String secret, String email, String rawNonce) {
        super(provider, idToken, accessToken);
        this.response = response;
        this.secret = secret;
        this.email = email;
        this.rawNonce = rawNonce;
        this.pendingToken = null;
    }
}
