/*
 * A form for creating or editing a countdown event. It has a name field capped at 10 characters
 * with line breaks filtered out, a target date chosen through a DatePickerDialog and, in negative
 * mode only, a repeat mode chosen from an action sheet. The date and the repeat label exist only
 * as text in thirdTextView and textView. setData prefills them, and onDateSet and the sheet's item
 * click overwrite them. The confirm button reads them back into a CountDownEventDbData for
 * onConfirm, so call setData after creating the view and before the user can confirm.
 */
package io.belvinor.android.box.ui.dialog

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.view.LayoutInflater
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import common.dipIntToPxFloat
import common.dipIntToPxInt
import common.dipToPxFloat
import common.dipToPxInt
import app.widget.data.CountDownEventDbData
import io.belvinor.android.box.R
import app.layout.PaddingSpec
import shape.all
import shape.toCornerRadii
import app.viewbinding.DialogHostBinding
import app.explore3.CharExcludeFilter
import app.explore3.ImageHelper
import app.explore3.dateFormat
import app.explore3.setClickListenerSafe
import app.web.ActionSheetDialog
import app.web.PopupState
import java.util.Calendar

class EditEventDialogView(
    context: Context,
    private val negativeMode: Boolean,
) : LinearLayout(context, null, 0), DatePickerDialog.OnDateSetListener {

    /**
     * setMode matches on these two keys; any other string leaves the repeat controls' visibility
     * as the layout set it.
     */
    companion object {
        private const val MODE_POSITIVE = "mode_positive"
        private const val MODE_NEGATIVE = "mode_negative"
    }

    private val binding = DialogHostBinding.inflate(LayoutInflater.from(context), this)

    // This layout's views in the shared binding's slots (type 1).
    private val DialogHostBinding.etName get() = contentView as EditText
    private val DialogHostBinding.flRepeatInfo get() = frameLayout
    private val DialogHostBinding.flTargetDate get() = firstLayout
    private val DialogHostBinding.frameLayout1 get() = secondLayout
    private val DialogHostBinding.textView get() = titleView
    private val DialogHostBinding.tvCancel get() = cancelView
    private val DialogHostBinding.tvConfirm get() = firstTextView
    private val DialogHostBinding.tvMode get() = secondTextView

    /** Positive mode counts down to a date, so only dates from today on can be picked. */
    val futureOnly: Boolean get() = !negativeMode

    /**
     * Called from the confirm button with a freshly built event; the type is nullable, but the
     * shown call site always passes a non-null value.
     */
    var onConfirm: ((CountDownEventDbData?) -> Unit)? = null
    /**
     * Only invoked by the cancel button; the view does not hide or dismiss itself.
     */
    var onCancel: (() -> Unit)? = null
    var dateListener: ActionSheetDialog? = null
    // the repeat-mode picker the flRepeatInfo click shows
    lateinit var repeatModeDialog: ActionSheetDialog

    init {
        orientation = VERTICAL
        val p = context.dipIntToPxInt(20)
        setPadding(p, p, p, p)
        // Runs once: the repeat label and row are shown only when negativeMode is true, and
        // nothing later changes them.
        setMode(if (negativeMode) MODE_NEGATIVE else MODE_POSITIVE)
        // 取消按钮
        binding.tvCancel.background = ImageHelper.createRoundedDrawable(
            R.color.bg_transparent,
            R.color.bg_line,
            12f,
            1f,
            16,
        )
        binding.tvConfirm.background = ImageHelper.createRoundedDrawable(
            R.color.black,
            0,
            12f,
            0f,
            28,
        )
        binding.flTargetDate.background = ImageHelper.createRoundedDrawable(
            R.color.bg_dialog2,
            0,
            12f,
            0f,
            28
        )
        binding.flRepeatInfo.background = ImageHelper.createRoundedDrawable(
            R.color.bg_dialog2,
            0,
            12f,
            0f,
            28
        )
        // 虚线边框
        binding.frameLayout1.background = GradientDrawable().apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            shape = GradientDrawable.RECTANGLE
            // One 12dp radius for every corner, expanded by toCornerRadii into the per-corner
            // array GradientDrawable takes.
            cornerRadii = PaddingSpec()
                .apply { all = context.dipIntToPxFloat(12) }
                .toCornerRadii()
            // A 2dp stroke drawn as 6dp dashes separated by 3dp gaps, all converted from dp to
            // pixels.
            val dashWidth = context.dipToPxFloat(6f)
            val dashGap = context.dipToPxFloat(3f)
            setStroke(
                /* width = */ context.dipToPxInt(2f),
                /* color = */ ContextCompat.getColor(context, R.color.sub2),
                /* dashWidth = */ dashWidth,
                /* dashGap = */ dashGap
            )
        }
        // 过滤
        binding.etName.filters = arrayOf(
            InputFilter.LengthFilter(10),
            CharExcludeFilter(charArrayOf('\n', '\r'))
        )

        background = ImageHelper.createRoundedDrawable(
            R.color.bg_transparent,
            0,
            12f,
            0f,
            28
        )

        // The picker always opens on today's date, not on the date already shown; the choice comes
        // back through onDateSet.
        binding.flTargetDate.setClickListenerSafe {
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                context,
                this@EditEventDialogView,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // Resolved once at init; list order is the index the sheet reports, e.g. position 0 is
        // repeat_forever and 4 is no_repeat.
        val items = listOf(
            context.getString(R.string.repeat_forever),
            context.getString(R.string.repeat_one_month),
            context.getString(R.string.repeat_one_week),
            context.getString(R.string.repeat_one_year),
            context.getString(R.string.no_repeat),
        )
        binding.flRepeatInfo.setClickListenerSafe {
            // One row per repeat label; a tap shows the chosen label, which is itself what gets
            // saved as repeatMode on confirm.
            val state = PopupState()
            state.title = ""
            state.message = ""
            state.items = ArrayList<Any?>(items)
            state.cancelable = true
            // The sheet passes the row as Any?; the cast requires an Int within the bounds of
            // items, otherwise it throws.
            state.itemClickAction = { position: Any? ->
                binding.textView.text = items[position as Int]
                repeatModeDialog.dismiss()
            }
            repeatModeDialog = ActionSheetDialog(context, state)
            repeatModeDialog.show()
        }

        binding.tvCancel.setClickListenerSafe {
            onCancel?.invoke()
        }

        binding.tvConfirm.setClickListenerSafe {
            // 确定，如果有名字，就返回，没有名字就不关闭弹窗
            val name = binding.etName.text.toString()
            if (name.isNotEmpty()) {
                // Date and repeat mode are copied verbatim from the displayed text, so in positive
                // mode repeatMode is whatever label setData left in the hidden textView.
                val event = CountDownEventDbData(
                    eventName = name,
                    eventDate = binding.thirdTextView.text.toString(),
                    repeatMode = binding.textView.text.toString(),
                )
                onConfirm?.invoke(event)
            }
        }
    }

    private fun setMode(mode: String) {
        when (mode) {
            MODE_POSITIVE -> {
                // 隐藏周期
                binding.tvMode.isVisible = false
                binding.flRepeatInfo.isVisible = false
            }
            MODE_NEGATIVE -> {
                // 显示周期
                binding.tvMode.isVisible = true
                binding.flRepeatInfo.isVisible = true
            }
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // DatePicker months are zero-based like Calendar's, so the value passes straight through:
        // picking 5 March gives month 2. Hours and minutes stay at the current time; only the
        // formatted date is shown.
        calendar.set(year, month, dayOfMonth)
        binding.thirdTextView.text = dateFormat.format(calendar.time)
    }

    /**
     * CountDownEventDbData? 为null则是新增，为object则是编辑
     */
    fun setData(eventData: CountDownEventDbData?) {
        if (eventData == null) {
            binding.tvConfirm.text = context.getString(R.string.event_add_event2)
        } else {
            binding.tvConfirm.text = context.getString(R.string.event_mode_edit2)
        }
        // For a new event this passes null, which TextView treats as empty text, clearing the
        // name.
        binding.etName.setText(eventData?.eventName)
        // A new event starts with today's formatted date, so confirming without opening the picker
        // saves today.
        binding.thirdTextView.text = eventData?.eventDate ?: dateFormat.format(Calendar.getInstance().time)
        // Defaults to the no_repeat label, which positive mode keeps because its picker row is
        // hidden.
        binding.textView.text = eventData?.repeatMode ?: context.getString(R.string.no_repeat)
    }
}
