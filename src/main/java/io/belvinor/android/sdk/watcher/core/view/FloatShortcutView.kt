/*
 * A FrameLayout with the three standard view constructors, so it can be inflated from XML or built
 * in code.
 */
package io.belvinor.android.sdk.watcher.core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FloatShortcutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
