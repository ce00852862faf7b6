package app.links

import android.content.Context
import app.explore3.ActivityLauncher

/**
 * Click action of the About page's link cards, keyed on kind. Reading (from the About page's card
 * order and the same links DragStartHandler opens): 1 = the feedback card (the feedback document),
 * 2 = the first link line (the user agreement), any other kind = the second line (the privacy policy).
 */
class AppLinkLauncher(val context: Context, val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> ActivityLauncher.openLink(context, "https://docs.qq.com/doc/DTnl0cUtCcWJmUlV3", null, 510)
            2 -> ActivityLauncher.openWebPage(context, WebUrls.agreementUrl(), false, false, false, 382)
            else -> ActivityLauncher.openWebPage(context, WebUrls.privacyPolicyUrl(), false, false, false, 382)
        }
    }
}
