package permissionguide

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.explore3.ActivityLauncher

// Reading: shown when a permission was denied with "never ask again", so only the app's settings
// page can grant the listed permissions: it opens that page.
object PermissionGuide {
    @JvmStatic
    fun show(context: Context, fragmentManager: FragmentManager, types: List<PermissionType>) {
        ActivityLauncher.openAppDetailsSettings(context, context.packageName)
    }
}
