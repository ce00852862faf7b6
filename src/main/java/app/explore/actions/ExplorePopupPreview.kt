package app.explore.actions

import android.content.Context
import app.explore3.ActivityLauncher
import util.WindowUtils

/**
 * The explore header's popup previews (ExploreActionHandler 6 and 7): the headset popup window
 * shown at once with the given theme, in the argument order of WindowUtils.showWindow.
 */
fun ActivityLauncher.showStatusBar(
    context: Context,
    videoPath: String?,
    title: String?,
    batteryLevel: Int,
    batteryLeft: Int,
    batteryRight: Int,
    batteryCase: Int,
    themeIndex: Int,
    windowType: String?,
    imageUrl: String?,
    localPath: String?,
    theme: String?,
    address: String?,
    dismissSeconds: Int,
    extra: Any?,
    flags: Int
): Boolean = WindowUtils.showWindow(
    context, videoPath, title, batteryLevel, batteryLeft, batteryRight, batteryCase, themeIndex,
    windowType, imageUrl, localPath, theme, address, dismissSeconds, extra, flags
)
