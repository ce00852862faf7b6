package androidx.compose.ui.modifier

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

/**
 * A [Modifier.Element] that provides a [value] for a [ModifierLocal].
 */
@Stable
interface ModifierLocalProvider<T> : Modifier.Element {
    /**
     * The [ModifierLocal] this provider supplies a value for.
     */
    val key: ProvidableModifierLocal<T>

    /**
     * The value this [ModifierLocalProvider] instance is providing for [key].
     */
    val value: T
}
