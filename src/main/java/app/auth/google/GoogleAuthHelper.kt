/*
 * Handles Google sign-in in two steps. startSignIn opens Google's authorization endpoint in a
 * custom tab with a PKCE challenge and keeps the matching verifier in the public codeVerifier
 * field. exchangeIdToken trades a Google ID token for a Firebase sign-in and returns that user's
 * freshly fetched Firebase ID token. Because codeVerifier is shared state, each startSignIn call
 * replaces the verifier of any earlier attempt.
 */
package app.auth.google

import android.net.Uri
import android.util.Base64
import androidx.browser.customtabs.CustomTabsIntent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import io.belvinor.android.sso.login.google.GoogleAuthWithWebActivity
import java.security.MessageDigest
import java.security.SecureRandom
import kotlinx.coroutines.tasks.await

object GoogleAuthHelper {
    private val secureRandom = SecureRandom()
    /**
     * Set by startSignIn to the plain verifier whose SHA-256 hash was sent as the challenge.
     */
    var codeVerifier: String = ""
    private fun base64UrlEncode(input: ByteArray): String {
        // Converts standard Base64 to the URL-safe, unpadded form that PKCE requires; 32 bytes
        // give 43 characters.
        return Base64.encodeToString(input, Base64.NO_WRAP)
            .replace("+", "-")
            .replace("/", "_")
            .replace("=", "")
    }
    /**
     * Opens Google's OAuth authorization page in a custom tab, using a freshly generated
     * PKCE code verifier and its S256 challenge.
     */
    @JvmStatic
    internal fun startSignIn(context: GoogleAuthWithWebActivity) {
        val googleClientId = context.metaDataString("GOOGLE_SERVER_CLIENT_ID")
        val bytes = ByteArray(32)
        val messageDigest = MessageDigest.getInstance("SHA-256")
        secureRandom.nextBytes(bytes)
        codeVerifier = base64UrlEncode(bytes)
        // The challenge hashes the ASCII text of the verifier, not the raw random bytes.
        val digest = messageDigest.digest(codeVerifier.toByteArray(Charsets.US_ASCII));
        val codeChallenge = base64UrlEncode(digest)
        val uri = Uri.parse("https://accounts.google.com/o/oauth2/v2/auth")
            .buildUpon()
            .appendQueryParameter("response_type","code")
            .appendQueryParameter("scope","openid profile email")
            .appendQueryParameter("redirect_uri","https://auth.example/oauth2redirect")
            .appendQueryParameter("client_id",googleClientId)
            .appendQueryParameter("code_challenge",codeChallenge)
            .appendQueryParameter("state","${context.metaDataString("GOOGLE_OAUTH_SCHEME")}://app.example/oauth2redirect")
            .appendQueryParameter("code_challenge_method","S256")
            .build()
        val customTabIntent = CustomTabsIntent.Builder().build()
        customTabIntent.launchUrl(context, uri)
    }

    /**
     * Signs in to Firebase with the Google ID token and returns the Firebase ID token of the signed-in user.
     */
    suspend fun exchangeIdToken(idToken : String): GoogleAuthResult {
        return try {
            val firebaseCredential = GoogleAuthProvider.getCredential(idToken, null)
            val firebaseAuth = FirebaseAuth.getInstance()
            val firebaseUser = firebaseAuth.signInWithCredential(firebaseCredential).await().user
            // getIdToken(true) forces a refresh rather than returning a cached token; a null user
            // leaves tokenResult null, so requireNotNull throws.
            val tokenTask = firebaseUser?.getIdToken(true)
            val tokenResult = tokenTask?.await()
            GoogleAuthResult(requireNotNull(tokenResult?.token))
        } catch (cause:Exception) {
            // Every failure, including that null check, is rethrown as a new exception that keeps
            // the original cause.
            throw Exception("retrieve token failure", cause)
        }
    }
}
