/*
 * Replaces the paint's typeface with Typeface.DEFAULT for both drawing and measuring. Bold or
 * italic that the old face had is simulated with fake bold or a -0.25 skew.
 */
package app.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan : MetricAffectingSpan() {
  val defaultTypeface: Typeface = Typeface.DEFAULT

  fun applyFontStyle(paint: TextPaint) {
    val oldStyle = paint.typeface?.style ?: 0
    // Keeps only the style bits the old face had that DEFAULT lacks.
    val fakeStyle = oldStyle and defaultTypeface.style.inv()
    if ((fakeStyle and 0x01) != 0) {
      paint.isFakeBoldText = true
    }
    if ((fakeStyle and 0x02) != 0) {
      paint.textSkewX = -0.25f
    }
    paint.typeface = defaultTypeface
  }

  override fun updateDrawState(tp: TextPaint) = applyFontStyle(tp)

  override fun updateMeasureState(textPaint: TextPaint) = applyFontStyle(textPaint)
}
