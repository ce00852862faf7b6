/*
 * Acts as a single callback whose argument type depends on kind: kind 0 expects a
 * DisplaySurfaceBinding and every other kind expects a Bundle, and a mismatched value fails its
 * cast with ClassCastException. The binding branch connects the surface's info callback to
 * CallbackDispatcher and installs the Compose content. The Bundle branch copies argument entries
 * into fragment fields and calls ResourceHelper.execute twice.
 */
package sysinfo.widget

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.language.ui.UiHelpers
import app.explore.actions.CallbackDispatcher
import app.home.ComposeLambda
import app.home.ContentLambda
import app.resource.ResourceHelper
import app.viewbinding.DisplaySurfaceBinding
import io.belvinor.android.box.data.ExploreItemData

// kind 0 sets up the binding, any other kind reads the fragment arguments
class SystemInfoCallback(
    private val fragment: SystemInfoFragment,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                with(fragment) {
                    with(value as DisplaySurfaceBinding) {
                        // The dispatcher is wrapped in a two-argument lambda so it fits onInfoGet;
                        // each call forwards title and items unchanged.
                        displaySurface.onInfoGet = CallbackDispatcher(fragment, 10).let { dispatcher -> { title, items -> dispatcher(title, items) } }
                        composeView.apply {
                            // The composition is disposed when the view tree's lifecycle owner is
                            // destroyed, not when the view is merely detached from its window.
                            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                            setContent(composableLambdaInstance(-138606944, true, ComposeLambda(fragment, 17)) as @Composable () -> Unit)
                        }
                    }
                }
            }

            else -> with(value as Bundle) {
                (UiHelpers.readParcelable(
                    this,
                    "<this>",
                    "show_widget_add_tutorial_if_need_is_from_miui",
                    false,
                    "widget_data"
                ) as ExploreItemData<*>?).also { widgetModel ->
                    fragment.item = widgetModel
                    // actionHelper is rebuilt only while the fragment is added; otherwise its
                    // earlier value is left in place.
                    if (fragment.isAdded) {
                        fragment.actionHelper = fragment.createHelper()
                    }
                }
                // Missing integer keys fall back to -1.
                fragment.anchor = getInt("widget_id", -1)
                fragment.position = getInt("id", -1)
                ResourceHelper.execute(
                    null,
                    ContentLambda(11, this@with),
                )
                // A missing or null widget_type becomes an empty string, so both text fields are
                // never null.
                fragment.widgetType = getString("widget_type") ?: ""
                fragment.position = getInt("id", -1)
                fragment.widgetTypeText = getString("widget_type") ?: ""
                fragment.anchor = getInt("widget_id", -1)
                fragment.isFromMiuiWidget =
                    getBoolean("is_from_miui_widget_start", false)
                // Defaults to -1 when the key is absent, which makes loadData skip updating
                // pageIndex; a value of 2 would set pageIndex to 2.
                fragment.systemInfoIndex = getInt("system_info_index", -1)
                // Called after every field above has been assigned, so SystemInfoActionLambda
                // receives a fragment whose argument fields are already filled.
                ResourceHelper.execute(
                    null,
                    SystemInfoActionLambda(fragment, 0),
                )
            }
        }
    }
}
