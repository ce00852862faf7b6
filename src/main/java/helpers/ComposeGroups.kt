package helpers

import androidx.compose.runtime.Composer

/** Group steps of hand-written composable bodies that remember values in a row of groups. */
object ComposeGroups {

    /**
     * Closes the current replaceable group, opens the next one with [key] and returns the value
     * remembered in its slot (Composer.Empty on first composition).
     */
    @JvmStatic
    fun restartGroup(composer: Composer, key: Int): Any? {
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.rememberedValue()
    }
}
