package signhelper

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.widget.data.ZalbeNiaDbData
import app.widget.sign.RefreshScheduler
import io.belvinor.android.box.R
import time.TimeUtils

/**
 * Render helper of the sign widgets (CommonSign2x2Widget, CommonSign4x2Widget): prepares the stored
 * row for drawing. A weekly or monthly row whose reset time has passed is drawn as a new period
 * (no days signed) with the next reset time RefreshScheduler gives; the row itself is not written.
 */
class SignWidgetRenderHelper {

    private val scheduler = RefreshScheduler()

    fun prepare(data: ZalbeNiaDbData): ZalbeNiaDbData {
        val resetAt = data.nextResetTimeInMilliseconds
        // 0 means the mode never resets (RefreshScheduler.getNextPeriodMillis)
        if (resetAt == 0L || System.currentTimeMillis() < resetAt) return data
        return data.copy(
            signedDays = 0,
            signedTimeInMilliseconds = 0L,
            nextResetTimeInMilliseconds = scheduler.getNextPeriodMillis(data.repeatMode),
        )
    }

    fun prepareData(data: ZalbeNiaDbData): ZalbeNiaDbData = prepare(data)

    /**
     * The 2x2 sign widget's content (CommonSign2x2Widget), drawn the way CommonSign4x2Widget draws
     * its own: the title, then the signed-day count once signed today or once the target is met
     * (the latter marked completed, without the check), else the sign mark; the light look for
     * style 0, the dark one otherwise. The caller captures the view at 155 by 155 dp.
     */
    fun render(context: Context, data: ZalbeNiaDbData): View {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_sign_2x2, null, false)
        val icon = requireChild<ImageView>(view, R.id.icon)
        val checkIcon = requireChild<ImageView>(view, R.id.ic_check)
        val layoutCount = requireChild<View>(view, R.id.layLlCount)
        val tvCompleted = requireChild<TextView>(view, R.id.tvCompleted)
        val tvCountUnit = requireChild<TextView>(view, R.id.tvCountUnit)
        val tvCount = requireChild<TextView>(view, R.id.tvCount)
        val tvSignMark = requireChild<TextView>(view, R.id.tvSignMark)
        val tvCountLabel = requireChild<TextView>(view, R.id.tvCountLabel)
        val tvTitle = requireChild<TextView>(view, R.id.tvTitle)

        val customFont = Typeface.createFromAsset(context.assets, "fonts/Muyao-Softbrush.ttf")
        val light = data.selectedStyle == 0
        val textColor = context.getColor(if (light) R.color.sign_widget_highlighted_white else R.color.sign_widget_highlighted_dark)
        listOf(tvTitle, tvCountUnit, tvCount, tvCountLabel, tvSignMark, tvCompleted).forEach {
            it.paint.typeface = customFont
        }
        listOf(tvTitle, tvCount, tvCountUnit, tvCountLabel, tvSignMark).forEach { it.setTextColor(textColor) }
        tvTitle.text = data.title

        val signedDays = data.signedDays
        if (signedDays >= data.target) {
            layoutCount.visibility = View.VISIBLE
            tvSignMark.visibility = View.GONE
            tvCompleted.visibility = View.VISIBLE
            tvCount.text = signedDays.toString()
            checkIcon.visibility = View.GONE
            icon.setImageResource(if (light) R.drawable.bg_sign_widget_trans_count else R.drawable.bg_sign_widget_bright_count)
        } else if (TimeUtils.isToday(data.signedTimeInMilliseconds) && signedDays > 0) {
            tvSignMark.visibility = View.GONE
            tvCompleted.visibility = View.GONE
            layoutCount.visibility = View.VISIBLE
            tvCount.text = signedDays.toString()
            checkIcon.setImageResource(if (light) R.drawable.widget_check_sign_count_w else R.drawable.widget_check_sign_count_d)
            checkIcon.visibility = View.VISIBLE
            icon.setImageResource(if (light) R.drawable.bg_sign_widget_trans_checked else R.drawable.bg_sign_widget_bright_checked)
        } else {
            tvSignMark.visibility = View.VISIBLE
            tvCompleted.visibility = View.GONE
            layoutCount.visibility = View.GONE
            checkIcon.setImageResource(if (light) R.drawable.widget_check_sign_today_w else R.drawable.widget_check_sign_today_d)
            checkIcon.visibility = View.VISIBLE
            tvSignMark.text = context.getString(R.string.sign)
            icon.setImageResource(if (light) R.drawable.bg_sign_widget_trans_uncheck else R.drawable.bg_sign_widget_bright_uncheck)
        }
        return view
    }

    /** A child of the inflated layout, failing with the resource name when it is missing (as CommonSign4x2Widget does). */
    private fun <T : View> requireChild(view: View, id: Int): T =
        ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
