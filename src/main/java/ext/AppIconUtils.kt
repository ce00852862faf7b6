package ext

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

/** Styled attributes of custom views. */
object AppIconUtils {
    /** Reads the view's attributes of the styleable, hands them to the block and recycles them. */
    @JvmStatic
    fun initAttrs(view: View, attrs: AttributeSet?, styleable: IntArray, block: (TypedArray) -> Any?) {
        val typedArray = view.context.obtainStyledAttributes(attrs, styleable)
        try {
            block(typedArray)
        } finally {
            typedArray.recycle()
        }
    }
}
