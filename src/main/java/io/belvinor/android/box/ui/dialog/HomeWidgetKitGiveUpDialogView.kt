package io.belvinor.android.box.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

@SuppressLint("ViewConstructor")
class HomeWidgetKitGiveUpDialogView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * lateinit: calling either listener before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var closeClickListener: () -> Unit
    lateinit var finishListener: () -> Unit
    // Run by the dialog host when the view is shown / hidden.
    var showHandler: () -> Unit = {}
    var hideHandler: () -> Unit = {}
}
