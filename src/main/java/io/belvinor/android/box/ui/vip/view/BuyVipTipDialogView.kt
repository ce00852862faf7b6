/*
 * Frame layout with optional open and cancel callbacks; both stay null until the host sets them,
 * so callers must null-check before invoking them.
 */
package io.belvinor.android.box.ui.vip.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BuyVipTipDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onOpen: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
}
