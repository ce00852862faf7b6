package io.belvinor.android.box.ui.photo

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

@SuppressLint("ViewConstructor")
class BluetoothHeadsetBgPermissionTipsDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * This must be assigned before it is invoked. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ivCloseClickListener: () -> Unit

    /**
     * Closes the dialog that shows this view (BluetoothTipsDialogHandler's "don't show again" and
     * dismiss buttons); whoever shows the dialog assigns it, like ivCloseClickListener.
     */
    lateinit var onDismiss: () -> Unit
}
