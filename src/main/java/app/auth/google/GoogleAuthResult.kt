package app.auth.google

import loginresult.LoginResult

/**
 * Holds only the ID token.
 */
data class GoogleAuthResult(
    val idToken: String,
) : LoginResult
