/*
 * Holds three optional callbacks on a FrameLayout; each starts null and stays null until a caller
 * assigns it, and @JvmOverloads adds the constructors that XML inflation needs.
 */
package io.belvinor.android.box.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class WidgetAddPurchaseDialogViewForHuawei @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var onProcess: Function0<Any?>? = null
    var onGoVip: Function0<Any?>? = null
    var onCancel: Function0<Any?>? = null
}
