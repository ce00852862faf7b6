/*
 * Shows an AlertDialog that wraps a NumberPicker and passes the chosen number to a FlipMarker
 * callback when the positive button is pressed. onValueChange copies each picker change into
 * selectNum, and onClick reads that field. The callback therefore gets the last value the user
 * scrolled to, or maxValue if the picker was never moved.
 */
package io.belvinor.android.box.ui.birth.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import app.ui.flip.FlipMarker
import io.belvinor.android.box.R

open class NumberPickerDialog(
    context: Context, theme: Int,
    private val mCallBack: FlipMarker?, selectNum: Int,
    maxValue: Int
) : AlertDialog(context, theme), DialogInterface.OnClickListener,
    NumberPicker.OnValueChangeListener {
    private var numberPicker: NumberPicker
    /**
     * Holds the value the positive button sends; it starts at maxValue, the same as the picker's
     * initial value, and is replaced on each picker change.
     */
    private var selectNum: Int
    private var title = ""

    init {
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(2131886788), this)
        setIcon(0)
        val inflater = this.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(2131558886, null)
        setView(view)

        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(2131886788), this)
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(2131886774), this)

        // The !! makes construction throw a NullPointerException if the inflated layout has no
        // view with this id.
        numberPicker = view.findViewById<NumberPicker>(R.id.numberPicker)!!
        // Blocking descendant focus keeps the picker's child views, including its text field, from
        // taking focus.
        numberPicker.descendantFocusability = ViewGroup
            .FOCUS_BLOCK_DESCENDANTS
        // The constructor's selectNum argument becomes the lower bound; for selectNum 1 and
        // maxValue 100, the range is 1..100 and the picker starts at 100.
        val minValue: Int = selectNum
        this.selectNum = maxValue
        numberPicker.minValue = minValue
        numberPicker.maxValue = maxValue
        numberPicker.value = maxValue
        numberPicker.setOnValueChangedListener(this)
    }

    override fun onClick(
        arg0: DialogInterface, which: Int
    ) {
        when (which) {
            // With a null callback, the positive button does nothing here; AlertDialog buttons
            // dismiss the dialog on their own after this listener returns.
            DialogInterface.BUTTON_POSITIVE -> if (mCallBack != null) {
                mCallBack.callBack(selectNum)

            }

            DialogInterface.BUTTON_NEGATIVE -> {
                dismiss()
                return
            }
        }
    }

    fun updateDate(year: Int, month: Int, dayOfMonth: Int) {

    }

    fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(): Bundle {
        return super.onSaveInstanceState()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        selectNum = newVal
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // toString() on a null title stores the text "null".
        this.title = title.toString()
    }

}
