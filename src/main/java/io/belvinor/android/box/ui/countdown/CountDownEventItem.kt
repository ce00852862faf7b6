/*
 * Shows one countdown event row. The view-binding layout is inflated into this FrameLayout,
 * setLabel fills its four texts, and setColor paints them and the more icon in one color.
 */
package io.belvinor.android.box.ui.countdown

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import io.belvinor.android.box.R
import io.belvinor.android.box.databinding.ItemCountDownEventListBinding

@SuppressLint("ViewConstructor")
class CountDownEventItem(
    context: Context
) : FrameLayout(context, null, 0) {

    val binding = ItemCountDownEventListBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Day count and event name are set to fake-bold once at construction, so later text
        // changes keep that weight.
        binding.tvDate.paint.isFakeBoldText = true
        binding.tvContent.paint.isFakeBoldText = true
    }

    /**
     * Shows one event: the day count large with its unit below, the name beside it and the date
     * under the name.
     */
    fun setLabel(eventName: String, eventDate: String, day: String) {
        binding.tvDate.text = day
        // The unit comes from a single string resource, whatever the count.
        binding.tvTime.text = context.getString(R.string.day)
        binding.tvContent.text = eventName
        binding.tvLabel.text = eventDate
    }

    fun setColor(@ColorInt color: Int) {
        binding.ivMore.imageTintList = ColorStateList.valueOf(color)
        binding.tvDate.setTextColor(color)
        binding.tvTime.setTextColor(color)
        binding.tvContent.setTextColor(color)
        binding.tvLabel.setTextColor(color)
    }
}
