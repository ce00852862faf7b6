package navigation

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import app.explore3.ActivityLauncher
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.main.AgreementActivity
import toolsweb.ToolsWebFragment

/** Pages WidgetAction (cases 8, 10, 12) opens by name. */
object Navigator {

    /**
     * The user group page (the nucleic-acid page's "join the user group" line, WidgetAction 8). The
     * tree states no address for it, so the address is read from the "usergroup.url" setting.
     */
    fun openFeaturePage(context: Context) {
        ActivityLauncher.openWeb(context, System.getProperty("usergroup.url", "http://localhost/"))
    }

    /**
     * The page of the widget type [params] names ("widget_type"): the home page on that type's tab,
     * as the add-widget flow opens it (WidgetAddAction: network_data is the system info tab, its
     * fifth page); a type without a tab of its own opens the home page as it is.
     */
    fun openWidgetPage(context: Context, params: Map<String, Any?>) {
        val bundle = when (params["widget_type"]) {
            "network_data" -> bundleOf(
                "home_main_tab_type" to "home_main_tab_type_system_info",
                "system_info_index" to 4,
            )
            else -> null
        }
        ActivityLauncher.start(context, AgreementActivity::class, bundle)
    }

    /** The tools page, as the mine page's tools row opens it (MineClickListener 9). */
    fun openToolPage(context: Context) {
        val intent = Intent(context, FragHubActivity::class.java)
        ActivityLauncher.start(intent, bundleOf("fragment_hub" to ToolsWebFragment::class.java), intent, context, intent)
    }
}
