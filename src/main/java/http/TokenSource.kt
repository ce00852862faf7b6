package http

/**
 * Names one api client's auth tokens: the client key its stored tokens are kept under, the
 * response headers that carry the access and refresh tokens, and the path that refreshes them.
 */
class TokenSource(
    val clientKey: String,
    val accessKey: String,
    val refreshKey: String,
    val refreshApi: String
)
