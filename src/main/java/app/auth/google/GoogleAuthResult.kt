/*
 * Wraps one ID token string as a data class value.
 */
package app.auth.google

data class GoogleAuthResult(
    val idToken: String,
)
