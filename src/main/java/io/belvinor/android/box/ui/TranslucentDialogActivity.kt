/*
 * Sets transparent bars, the fade animations and the Compose content all in onPreCreate, before
 * the normal creation flow.
 */
package io.belvinor.android.box.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.home.ComposeLambda
import app.explore3.ImageHelper
import io.belvinor.android.box.R
import io.belvinor.android.box.base.BaseActivity

// 对话框 Activity ，显示 Compose UI 。
class TranslucentDialogActivity : BaseActivity() {
    override fun onPreCreate(savedInstanceState: Bundle?) {
        ImageHelper.setTransparentBars(this, 6)
        // The fade-in and fade-out resources set the transition animation for this activity.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        setContent { ComposeLambda(this, 5).invoke(currentComposer, 0) }
    }
}
