/*
 * Exchanges the server code through GoogleAuthHelper.exchangeIdToken and reports the result, or
 * any thrown error, to the activity's callback.
 */
package app.auth.google

import app.logging.CharGenerator
import io.belvinor.android.sso.login.google.GoogleAuthActivity

internal class ConfirmClickForwarder(
    private val serverCode: String,
    private val activity: GoogleAuthActivity,
) {
    suspend fun forward() {
        try {
            val result = GoogleAuthHelper.exchangeIdToken(serverCode)
            activity.callback.onResultReady(result)
        } catch (e: Throwable) {
            // An exception thrown by onResultReady also lands here.
            activity.callback.onException(CharGenerator.platformError("retrieve token failure", e))
        }
    }
}
