package app.pager

import android.content.Context
import app.explore3.ActivityLauncher
import io.belvinor.android.box.ui.AudioTempleBlockDetailActivity

/**
 * Opens the app's audio page from the sentence list's music icon (SentenceIconButton). The only
 * audio activity the tree holds is AudioTempleBlockDetailActivity (the temple-block sound page,
 * hosting TempleBlockFragment), so that is the page opened.
 */
internal fun startAudioActivity(context: Context) =
    ActivityLauncher.start(context, AudioTempleBlockDetailActivity::class, null)
