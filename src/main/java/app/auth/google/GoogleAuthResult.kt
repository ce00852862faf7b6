package app.auth.google

import loginresult.LoginResult

/**
 * Holds only the ID token; it is the Google sign-in's LoginResult (GoogleWebAuthFlow and
 * ConfirmClickForwarder hand it to CallbackDispatcher.onResultReady).
 */
data class GoogleAuthResult(
    val idToken: String,
) : LoginResult
