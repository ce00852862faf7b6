/*
 * Completes web sign-in. It reads the client ID and secret from manifest meta-data and exchanges
 * the server code with the shared verifier on the IO dispatcher. The returned ID token then goes
 * through GoogleAuthHelper.exchangeIdToken, and the outcome is reported to the activity callback.
 */
package app.auth.google

import app.logging.CharGenerator
import io.belvinor.android.sso.login.google.GoogleAuthWithWebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GoogleWebAuthFlow(
    private val activity: GoogleAuthWithWebActivity,
    private val serverCode: String,
) {
    suspend fun login() {
        try {
            val clientId = ManifestMetaReader.getMetaDataString(
                activity,
                "GOOGLE_SERVER_CLIENT_ID",
            )
            val clientSecret = ManifestMetaReader.getMetaDataString(
                activity,
                "GOOGLE_SERVER_CLIENT_SECRET",
            )
            // This must be the verifier whose challenge started this authorization, or the token
            // endpoint rejects the code.
            val codeVerifier = GoogleAuthHelper.codeVerifier
            val result = withContext(Dispatchers.IO) {
                ExchangeAuthCode(clientId, clientSecret, serverCode, codeVerifier).exchange()
            }
            val output = GoogleAuthHelper.exchangeIdToken(result.id_token)
            activity.callback.onResultReady(output)
        } catch (e: Throwable) {
            activity.callback.onException(CharGenerator.platformError("login failure", e))
        }
    }
}
