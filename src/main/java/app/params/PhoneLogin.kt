/*
 * Request parameters and endpoint path for signing in or up by phone number and verification code.
 */
package app.params

/**
 * The area code is sent as given and falls back to the constructor default when a caller omits it.
 */
data class PhoneLogin(val phone: String, val verifyCode: String, val areaCode: String = "86") : RequestParamsSource {

    override fun getPath(): String = "/v1/auth/sms/loginOrSignup"

    override fun getParams(): Map<String, String> = mapOf(
	    "verifyCode" to verifyCode,
	    "phoneNumber" to phone,
	    "areaCode" to areaCode
    )
}
