package bundle

/**
 * The default client's credentials: the key the token is stored under ([first]) and the token
 * itself ([second]). Callers read the token under several names.
 */
data class BundleEntry(val first: String, val second: String) {
    val token: String
        get() = second

    val accessToken: String
        get() = second

    val clientToken: String
        get() = second

    val authToken: String
        get() = second

    val userAuth: String
        get() = second

    val deviceId: String
        get() = second
}
