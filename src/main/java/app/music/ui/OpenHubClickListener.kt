/*
 * Handles a view click by opening the hub activity on the widget-edit screen and passing the
 * clicked item along.
 */
package app.music.ui

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.language.ui.UiHelpers
import app.widget.settings.WidgetEditFragment
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.ExploreItemData

class OpenHubClickListener(
    val host: FilmMusicFragment2,
    val item: ExploreItemData<*>?,
    val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View): Unit {
        val ctx = host.rootContext
        val extras = bundleOf(Pair("widget_data", item))
        val intent = Intent(ctx, FragHubActivity::class.java)
        // The hub bundle names the fragment class to show, and the item extras are merged into it
        // so that one bundle carries both.
        val startBundle = bundleOf(Pair("fragment_hub", WidgetEditFragment::class.java))
            .also { it.putAll(extras) }
        UiHelpers.startActivityWithExtras(intent, startBundle, intent, ctx, intent)
    }
}
