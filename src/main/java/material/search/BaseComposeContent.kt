package material.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * A piece of the search page handed to Compose as a composable lambda: the subclass draws it in
 * [Content]. Compose calls it as Function2 (composer, changed), which runs [Content].
 */
abstract class BaseComposeContent : (Composer, Int) -> Unit {
    @Composable
    abstract fun Content()

    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
