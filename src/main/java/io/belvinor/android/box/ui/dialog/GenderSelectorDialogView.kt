/*
 * Plain FrameLayout that only carries a nullable Lifecycle and a nullable onSuccess callback, both
 * null until the host sets them.
 */
package io.belvinor.android.box.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle

class GenderSelectorDialogView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    var lifecycle: Lifecycle? = null
    var onSuccess: (() -> Unit)? = null
}
