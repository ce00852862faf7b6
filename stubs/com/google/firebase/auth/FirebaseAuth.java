package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth is not on the registry; its service
 * can't be had here). A credential signs in the account its provider's id token names (the token's
 * claims sub, email, name): the user gets a uid of this service, the same for that account while
 * the app runs, and an ID token (an unsigned JWT) carrying the uid, the name, the email and the
 * provider. A credential without a readable id token fails.
 */
public final class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    /** The uid given to each provider account ("provider:sub"). */
    private final Map<String, String> uids = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        JSONObject account;
        try {
            account = new JSONObject(new String(Base64.getUrlDecoder().decode(credential.idToken.split("\\.")[1]), StandardCharsets.UTF_8));
        } catch (RuntimeException | JSONException e) {
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed", e));
        }
        String sub = account.optString("sub");
        if (sub.isEmpty()) return Tasks.forException(new IllegalArgumentException("The supplied auth credential names no account"));
        String uid = uids.computeIfAbsent(credential.getProvider() + ":" + sub, key -> UUID.randomUUID().toString().replace("-", ""));
        SignedInUser user = new SignedInUser(uid, credential.getProvider(), sub, account.optString("email"), account.optString("name"));
        currentUser = user;
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }

    /** The user a credential signed in. */
    private static final class SignedInUser extends FirebaseUser {
        private final JSONObject claims = new JSONObject();

        SignedInUser(String uid, String provider, String providerUid, String email, String name) {
            try {
                claims.put("sub", uid).put("email", email).put("name", name).put("firebase", new JSONObject()
                        .put("sign_in_provider", provider)
                        .put("identities", new JSONObject().put(provider, new org.json.JSONArray().put(providerUid))));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
            try {
                claims.put("iat", System.currentTimeMillis() / 1000);
            } catch (JSONException e) {
                return Tasks.forException(e);
            }
            Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
            return Tasks.forResult(new GetTokenResult(encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8))
                    + "." + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + "."));
        }
    }
}
