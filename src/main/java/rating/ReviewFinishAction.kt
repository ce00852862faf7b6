package rating

import app.explore3.AppPrefs

/**
 * Runs when the Play in-app review started from the home screen has finished: the review that was
 * put off to the next day has now been offered, so the flag asking for it is cleared.
 */
class ReviewFinishAction(@JvmField val id: Int) : () -> Unit {
    override fun invoke() {
        AppPrefs.setPref("key_need_show_gp_app_review_for_tomorrow", false)
    }
}
