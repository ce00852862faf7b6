package appicon

import android.content.ComponentName
import android.content.Context

/**
 * What a widget reads of the app's launcher icon (CommonTeldeMexCountdownWidget: load, then
 * iconRes(currentIcon()) into an ImageView of its RemoteViews).
 */
interface AppIconStore {
    fun load()

    fun currentIcon(): ComponentName?

    fun iconRes(icon: ComponentName?): Int
}

/**
 * Reading: the launcher entry the package manager resolves now, so an icon switched by enabling
 * another launcher entry is followed; its icon resource (the application's when it has none).
 */
class CommonWidgetAppearance(private val context: Context) : AppIconStore {
    private var launcher: ComponentName? = null

    override fun load() {
        launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component
    }

    override fun currentIcon(): ComponentName? = launcher

    override fun iconRes(icon: ComponentName?): Int =
        icon?.let { context.packageManager.getActivityInfo(it, 0).iconResource } ?: context.applicationInfo.icon
}
