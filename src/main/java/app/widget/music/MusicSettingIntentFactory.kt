/*
 * Builds the Intent for a music settings screen: kind 0 opens FilmMusicSettingActivity, and any
 * other value opens IpodMusicSettingActivity.
 */
package app.widget.music

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import app.widget8.IntentFactory
import io.belvinor.android.box.ui.FilmMusicSettingActivity
import io.belvinor.android.box.ui.IpodMusicSettingActivity

internal class MusicSettingIntentFactory(
    private val extras: Array<out Pair<String, Any?>>,
    private val kind: Int
) : IntentFactory {

    override fun create(context: Context): Intent {
        // Neither settings screen receives any of the extras.
        return when (kind) {
            // copyOfRange(0, 0) yields an empty array for any extras, including an empty one, so
            // bundleOf gives an empty Bundle and neither branch throws.
            0 -> Intent(context, FilmMusicSettingActivity::class.java)
                .putExtras(bundleOf(*extras.copyOfRange(0, 0)))
            else -> Intent(context, IpodMusicSettingActivity::class.java)
                .putExtras(bundleOf(*extras.copyOfRange(0, 0)))
        }
    }
}
