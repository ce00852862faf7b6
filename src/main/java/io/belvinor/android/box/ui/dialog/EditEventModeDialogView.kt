/*
 * Bare LinearLayout whose only additions are two nullable callbacks, onPositive and onNegative,
 * null until a host assigns them.
 */
package io.belvinor.android.box.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class EditEventModeDialogView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : LinearLayout(context, attrs, defStyle) {

    var onPositive: (() -> Unit)? = null
    var onNegative: (() -> Unit)? = null
}
