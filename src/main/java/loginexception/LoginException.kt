package loginexception

/**
 * A failed third-party sign-in, reported to the login callback: [message] says which step failed,
 * [cause] is the underlying error when there was one.
 */
class LoginException(message: String?, cause: Throwable?) : Exception(message, cause)
