/*
 * Flips a panel between two states. In the live state the name shows, the header and footer slide
 * apart, and the footer clock is zeroed with its timer stopped. In the choose-age state those
 * slides are undone, the name fades out and the info layout fades in. Each switch sets the
 * _animating flag at its start and does not run while the flag is set; nothing in this class
 * clears it. Four buttons share one click-handler type chosen by index, and getUserCurrentAge
 * supplies the age picker's starting value.
 */
package io.belvinor.android.box.ui.birth.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.explore3.AppPrefs
import app.explore3.DateHelper
import app.explore3.setClickListenerSafe
import app.common2.DimenUtils
import app.settings.ActionDispatcher
import app.ui.flip.DeathAgeUpdater
import app.ui.flip.DeathViewAnimatorListener
import app.ui.flip.DeathViewClickHandler
import app.ui.flip.ImageSaver
import app.viewbinding.DeathViewBinding
import com.google.android.gms.common.api.internal.o0Oo0oo_2
import io.belvinor.android.box.ui.birth.clock.DeathClock
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeathView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding = DeathViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Distance, 40dp converted to pixels, that the header slides up and the footer slides down in
     * the live state.
     */
    private val translationOffset = DimenUtils.dipIntToPxFloat(context, 40)
    var _animating = false
    var deathViewFirstLoad = true

    var birthDate: Date? = null

    var hasUserDeathData = false
    var userDeadAge: Int = 0
    var totalDays: Long = 0
    var remainDays: Long = 0

    private val animationDuration = 1000L

    var onLiveButton: (() -> Any?)? = null
    var onRefuse: (() -> Any?)? = null

    val timer = o0Oo0oo_2(ActionDispatcher(this, 16))

    init {
        userDeadAge = AppPrefs.read(0, "key_user_dead_age")
        timer.delayMillis = 60000

        binding.refusedButton.apply {
            backgroundTintList = ColorStateList.valueOf( context.getColor(2131099727))
        }

        binding.selAgeButton.apply {
            backgroundTintList = ColorStateList.valueOf( context.getColor(2131099727))
        }

        binding.liveButton.apply {
            backgroundTintList = ColorStateList.valueOf( context.getColor(2131099727))
        }
        binding.chooseDateButton.apply {
            backgroundTintList = ColorStateList.valueOf( context.getColor(2131099727))
        }

        // Each button gets the same handler type with its own index, 0 to 3, so what a click does
        // is selected by that index.
        binding.refusedButton.setClickListenerSafe(DeathViewClickHandler(this, 0))
        binding.chooseDateButton.setClickListenerSafe(DeathViewClickHandler(this, 1) )
        binding.selAgeButton.setClickListenerSafe(DeathViewClickHandler(this, 2))
        binding.liveButton.setClickListenerSafe(DeathViewClickHandler(this, 3))

        showLiveState(false)
    }

    // Age in years, including the fraction of the current year
    fun getUserCurrentAge(): Double {
        // A null birthDate falls back to now, which gives an age near 0.
        val calendar = Calendar.getInstance().apply {
            time = birthDate ?: Date()
        }
        val calendar2 = Calendar.getInstance()
        // Counts whole years by stepping a copy of the birth date forward one year (field 1 is
        // Calendar.YEAR) while it is not after now. Starting at -1 keeps the birth date itself
        // from counting. For someone born 30 years and 2 months ago, offsets 0 through 30 pass,
        // which is 31 steps, so age is 30.
        var age = -1
        var calendar3 = calendar.clone() as Calendar
        while (!calendar3.after(calendar2)) {
            age++
            calendar3.add(1, 1)
        }

        // Moves the birthday into the current year. A positive result is treated as time still to
        // go before that birthday and is subtracted from a 365-day year; any other result is taken
        // by magnitude as time since it. Two months, about 60 days, past the birthday adds 60/365,
        // roughly 0.164, so the example returns about 30.164.
        calendar.set(1, DateHelper.currentYear())
        val secondsSinceBirthday = DateHelper.secondsUntil(calendar.time)
        val secondsSinceBirthday2 =
            if (secondsSinceBirthday > 0.0) 365*24*3600.0 - secondsSinceBirthday
            else abs(secondsSinceBirthday).toDouble()
        return age + secondsSinceBirthday2 / (365 * 24 * 3600)
    }

    fun showAgePicker(isCompletionAction: Boolean) {
        // The picker starts one above the current age, truncated, so 30.164 becomes 31.
        val age = (getUserCurrentAge() + 1).toInt()
        NumberPickerDialog(context, 2131951992, ImageSaver(this, isCompletionAction), age, 122).apply {
            setTitle(context.getString(2131886454))
            show()
        }
    }

    fun showChooseAgeState(isCompletionAction: Boolean) {
        // Ignored while _animating is set, so a tap during a transition does not start a second
        // one.
        if (_animating) {
            return
        }
        _animating = true
        binding.iconView.visibility = View.INVISIBLE
        binding.titleView.visibility = View.INVISIBLE
        val footerTranslationY = ObjectAnimator.ofFloat(binding.footerPanel.root, "translationY", translationOffset, 0f)
        binding.headerLayout.visibility = View.VISIBLE
        val headerTranslationY = ObjectAnimator.ofFloat(binding.headerLayout, "translationY", -translationOffset, 0F)
        val nameViewAlpha = ObjectAnimator.ofFloat(binding.nameView, "alpha", 1F, 0F)
        binding.infoLayout.visibility = View.VISIBLE
        val infoAlpha = ObjectAnimator.ofFloat(binding.infoLayout, "alpha", 0F, 1F)
        val animationSet = AnimatorSet()
        animationSet.play(footerTranslationY)
            .with(headerTranslationY)
            .with(nameViewAlpha)
            .with(infoAlpha)
        // Zero duration makes the switch jump straight to the end values.
        animationSet.duration = if (isCompletionAction){
            animationDuration
        }else{
            0
        }

        animationSet.start()
        animationSet.addListener(DeathViewAnimatorListener(this, 0))
    }

    fun showLiveState(isCompletionAction: Boolean) {
        if (_animating) {
            return
        }
        _animating = true

        (binding.footerPanel.contentView as DeathClock).setTime(0, 0L, 0L)
        timer.stop()

        binding.iconView.visibility = View.INVISIBLE
        binding.titleView.visibility = View.INVISIBLE
        binding.profileView.visibility = View.VISIBLE

        val footerTranslationY = ObjectAnimator.ofFloat(binding.footerPanel.root, "translationY", 0F, translationOffset)
        binding.nameView.visibility = View.VISIBLE

        binding.headerLayout.visibility = View.VISIBLE

        val headerTranslationY = ObjectAnimator.ofFloat(binding.headerLayout, "translationY", 0F, -translationOffset)
        val nameViewAlpha = ObjectAnimator.ofFloat(binding.nameView, "alpha", 0F, 1F)
        val infoAlpha = ObjectAnimator.ofFloat(binding.infoLayout, "alpha", 1F, 0F)
        AnimatorSet().apply {
            play(footerTranslationY)
                    .with(headerTranslationY)
                    .with(nameViewAlpha)
                    .with(infoAlpha)
            duration = if (isCompletionAction){
                animationDuration
            }else{
                0
            }

            start()
            addListener(DeathViewAnimatorListener(this@DeathView, 1))
        }
    }

    // FlipLayout's names for the two states: an age the user picked (countdown shown) or the default one.
    fun showSelectedAge(isCompletionAction: Boolean) = showChooseAgeState(isCompletionAction)

    fun showDefaultAge(isCompletionAction: Boolean) = showLiveState(isCompletionAction)

    @Synchronized
    fun startCountdown() {
        // Does nothing when no lifecycle owner is found in the view tree. Otherwise the update
        // runs on the main thread within that owner's lifecycle scope.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main) { DeathAgeUpdater(this@DeathView).update() }
    }

    companion object {
        @JvmStatic
        fun computeUserCurrentAge(view: DeathView): Double = view.getUserCurrentAge()
    }

}
