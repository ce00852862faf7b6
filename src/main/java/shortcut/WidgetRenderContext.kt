package shortcut

import android.app.AppOpsManager
import android.content.Context
import android.os.Process

object WidgetRenderContext {
    /**
     * The AppOps mode of MIUI's "create desktop shortcut" permission (op 10017): 0 when allowed.
     * The int-op overload of checkOpNoThrow is not public API and is called by reflection; a
     * reflection failure reads as not allowed.
     */
    @JvmStatic
    fun getShortcutState(context: Context): Int {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return try {
            appOps.javaClass.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            ).invoke(appOps, 10017, Process.myUid(), context.packageName) as Int
        } catch (e: Exception) {
            AppOpsManager.MODE_ERRORED
        }
    }
}
