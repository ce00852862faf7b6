package app.widget11

import android.content.Context
import android.content.res.Configuration
import app.explore3.WidgetConstants

/**
 * The theme index the connected-headset popup is shown with: 1 while the system is in night
 * mode, else 0 (DeviceEventReceiver passes it to ActivityLauncher.showConnected).
 */
fun WidgetConstants.getThemeIndex(context: Context): Int =
    if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) 1 else 0
