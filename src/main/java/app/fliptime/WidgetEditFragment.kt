package app.fliptime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.widget.content.PageType
import app.explore3.ImageHelper
import app.ui.binding.BaseBindingFragment
import app.viewbinding.ColorBarBinding
import io.belvinor.android.box.R

class WidgetEditFragment : BaseBindingFragment<ColorBarBinding>() {

    val viewModel: ClockViewModel by viewModels()

    /**
     * 1 selects the first label and panel; every other value selects the second.
     */
    var displayMode = 1
    var nameText = ""
    var contentText = ""
    /**
     * -1 until a style is chosen; passed unchanged to the background update.
     */
    var styleId = -1

    /** The time widget row this page edits: the "id" argument (position), -1 for a new widget. */
    val widgetId: Int
        get() = position

    /** The text colour picked on the colour bar (ColorBarView); -1 until one is picked, as a saved row keeps it. */
    @JvmField
    var textColor = -1

    override fun createBindingCallback(): (ColorBarBinding) -> Any? = WidgetConfigHandler(this, 3)

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ColorBarBinding {
        return WidgetSettingBindingInflater
    }


    /**
     * Tracking reads the fields at send time, so edits made before then are reported.
     */
    override fun fillTrackingData(): (Any?) -> Any? = WidgetConfigHandler(this, 4)

    override fun defaultPageName(): PageType {
        return PageType.COMMON_WIDGET_EDIT
    }


    override fun loadData(forceReload: Boolean) {
        // The flag passed in is ignored; the base load always runs as a forced reload before the
        // widget data is observed.
        super.loadData(true)
        loadWidgetData()
    }

    override fun createAltTrackingParams(): (Bundle) -> Any? = WidgetConfigHandler(this, 2)

    fun loadWidgetData() {
        // Observing with the fragment as owner stops updates once it is destroyed; each emission
        // applies the stored row's face and colour (none stored: the current displayMode).
        viewModel.getWidgetData(widgetId).observe(this) {
            WidgetConfigHandler(this, 0).invoke(it)
        }
    }

    // Mode 1 highlights the first label and shows the first content panel; any other mode the second.
    fun applyStyle(view: ColorBarBinding, style: Int) {
        // Stored before styling so later reads, such as the background update, see the mode last
        // shown.
        displayMode = style
        if (displayMode == 1) {
            view.labelEight.background = ImageHelper.createRoundedDrawable(
                R.color.white, 0, 12f
            )
            view.labelNine.background = ImageHelper.createRoundedDrawable(
                R.color.func_bg_0, 0, 12f
            )
            view.labelEight.setTextColor(rootContext.getColor(R.color.td_text_0))
            view.labelNine.setTextColor(rootContext.getColor(R.color.text_0))
            view.rlContent1.visibility = View.VISIBLE
            view.rlContent2.visibility = View.GONE
        } else {
            view.labelEight.background = ImageHelper.createRoundedDrawable(
                R.color.func_bg_0, 0, 12f
            )
            view.labelNine.background = ImageHelper.createRoundedDrawable(
                R.color.white, 0, 12f
            )
            view.labelEight.setTextColor(rootContext.getColor(R.color.text_0))
            view.labelNine.setTextColor(rootContext.getColor(R.color.td_text_0))
            view.rlContent1.visibility = View.GONE
            view.rlContent2.visibility = View.VISIBLE
        }
    }
}
