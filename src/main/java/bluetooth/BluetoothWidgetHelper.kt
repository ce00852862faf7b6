package bluetooth

import android.content.Context
import app.user.UserSession
import app.widget9.WidgetManager

/**
 * The bluetooth widget's preview click (HomeDialogHandler case 22): the clicked widget is
 * recorded, the widget is a member feature, and the desktop's bluetooth widgets are redrawn.
 */
class BluetoothWidgetHelper {

    /** Redraws the bluetooth widgets on the desktop. */
    fun refresh(context: Context) = WidgetManager.refreshBluetoothWidgets()

    companion object {
        /** The id of the bluetooth widget clicked last. */
        @JvmStatic
        var lastClickedWidgetId: String? = null
            private set

        @JvmStatic
        fun recordClick(widgetId: String) {
            lastClickedWidgetId = widgetId
        }

        /** The bluetooth widget is unlocked for a VIP user only. */
        @JvmStatic
        fun isUnlocked(): Boolean = UserSession.cachedUser?.isVip == true
    }
}
