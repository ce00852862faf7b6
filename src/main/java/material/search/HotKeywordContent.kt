/*
 * Renders one clickable hot tag for each search keyword as a composable lambda, reusing its
 * earlier output when Compose reports nothing changed.
 */
package material.search

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch3.ActionRunner
import io.belvinor.android.box.data.SearchHotKeyword

class HotKeywordContent(
    val keywords: List<SearchHotKeyword>,
    val fragment: MaterialSearchFragment,
    context: Context
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the previous
        // output is kept and no tags are emitted.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        for (keyword in keywords) {
            val text = keyword.keyword
            // Each loop pass opens its own replaceable group, so every keyword keeps a separate
            // remembered click action.
            composer.startReplaceableGroup(1649223492)
            // The click action is remembered and rebuilt only when the fragment, keyword or context changes
            val keysChanged = composer.changedInstance(fragment) or composer.changed(keyword) or
                    composer.changedInstance(context)
            var action = composer.rememberedValue()
            if (keysChanged || action === Composer.Empty) {
                action = ActionRunner(fragment, context, 26, keyword)
                composer.updateRememberedValue(action)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = action as () -> Unit
            composer.endReplaceableGroup()
            // The tag lambda is invoked directly with changed set to 0, passing the keyword's
            // text, its isHot flag and the remembered click action.
            val tag: @Composable () -> Unit = { fragment.HotTag(text, Modifier.clickable(onClick = onClick), keyword.isHot) }
            (tag as (Composer, Int) -> Unit)(composer, 0)
        }
    }

    val context: Context
    init {
        this.context = context
    }
}
