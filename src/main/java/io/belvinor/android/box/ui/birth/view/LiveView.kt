/*
 * Hosts the birth/age clock panel: it inflates its layout into itself, styles and wires its
 * buttons at construction, and switches between an expanded running state and a collapsed stopped
 * state. expand() and collapse() both check and set the shared hasStarted flag, so only the first
 * call of either one plays its slide-and-fade animation. On every call, expand() also starts an
 * age update on the view tree's lifecycle scope, forces the running layout and starts the ticker.
 * collapse() stops the clock and zeroes its hands before animating the title and hint back in.
 */
package io.belvinor.android.box.ui.birth.view

import app.settings.ActionDispatcher
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.flip.LiveAgeUpdater
import app.ui.flip.LiveViewAnimatorListener
import app.ui.flip.LiveViewClickHandler
import clock.AccountCenter
import com.google.android.gms.common.api.internal.o0Oo0oo_2
import app.explore3.AppPrefs
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import databinding.ViewLiveBinding
import app.common2.DimenUtils
import app.explore.actions.ExploreActionHandler
import io.belvinor.android.box.ui.birth.clock.CustomClock
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.language.ui.LocaleUtils

class LiveView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * The layout is inflated with attachToRoot false, so inflate returns the layout's own root,
     * which is then added to this view and bound.
     */
    val binding: ViewLiveBinding = ViewLiveBinding.bind(
        LayoutInflater.from(context).inflate(2131558870, this, false).also {
            addView(it)
        })

    init {
        // Read only once, at construction, so a later change to the preference does not update the
        // button's enabled state or the text color set below.
        val isLive: Boolean =
            AppPrefs.getPref(true, "key_is_death_clock_opened")
        binding.yourLifeButton.background =
            ImageHelper.createRoundedDrawable(
                2131100884, 2131099726, 30f, 0.5f
            )
        val drawable = ImageHelper.createRoundedDrawable(
            2131100884, 2131099726, 30f, 0.5f
        )
        binding.deathButton.background = drawable

        // 点击事件
        val eventHandler = ExploreActionHandler(context, 8)
        binding.yourLifeButton.setClickListenerSafe(eventHandler)

        // The life button is only shown for the Chinese locale
        binding.yourLifeButton.visibility = if (LocaleUtils.isChineseLocale()) View.VISIBLE else View.GONE

        // Set click listeners
        binding.ivChooseDateButton.setClickListenerSafe(LiveViewClickHandler(this, 0))
        // All three handlers share this view and differ only in the integer passed to
        // LiveViewClickHandler.
        binding.dateButton.setClickListenerSafe(LiveViewClickHandler(this, 1))
        binding.deathButton.setClickListenerSafe(LiveViewClickHandler(this, 2))

        // The death button is only enabled while the death clock is opened
        binding.deathButton.isEnabled = isLive

        // Set death text color
        val dateColor = if (isLive) {
            // Uses the same isLive flag that enables the death button, so the text color and the
            // enabled state are chosen together.
            context.getColor(2131100094)
        } else {
            context.getColor(2131099967)
        }
        binding.tvDeath.setTextColor(dateColor)
    }

    companion object {
        fun createSubtitle(
            view: LiveView,
            subtitle: String,
            desc: String
        ): SpannableString {
            // trimIndent removes the common indentation and the blank first and last lines,
            // leaving "$subtitle\n$desc"; for subtitle "Age" and desc "31" the text is 6
            // characters long.
            val spannble = SpannableString(
                """
              $subtitle
              $desc
              """.trimIndent()
            )

            val footerAppearanceSpan = TextAppearanceSpan(view.context, 2131952274)
            // The span starts desc.length characters before the end, so it covers only desc; in
            // the example it runs from 4 to 6, which is "31".
            spannble.setSpan(footerAppearanceSpan, spannble.length - desc.length, spannble.length, 33)
            return spannble
        }
    }

    /**
     * The first of expand() or collapse() sets this, and after that neither of them plays its
     * animation again.
     */
    var hasStarted = false
    var onDate: (() -> Unit)? = null
    var onDeathButton: (() -> Unit)? = null
    var birthDate: Date? = null
    var age = 0.0
    /**
     * collapse() reads this: when it is true, the age view fades out and the date, choose-date and
     * life buttons are hidden; when it is false, only the clock, title and hint animate.
     */
    var hasUserData = false
    private val animationDuration: Long = 1000
    var lastTime: Long = 0
    var needUpdateUserAge = true
    /**
     * 20 dp converted to pixels for this context; the clock and the title move by this distance in
     * opposite directions.
     */
    private val slideDistance: Float = DimenUtils.dipIntToPxFloat(context, 20)
    /**
     * Built around an ActionDispatcher bound to this view, with delayMillis set to 400; expand()
     * calls start() on it each time it runs.
     */
    val ticker = o0Oo0oo_2(ActionDispatcher(this, 17)).apply {
        delayMillis = 400
    }

    fun expand() {
        if (!hasStarted) {
            hasStarted = true
            val clockView: CustomClock = binding.clock
            val ageView: UserAgeView = binding.userAgeView

            // The clock rises from slideDistance below its place while the title drops from
            // slideDistance above, and both end at translation 0.
            val wobble = ObjectAnimator.ofFloat(clockView, "translationY", slideDistance, 0f)
            val titleViewAnimation = ObjectAnimator.ofFloat(binding.birthTitle, "translationY", -slideDistance, 0f)
            // The hint and the age view are made visible first, so the hint's fade from 1 to 0 and
            // the age view's fade from 0 to 1 can both be seen.
            binding.hintLayout.visibility = View.VISIBLE
            val mGoneAnimation = ObjectAnimator.ofFloat(binding.hintLayout, "alpha", 1f, 0f)
            ageView.visibility = View.VISIBLE
            val ageViewAnimation = ObjectAnimator.ofFloat(ageView, "alpha", 0f, 1f)

            val animSet = AnimatorSet()
            animSet.play(wobble).with(titleViewAnimation).with(mGoneAnimation).with(ageViewAnimation)
            animSet.duration = animationDuration
            animSet.start()
            animSet.addListener(LiveViewAnimatorListener(this, 0))
        }

        // This runs only when the view is attached under a LifecycleOwner, and the update is tied
        // to that owner's lifecycleScope; without one, it is skipped, but the running state and
        // the ticker below still apply.
        findViewTreeLifecycleOwner()?.lifecycleScope?.let {
            it.launch(Dispatchers.Main) { LiveAgeUpdater(this@LiveView).update() }
        }

        // Called outside the hasStarted check, so every expand() forces the running layout even
        // when no animation plays.
        showRunningState()

        ticker.start()
    }

    fun collapse(animate: Boolean) {
        if (!hasStarted) {
            hasStarted = true
            val clockView: CustomClock = binding.clock
            val ageView: UserAgeView = binding.userAgeView
            val hintLayout = binding.hintLayout
            val birthTitle = binding.birthTitle

            // The clock is stopped before its hands are zeroed, and postInvalidate schedules a
            // redraw so the zeroed angles appear.
            clockView.updateState(AccountCenter.eQ_CLOCK_STOP)
            // Reset the clock hands to zero
            val hands = clockView.clockState
            hands.hourAngle = 0
            hands.minuteAngle = 0
            hands.secondAngle = 0f
            clockView.postInvalidate()

            // The reverse of expand(): the clock moves out to slideDistance, the title moves to
            // -slideDistance, and the hint fades from 0 to 1.
            val wobble = ObjectAnimator.ofFloat(clockView, "translationY", 0f, slideDistance)
            birthTitle.visibility = View.VISIBLE
            val titleViewAnimation = ObjectAnimator.ofFloat(birthTitle, "translationY", 0f, -slideDistance)
            hintLayout.visibility = View.VISIBLE
            val mGoneAnimation = ObjectAnimator.ofFloat(hintLayout, "alpha", 0f, 1f)

            val animSet = AnimatorSet()
            if (!hasUserData) {
                animSet.play(wobble).with(titleViewAnimation).with(mGoneAnimation)
            } else {
                ageView.visibility = View.VISIBLE
                val ageViewAnimation = ObjectAnimator.ofFloat(ageView, "alpha", 1f, 0f)
                binding.dateButton.visibility = View.GONE
                binding.ivChooseDateButton.visibility = View.GONE
                binding.yourLifeButton.visibility = View.GONE
                animSet.play(wobble).with(titleViewAnimation).with(mGoneAnimation).with(ageViewAnimation)
            }
            // With animate false the duration is 0, so the views jump to their end values but
            // still go through the same animator set and listener.
            animSet.duration = if (animate) animationDuration else 0
            animSet.start()
            animSet.addListener(LiveViewAnimatorListener(this, 1))
        }
    }

    /**
     * Sets the expanded layout's visibility directly, with no animation; the life button is only
     * ever shown here, for the Chinese locale, and in other locales it keeps its current
     * visibility.
     */
    fun showRunningState() {
        binding.birthTitle.visibility = View.GONE
        binding.dateButton.visibility = View.VISIBLE
        binding.ivChooseDateButton.visibility = View.VISIBLE
        if (LocaleUtils.isChineseLocale()) {
            binding.yourLifeButton.visibility = View.VISIBLE
        }
        binding.hintLayout.visibility = View.GONE
        binding.userAgeView.visibility = View.VISIBLE
        binding.clock.updateState(AccountCenter.eQ_CLOCK_RUNNING)
    }

    /**
     * Read from preferences on every access, giving an empty string when nothing has been stored.
     */
    val userBirthTime: String
        get() = AppPrefs.getPref("", "key_user_birth_time")
}
