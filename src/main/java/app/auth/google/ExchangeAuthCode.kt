/*
 * Trades an authorization code and its code verifier for tokens in one blocking form POST, and
 * keeps only the ID token from the reply. Because execute() blocks, GoogleWebAuthFlow calls
 * exchange on Dispatchers.IO.
 */
package app.auth.google

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

internal class ExchangeAuthCode(
    private val clientId: String,
    private val clientSecret: String,
    private val authCode: String,
    private val codeVerifier: String
) {
    fun exchange(): GoogleAuthTokenResult {
        val client = OkHttpClient()
        val body = FormBody.Builder()
            .add("client_id", clientId)
            .add("client_secret", clientSecret)
            .add("code", authCode)
            .add("code_verifier", codeVerifier)
            .add("grant_type", "authorization_code")
            .add("redirect_uri", "https://auth.example/oauth2redirect")
            .build()

        val request = Request.Builder()
            .url(System.getProperty("google.token.url", "https://oauth2.googleapis.com/token"))
            .post(body)
            .build()

        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                // Any status outside 2xx fails here with the HTTP reason message.
                throw Exception("Failed to get token: ${response.message}")
            }
            // A missing body becomes an empty string, which then fails JSON parsing.
            val responseBody = response.body?.string() ?: ""
            val json = try {
                JSONObject(responseBody)
            } catch (e: JSONException) {
                throw Exception("Failed to parse JSON", e)
            }
            // A reply without id_token yields an empty token, not an error.
            return GoogleAuthTokenResult(id_token = json.optString("id_token", ""))
        }
    }
}
