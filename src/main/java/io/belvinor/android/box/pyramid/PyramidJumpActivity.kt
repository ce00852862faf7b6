package io.belvinor.android.box.pyramid

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import common.ResourceHelper.logWithTag
import io.belvinor.android.box.R
import io.belvinor.android.box.base.BaseActivity
import app.box.compose.PyramidContentLambda
import tools.toast
import app.explore3.ImageHelper

class PyramidJumpActivity : BaseActivity() {

    override fun onPreCreate(savedInstanceState: Bundle?) {
        ImageHelper.setTransparentBars(this, 6)
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out)

        // Callers must put a PyramidGoodsRequest under "data". Without it, the screen shows an
        // error toast and closes before any content is set.
        val data = intent.getParcelableExtra<PyramidGoodsRequest>("data")
        if (data == null) {
            "数据错误".toast()
            finish()
            return
        }

        logWithTag(null) { data.toString() }
        setContent { PyramidContentLambda(this, data).invoke(currentComposer, 0) }
    }
}
