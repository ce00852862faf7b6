package viewmodel

/**
 * Something in flight that can be called off, such as an http request.
 */
interface NucleicAcidViewModel {
    fun cancel()
}
