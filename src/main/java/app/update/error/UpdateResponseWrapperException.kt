package app.update.error

/** Any other throwable of the update request, wrapped so receivers always get an update response exception. */
class UpdateResponseWrapperException(cause: Throwable) : UpdateResponseHolderException(cause.message, cause)
