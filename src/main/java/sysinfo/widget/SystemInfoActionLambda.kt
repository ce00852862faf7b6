/*
 * For each kind, produces either a log message about the fragment or the action that opens
 * WidgetEditFragment inside FragHubActivity. The editor action passes its extras through the hub
 * bundle. It uses the fragment's own widget details only when the type is in
 * DarkThemeStyles.widgetTypes and isFromMiuiWidget is false. Otherwise it falls back to a fixed
 * dark, medium system-info widget.
 */
package sysinfo.widget

import android.content.Intent
import androidx.core.os.bundleOf
import app.widget.settings.WidgetEditFragment
import hub.HubUtils
import io.belvinor.android.box.base.FragHubActivity
import app.explore3.DarkThemeStyles
import app.language.ui.UiHelpers

class SystemInfoActionLambda(
    private val fragment: SystemInfoFragment,
    private val kind: Int,
) : () -> Any {
    // Kinds 0 and 1 build log messages; any other kind opens the widget editor.
    override fun invoke(): Any {
        return when (kind) {
            0 -> "SystemInfoActivity initIntentData ${fragment.isFromMiuiWidget}"
            1 -> "SystemInfoActivity goWidgetSetting ${fragment.anchor} ${fragment.isFromMiuiWidget}"
            else -> {
                // A kind-1 instance is passed, whose invoke yields the goWidgetSetting message
                // text.
                HubUtils.logWidgetStats(null, SystemInfoActionLambda(fragment, 1))
                val extras = if (DarkThemeStyles.widgetTypes.contains(fragment.widgetType) && !fragment.isFromMiuiWidget) {
                    bundleOf(
                        "id" to fragment.position,
                        "widget_type" to fragment.widgetType,
                        "widget_family" to fragment.widgetTypeText,
                        "widget_id" to fragment.anchor,
                    )
                } else {
                    bundleOf(
                        "widget_type" to "systemInfo-dark",
                        "widget_family" to "medium",
                    )
                }
                val context = fragment.requireContext()
                val intent = Intent(context, FragHubActivity::class.java)
                val hubExtras = bundleOf("fragment_hub" to WidgetEditFragment::class.java)
                // The hub fragment key goes in first, and the chosen extras are merged into the
                // same bundle.
                hubExtras.putAll(extras)
                UiHelpers.startWithExtras(intent, hubExtras, intent, context, intent)
                // Returning Unit lets this branch satisfy the Any return type.
                Unit
            }
        }
    }
}
