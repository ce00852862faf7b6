/*
 * Declares a frame-layout dialog view holding three late-set no-argument hooks, for using the
 * default, editing from the album and closing; each throws if read before assignment.
 */
package io.belvinor.android.box.ui.photo.domain

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

@SuppressLint("ViewConstructor")
class WatermarkEditSignDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var useDefaultClickListener: Function0<Unit>

    lateinit var editFromAlbumClickListener: Function0<Unit>

    lateinit var closeClickListener: Function0<Unit>

}
