/*
 * Builds the Intent a music widget launches: kind 0 opens IpodMusicSettingActivity, and every
 * other kind opens AgreementActivity, both carrying the given key/value pairs as extras.
 */
package app.widget.music

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.ui.IpodMusicSettingActivity
import app.widget8.IntentFactory

class MusicSettingIntentFactory2(private val extras: Array<Pair<String, Any?>>, private val kind: Int) : IntentFactory {
    override fun create(context: Context): Intent {
        // Any non-zero kind, negative ones included, falls to the AgreementActivity branch.
        return when (kind) {
            0 -> {
                Intent(context, IpodMusicSettingActivity::class.java).putExtras(
                    bundleOf(*extras)
                )
            }
            else -> {
                Intent(context, AgreementActivity::class.java).putExtras(
                    bundleOf(*extras)
                )
            }
        }
    }
}
