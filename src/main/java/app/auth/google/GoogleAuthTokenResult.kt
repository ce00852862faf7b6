/*
 * Holds the ID token that ExchangeAuthCode reads from the token reply.
 */
package app.auth.google

data class GoogleAuthTokenResult(
    val id_token: String,
)
