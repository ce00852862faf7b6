package app.update.error

/** An error of the update request that already carries its response (forwarded as it is). */
open class UpdateResponseHolderException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
