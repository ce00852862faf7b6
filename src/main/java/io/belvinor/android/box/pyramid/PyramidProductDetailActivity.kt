package io.belvinor.android.box.pyramid

import android.os.Bundle
import io.belvinor.android.box.R
import io.belvinor.android.box.base.BaseActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.box.compose.ClipboardProductLookup
import app.explore3.setTransparentBars

class PyramidProductDetailActivity : BaseActivity() {

    override fun onPreCreate(savedInstanceState: Bundle?) {
        setTransparentBars(6)
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out)

        setContentView(R.layout.activity_pyramid_holder)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // This runs on every focus gain, so returning to the screen looks up the clipboard again.
        // Clipboard reads generally need window focus.
        if (hasFocus) {
            MainScope().launch {
                ClipboardProductLookup(this@PyramidProductDetailActivity).lookup()
            }
        }
    }
}
