/*
 * A LinearLayout that holds confirm and cancel click callbacks, both lateinit.
 */
package io.belvinor.android.box.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import callbacks.ClickCallback

class AgreementDialogView
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : LinearLayout(context, attrs, defStyleAttr) {
        // Reading either callback before it is assigned throws
        // UninitializedPropertyAccessException.
        lateinit var confirmClickListener: ClickCallback

        lateinit var cancelClickListener: ClickCallback
    }
