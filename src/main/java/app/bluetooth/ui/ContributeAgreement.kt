package app.bluetooth.ui

import android.content.Context
import app.explore3.ActivityLauncher
import app.links.WebUrls

/**
 * The upload sheet's banner image (OptionsDialogContent, the self-made popup's upload choices):
 * tapping it opens the contribution agreement, as the explore page's upload rule link does
 * (ExploreActionHandler 20).
 */
fun Context.openContributeAgreement() {
    ActivityLauncher.openWebPage(this, WebUrls.CONTRIBUTE_AGREEMENT_URL, false, false, false, 510)
}
