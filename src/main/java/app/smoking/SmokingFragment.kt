package app.smoking

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import app.drasadex.LambdaDispatcher
import app.ui.binding.BaseBindingFragment
import app.viewbinding.FragmentSmokingBinding

/**
 * The smoking page (drasadex.LambdaDispatcher's smoking case sets its binding up, BackgroundTask 11
 * starts the burn, TouchListener 1 speeds it up while pressed): [speedFactor] multiplies the burn
 * speed, [height] is the cigarette image height the burn runs over, [timer] the running burn
 * countdown, [animator] the press effect, [breathAnimator] the hint hand's fade.
 */
open class SmokingFragment : BaseBindingFragment<FragmentSmokingBinding>() {
    var speedFactor = 1.0f
    var height = 0
    var timer: CountDownTimer? = null
    var animator: Animator? = null
    var breathAnimator: ObjectAnimator? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> Any? = FragmentSmokingBinding::inflate

    // The smoking case is LambdaDispatcher's else branch (kinds 0-8 and 11 are other callbacks).
    override fun createBindingCallback(): (FragmentSmokingBinding) -> Any? = LambdaDispatcher(this, 9)
}
