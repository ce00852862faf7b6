package androidx.compose.ui.modifier

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

/**
 * A [Modifier.Element] that reads [ModifierLocal]s through the [ModifierLocalReadScope]
 * passed to [onModifierLocalsUpdated].
 */
@Stable
interface ModifierLocalConsumer : Modifier.Element {

    /**
     * Called with a [scope] from which the values of [ModifierLocal]s can be read.
     */
    fun onModifierLocalsUpdated(scope: ModifierLocalReadScope)
}
