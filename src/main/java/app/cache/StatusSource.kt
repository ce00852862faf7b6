package app.cache

/**
 * A value together with whether it has been loaded yet.
 */
sealed interface StatusSource {
    val result: Any

    val isLoaded: Boolean
}
