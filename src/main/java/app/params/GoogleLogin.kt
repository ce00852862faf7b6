/*
 * Request parameters and endpoint path for signing in or up with an identity token.
 */
package app.params

data class GoogleLogin(val idToken: String) : RequestParamsSource {
    override fun getParams(): Map<String, String> {
        return mapOf("idToken" to idToken)
    }

    override fun getPath(): String {
        return "/v1/auth/firebase/loginOrSignup"
    }
}
