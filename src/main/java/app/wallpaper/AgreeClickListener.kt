package app.wallpaper

import com.airbnb.lottie.LottieAnimationView

/** The pull animation: the current pull offset and the animation view it moves. */
class AgreeClickListener(val animationView: LottieAnimationView) {
    var offset: Int = 0

    /** Redraws the animation view after the offset changed. */
    fun update() {
        animationView.invalidate()
    }
}
