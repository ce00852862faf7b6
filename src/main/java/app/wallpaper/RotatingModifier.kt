/*
 * Supplies a rotation modifier shaped as a three-argument function whose arguments are ignored;
 * each call reads state, rotating by angle only while isSpinning is true, else 0 degrees.
 */
package app.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

class RotatingModifier(
    private val isSpinning: MutableState<Boolean>,
    private val angle: State<Float>,
    ) : Function3<Any?, Any?, Any?, Any?>  {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Modifier {
        return Modifier.rotate(if (isSpinning.value) angle.value else 0f)
    }
}
