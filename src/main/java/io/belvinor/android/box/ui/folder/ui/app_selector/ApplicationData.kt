/*
 * Holds one application's package, label, icon and flags for an app selector, and can resolve that
 * application's icon from the package manager; when no icon is passed, the default is loaded from
 * a process-wide context at construction.
 */
package io.belvinor.android.box.ui.folder.ui.app_selector

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import app.sentry.AppContextHolder
import resources.ResourceHelper

@Keep
data class ApplicationData(
    val appPackage: String = "",
    val name: String = "",
    // default icon resource, empty ColorDrawable when it cannot be loaded
    @Transient val icon: Drawable = AppCompatResources.getDrawable(AppContextHolder.instance.context, 2131231411) ?: ColorDrawable(),
    val isSystem: Boolean = false,
    var isSelected: Boolean = false
) {
    
    /**
     * Returns the installed application's icon for appPackage, or the default icon's drawable
     * resource when the package is not found.
     */
    fun getDrawableFromPackage(context: Context): Drawable {
        val pm: PackageManager = context.packageManager
        return try {
            pm.getApplicationInfo(appPackage, 0).loadIcon(pm)
        } catch (e: PackageManager.NameNotFoundException) {
            // Only NameNotFoundException is caught; any other exception from the lookup reaches
            // the caller.
            ResourceHelper.loadDrawable(context, 2131231411)
        }
    }

    companion object
}
