/*
 * Declares a bare LinearLayout whose lateinit confirm callback must be assigned before it is read;
 * @JvmOverloads adds the constructors that XML inflation calls.
 */
package io.belvinor.android.box.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ShortcutPermissionDialogView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    lateinit var confirmClickListener: Function0<Any?>
}
