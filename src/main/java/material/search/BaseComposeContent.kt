package material.search

import androidx.compose.runtime.Composable

/**
 * A piece of the search page handed to Compose as a composable lambda: the subclass draws it in
 * [invoke].
 */
abstract class BaseComposeContent : @Composable () -> Unit {
    @Composable
    abstract override fun invoke()
}
