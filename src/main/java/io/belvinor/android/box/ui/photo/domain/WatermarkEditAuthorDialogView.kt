/*
 * Declares a frame-layout dialog view holding two late-set hooks, a close callback and a confirm
 * callback taking two strings; reading either before assignment throws.
 */
package io.belvinor.android.box.ui.photo.domain

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

@SuppressLint("ViewConstructor")
class WatermarkEditAuthorDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var closeClickListener: Function0<Unit>

    lateinit var confirmClickListener: Function2<String, String, Unit>

}
