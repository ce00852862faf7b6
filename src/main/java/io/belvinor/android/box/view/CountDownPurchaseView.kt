/*
 * Shows a countdown banner for a limited purchase offer, inflated from layout_count_down_purchase.
 * The constructor fixes start and end moments. Before the end, it shows the countdown container
 * and starts a one-second repeating WidgetTimerTask; after the end, it goes straight to
 * showPurchaseState. The task is cancelled on detach and started again on attach while the end is
 * still ahead. Displayed values change through updateDays and updateTime.
 */
package io.belvinor.android.box.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.actions.ViewAction
import app.explore3.ImageHelper.createGradientDrawableWithColors
import app.scheduler.WidgetTimerTask
import app.viewbinding.CountDownPurchaseBinding
import lyric.CountDownTickRunnable
import app.viewhelpers.ViewHelpers
import io.belvinor.android.box.R
import java.util.Calendar
import java.util.Timer

class CountDownPurchaseView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Inflated with attachToRoot false so the returned view is the layout's own root, which
        // bind expects; it is then added by hand.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_count_down_purchase, this, false)
        addView(view)

        binding = CountDownPurchaseBinding.bind(view)

        // Calendar.set does not clear milliseconds, so both moments keep the current millisecond.
        startTime = Calendar.getInstance().apply { set(2023, 10, 23, 23, 59, 59) }
        endTime = Calendar.getInstance().apply { set(2023, 10, 26, 23, 59, 59, ) }

        ViewHelpers.bindAction(this, ViewAction(20))
        // Only the end moment decides the state here. Before it, layBlack5 is shown and the images
        // and text are hidden; otherwise no timer is started.
        if (System.currentTimeMillis() < endTime.timeInMillis) {
            startTimer()
            with(binding) {
                root.setBackgroundResource(R.drawable.bgd_offer_ended)
                imageView1.visibility = View.GONE
                imageView2.visibility = View.GONE
                layBlack5.visibility = View.VISIBLE
                textView.visibility = View.GONE
                imageView1.visibility = View.GONE
                imageView2.visibility = View.GONE
            }

        } else {
            showPurchaseState()
        }
    }
    /**
     * Gives secondContainer a right-to-left two-colour purple gradient, passing Float.MAX_VALUE
     * for both float arguments. It reverses the constructor's visibility, showing the images and
     * text and hiding layBlack5.
     */
    fun showPurchaseState() {
        binding.apply {
            secondContainer.background = createGradientDrawableWithColors(
                Float.MAX_VALUE,
                Float.MAX_VALUE,
                intArrayOf(context.getColor(R.color.purple_purchase_offer_start), context.getColor(R.color.purple_purchase_offer_end)),
                GradientDrawable.Orientation.RIGHT_LEFT

            )

            imageView2.visibility = View.VISIBLE
            imageView1.visibility = View.VISIBLE
            textView.visibility = View.VISIBLE
            layBlack5.visibility = View.GONE
        }
    }

    /**
     * One Timer per view; detaching cancels only the task, so the same Timer can take a new task
     * on reattach.
     */
    val timer = Timer()

    private var timerTask: WidgetTimerTask? = null

    private fun startTimer() {
        // No initial delay and a 1000 ms period; fixed-rate scheduling runs late ticks back to
        // back to catch up.
        timerTask = WidgetTimerTask(this, 5).also { timer.scheduleAtFixedRate(it, 0, 1000) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The null check stops the task started in the constructor from being scheduled a second
        // time on the first attach.
        if (timerTask == null && System.currentTimeMillis() < endTime.timeInMillis) {
            startTimer()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling and clearing the task lets onAttachedToWindow start a fresh one; purge
        // removes the cancelled task from the timer queue.
        timerTask?.cancel()
        timerTask = null
        timer.purge()
        super.onDetachedFromWindow()
    }

    val endTime: Calendar

    val startTime: Calendar

    val binding: CountDownPurchaseBinding

    /** Before the offer starts only the whole days left are shown. */
    fun updateDays(days: Long) {
        binding.tvDay.visibility = View.VISIBLE
        binding.tvDay.text = days.toString()
    }

    /** Inside the offer the time left is shown as hours:minutes:seconds. */
    fun updateTime(hours: Long, minutes: Long, seconds: Long) {
        // The runnable runs directly on the calling thread rather than being posted.
        CountDownTickRunnable(this, hours, minutes, seconds).run()
    }
}
