package databinding

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.exoplayer2.ui.PlayerView

/**
 * The views of layout_splash that the splash screen uses: the ad container, the medal group and the
 * intro video's player view. SplashActivity looks them up and builds this.
 */
class SplashBinding(
    private val rootView: FrameLayout,
    @JvmField val adContainer: FrameLayout,
    @JvmField val layModel: ConstraintLayout,
    @JvmField val videoView: PlayerView,
    @JvmField val rootLayout: FrameLayout
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
