/*
 * A LinearLayout that inflates a row with one SwitchView, gives the row a rounded background,
 * shows the switch in the state AppPrefs holds under key_standby_is_open and sends its clicks to a
 * ClickHandler built from the binding and context.
 */
package io.belvinor.android.box.standby.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.github.iielse.switchbutton.SwitchView
import app.viewbinding.CameraBinding
import app.explore3.AppPrefs
import app.explore3.ImageHelper
import app.settings.ClickHandler

/** 待机屏开关 */
class StandbySettingView : LinearLayout {

  constructor(context: Context, attr: AttributeSet?) : super(context, attr, 0)

  init {
    // Inflated without attaching so the layout's own root comes back for the lookup and cast
    // below; addView then attaches it.
    val view =
        LayoutInflater.from(context)
            .inflate(2131558910, this, false)
            .also { addView(it) }

    val switchTag =
        ViewBindings.findChildViewById<SwitchView>(view, 2131363705)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131363705)
            )
    val root = view as LinearLayout
    val binding = CameraBinding(root, switchTag, 12)

    root.background = ImageHelper.createRoundedDrawable(2131100897, 0, Float.MAX_VALUE, 0.0f, 28)

    switchTag.setOpened(AppPrefs.getPref(true, "key_standby_is_open"))
    switchTag.setOnClickListener(ClickHandler(4, binding, context))
  }
}
