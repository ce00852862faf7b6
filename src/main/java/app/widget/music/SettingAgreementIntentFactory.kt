/*
 * Builds the Intent for a settings or agreement action: kind 0 opens FilmMusicSettingActivity, and
 * any other value opens AgreementActivity.
 */
package app.widget.music

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import app.widget8.IntentFactory
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.ui.FilmMusicSettingActivity

internal class SettingAgreementIntentFactory(
    private val extras: Array<out Pair<String, Any?>>,
    private val kind: Int
) : IntentFactory {

    override fun create(context: Context): Intent {
        // The settings screen gets no extras; the agreement page gets only the first one.
        return when (kind) {
            // For any kind other than 0, copyOfRange(0, 1) needs at least one extra and throws
            // IndexOutOfBoundsException on an empty array, while this branch accepts any array.
            0 -> Intent(context, FilmMusicSettingActivity::class.java)
                .putExtras(bundleOf(*extras.copyOfRange(0, 0)))
            else -> Intent(context, AgreementActivity::class.java)
                .putExtras(bundleOf(*extras.copyOfRange(0, 1)))
        }
    }
}
