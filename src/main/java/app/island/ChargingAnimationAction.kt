/*
 * Turns a click on a view into one of four outcomes chosen by the type given at construction, and
 * runs the supplied action alongside each one. Type 0 looks up a medium charging-animation explore
 * item, builds a default item when the lookup returns null, and opens it. Types 1 and 2 start
 * AgreementActivity with a bundle that selects the charging-animation home tab. Any other type
 * tries to open the still-image camera through the companion's safeStartActivity.
 */
package app.island

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.explore.actions.ExploreDataHolder
import app.explore3.ActivityLauncher
import app.explore3.addNewTaskFlag
import app.explore3.startTargetActivity
import com.safedk.android.utils.Logger
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.main.AgreementActivity

internal class ChargingAnimationAction(
    private val action: () -> Any?,
    private val context: ContextWrapper,
    private val type: Int,
) : (Any?) -> Any? {

    /**
     * Fixes type to 3, which falls into the else branch, so instances built this way launch the
     * camera.
     */
    constructor(context: ContextWrapper, action: () -> Any?) : this(action, context, 3)

    override fun invoke(view: Any?): Unit {
        // A null or non-View argument makes this cast throw before any branch runs.
        val v = view as View

        when (type) {
            0 -> {
                // The action runs before the lookup, so it fires even if opening the item fails.
                action()
                val exploreData = ExploreDataHolder.WidgetDataFactory.getInstance()
                    .findItem("charging-animation", "medium", "") ?: ExploreItemData(
                        "widget",
                        "charging-animation",
                        "charging-animation",
                        "medium"
                    )
                ActivityLauncher.openExploreItem(context, exploreData)
            }
            1 -> {
                action()
                context.startTargetActivity(
                    AgreementActivity::class,
                    bundleOf("home_main_tab_type" to "home_main_tab_type_charging_animation")
                )
            }
            2 -> {
                action()
                context.startTargetActivity(
                    AgreementActivity::class,
                    bundleOf("home_main_tab_type" to "home_main_tab_type_charging_animation")
                )
            }
            else -> {
                // runCatching swallows any failure of the launch, such as no app handling the
                // camera action, so the action on the line after it still runs.
                runCatching {
                    val intent = Intent().apply {
                        this.action = "android.media.action.STILL_IMAGE_CAMERA"
                    }
                    // The new-task flag lets the start work from a context that is not an
                    // Activity.
                    addNewTaskFlag(context, intent)
                    safeStartActivity(context, intent)
                }
                // Unlike the other branches, the action here runs after the launch attempt.
                action()
            }
        }
    }

    companion object {
        fun safeStartActivity(
            context: Context,
            intent: Intent?
        ) {
            // The debug line is logged on every call, including calls that then return early for a
            // null intent.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // Skips the call when intent is null
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
