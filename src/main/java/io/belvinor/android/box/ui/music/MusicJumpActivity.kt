/*
 * Opens a Compose screen from onPreCreate. The bars are made transparent first, and then the
 * MusicJumpContent content is invoked directly with the current composer and a flags value of 0.
 */
package io.belvinor.android.box.ui.music

import android.os.Bundle
import androidx.activity.compose.setContent
import io.belvinor.android.box.base.BaseActivity
import app.music.ui.MusicJumpContent
import androidx.compose.runtime.currentComposer
import app.explore3.ImageHelper.setTransparentBars as applyTransparent

class MusicJumpActivity : BaseActivity() {
    override fun onPreCreate(savedInstanceState: Bundle?) {
        applyTransparent(this, 6)
        setContent {
            MusicJumpContent(this, 1).invoke(currentComposer, 0)
        }
    }
}
