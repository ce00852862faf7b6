/*
 * Handles clicks on the temple-block page, with actionId choosing the behaviour. Action 0 toggles
 * a repeating coroutine kept in fragment.pendingJob. While it runs, every 300 ms it broadcasts a
 * MUSIC_PLAY_CLICK intent to Common2x2WidgetProvider for each matching widget and then calls
 * fragment.startAnimations. Any other action opens a text-input dialog that is prefilled from
 * preferences. pendingJob is shared with TempleBlockFragment, which also cancels it in onDestroy.
 */
package app.audio.templeblock

import android.content.Intent
import android.view.View
import app.explore.actions.CallbackDispatcher
import app.explore3.AppPrefs
import app.explore3.DialogFactory
import app.viewbinding.DetailHeaderBinding
import app.widget.dao.DesktopWidgetDaoImpl
import app.db.migration.WidgetRepository
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TempleBlockClickListener(
    private val fragment: TempleBlockFragment,
    private val binding: DetailHeaderBinding,
    private val actionId: Int
) : Function1<Any?, Any> {

    override fun invoke(view: Any?): Any {
        // A non-View argument throws ClassCastException; the view itself is not used further.
        val view = view as View
        when (this.actionId) {
            0 -> {
                // Click handler for knock block - cancels the running knock loop or starts a new one
                val job = if (fragment.pendingJob != null) {
                    fragment.pendingJob?.cancel()
                    null
                } else {
                    val widgetInterface = WidgetRepository.instanceLazy
                    // The widget list is read once when the loop starts, so widgets added later
                    // are not knocked until the loop is restarted.
                    val widgets = (widgetInterface.database.desktopWidgetDao() as DesktopWidgetDaoImpl).getWidgetsByTypeAndFamily("audio-temple-block", "small")

                    // MainScope runs on the main dispatcher; delay suspends without blocking the
                    // UI, and cancellation takes effect at that suspension point.
                    MainScope().launch {
                        while (true) {
                            widgets.forEach { widget ->
                                val context = fragment.context
                                // After the fragment detaches its context is null; broadcasts are
                                // skipped but the loop keeps running until cancelled.
                                if (context != null) {
                                    val intent = Intent(fragment.context, Common2x2WidgetProvider::class.java).apply {
                                        action = "io.belvinor.android.box.widget.audioTempleBlock.MUSIC_PLAY_CLICK"
                                        // The widget_id extra carries widget.count for the
                                        // receiving provider.
                                        putExtra("widget_id", widget.count)
                                    }
                                    context.sendBroadcast(intent)
                                }
                            }
                            // Animation and sound run on every tick even when no widgets matched.
                            fragment.startAnimations(binding)
                            delay(300)
                        }
                    }
                }
                // Stores the new job after a start, or null after a stop.
                fragment.pendingJob = job
            }
            else -> {
                // Change text button - opens text input dialog
                DialogFactory.showInputDialog(
                    fragment.rootContext,
                    "更换弹出文字",
                    "更换敲击木鱼弹出的文字",
                    AppPrefs.getPref("功德 + 1", "key_audio_temple_block_text") as String,
                    CallbackDispatcher(binding, 1)
                )
            }
        }
        // Unit satisfies the Function1<Any?, Any> return type.
        return Unit
    }
}
