/*
 * Shows an age as rolling digits beside a separate label, both in a bundled font. Each userAge
 * assignment is passed to the rolling view, which animates to the new string. The init block
 * scales the text sizes and the label's end margin to the screen width once, at construction.
 */
package io.belvinor.android.box.ui.birth.view

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.charpool.CharPoolGenerator
import app.common2.DimenUtils
import app.util4.roundFloat
import app.viewability.ScreenMetrics
import app.viewbinding.BirthAnimationAgeBinding
import com.yy.mobile.rollingtextview.RollingTextView

class BirthAnimationAgeView(context: Context) : LinearLayout(context, null, 0) {
  private val binding = BirthAnimationAgeBinding.inflate(LayoutInflater.from(context), this@BirthAnimationAgeView, true)

  var userAge: String = ""
    @Synchronized
    set(value) {
      field = value
      (this.binding.rollingTxv as RollingTextView).setText(value)
    }

  init {
    val assets = context.assets

    val typeface = Typeface.createFromAsset(assets, "fonts/Slideqiuhong-Regular.otf")

    // Scale factor relative to a 375dp wide design
    val screenWidth = ScreenMetrics.getScreenWidth() / DimenUtils.dipIntToPxFloat(context, 375)

    (this.binding.rollingTxv as RollingTextView).apply{
      // Worked example: on a screen exactly 375dp wide the factor is 1.0 and the digits are 40dp;
      // on one 1.5 times wider they become 60dp, keeping the design's proportions.
      setTextSize(TypedValue.COMPLEX_UNIT_DIP, screenWidth * 40)

      setAnimationDuration(300)

      setCharStrategy(CharPoolGenerator())

      setTypeface(typeface)

      minimumWidth

      val ageView = binding.tvAge as TextView

      ageView.setTypeface(typeface)

      ageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, screenWidth * 40)

      val layoutParams = ageView.layoutParams as FrameLayout.LayoutParams

      layoutParams.setMarginEnd((screenWidth * 30).roundFloat)

      // Reassigning the params is what makes the changed margin take effect in layout.
      ageView.layoutParams = layoutParams
    }
  }

}
