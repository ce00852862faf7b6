package app.smoking

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.CountDownTimer
import app.page.BaseFragment

/**
 * The smoking page (drasadex.LambdaDispatcher's binding case sets it up, BackgroundTask 11 starts
 * the burn, TouchListener 1 speeds it up while pressed): [speedFactor] multiplies the burn speed,
 * [height] is the cigarette image height the burn runs over, [timer] the running burn countdown,
 * [animator] the press effect, [breathAnimator] the hint hand's fade.
 */
open class SmokingFragment : BaseFragment() {
    var speedFactor = 1.0f
    var height = 0
    var timer: CountDownTimer? = null
    var animator: Animator? = null
    var breathAnimator: ObjectAnimator? = null
}
