package io.belvinor.android.box.standby

import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.settings.ActionDispatcher
import databinding.StandbyActivityBinding
import io.belvinor.android.box.base.BaseActivity

/**
 * The full-screen standby page (clock and widget pages shown while the phone stands idle). It
 * keeps the screen on and hides the system bars; its layout is bound by ActionDispatcher case 4,
 * which names the first required view the layout lacks. Opened from deep links and the debug page
 * with the extra "page".
 */
class StandbyActivity : BaseActivity() {

    @Suppress("UNCHECKED_CAST")
    val binding: StandbyActivityBinding by lazy(ActionDispatcher(this, 4) as () -> StandbyActivityBinding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(binding.root)
    }

    override fun setupWindowDefaults() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, window.decorView).apply {
            hide(WindowInsetsCompat.Type.systemBars())
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}
