package io.belvinor.android.box.standby

import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.fliptime.StandbyPictureTimeFragment
import app.fliptime.VipMaskFragment
import app.settings.ActionDispatcher
import app.ui.material.MaterialSearchPagerAdapter
import databinding.StandbyActivityBinding
import io.belvinor.android.box.base.BaseActivity
import standby.StandbyGuidePageCallback
import standby.StandbyPreviewHolder

/**
 * The full-screen standby page (clock and widget pages shown while the phone stands idle). It
 * keeps the screen on and hides the system bars; its layout is bound by ActionDispatcher case 4,
 * which names the first required view the layout lacks. Opened from deep links and the debug page
 * with the extra "page", which picks the first page shown: "pair" (the two standby slots),
 * "time_collect" (the clock faces) or "picture_time" (the picture clock).
 */
class StandbyActivity : BaseActivity() {

    @Suppress("UNCHECKED_CAST")
    val binding: StandbyActivityBinding by lazy(ActionDispatcher(this, 4) as () -> StandbyActivityBinding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(binding.root)
        val pages = MaterialSearchPagerAdapter(supportFragmentManager, lifecycle, 2)
        pages.pages.addAll(listOf(StandbyPreviewHolder(), VipMaskFragment(), StandbyPictureTimeFragment()))
        binding.pager.adapter = pages
        binding.pager.registerOnPageChangeCallback(StandbyGuidePageCallback(this, binding))
        val page = listOf("pair", "time_collect", "picture_time").indexOf(intent.getStringExtra("page"))
        binding.pager.setCurrentItem(page.coerceAtLeast(0), false)
    }

    override fun setupWindowDefaults() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, window.decorView).apply {
            hide(WindowInsetsCompat.Type.systemBars())
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}
