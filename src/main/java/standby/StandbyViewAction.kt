/*
 * Runs one of several standby-screen view actions, chosen by mode at construction, each casting
 * the invoke argument to the type that mode expects.
 */
package standby

import android.view.View
import app.explore3.AppPrefs
import databinding.StandbyActivityBinding

class StandbyViewAction(
    private val views: StandbyActivityBinding,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val ifView = views.firstView
                val secView = views.secondView
                val thiView = views.thirdView

                // Mode 0 needs a non-null Boolean; any other argument makes this cast throw.
                val isReady = p1 as Boolean

                if (isReady) {
                    thiView.animate().alpha(1f).start()
                    secView.animate().alpha(1f).start()
                    ifView.animate().alpha(1f).start()
                } else {
                    thiView.animate().alpha(0f).start()
                    secView.animate().alpha(0f).start()
                    ifView.animate().alpha(0f).start()
                    // Only the fade-out also hides the settings view; fading in leaves it as it
                    // was.
                    views.settingView.visibility = View.GONE
                }
            }

            1 -> {
                val view = p1 as View

                views.settingView.visibility = View.GONE
            }

            2 -> {
                val view = p1 as View

                with(views.settingView) {
                    // Toggles: a VISIBLE settings view becomes GONE, and an INVISIBLE or GONE one
                    // becomes VISIBLE.
                    visibility =
                        if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }

            else -> {
                val view = p1 as View

                val maskLayout = views.binding.root
                maskLayout.visibility = View.GONE
                // Stores true under this key once the root is hidden.
                AppPrefs.putPref(
                    "key_standby_guide_mask_has_shown",
                    true
                )
            }
        }
    }
}
