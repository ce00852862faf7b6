package app.explore3

import android.os.Build

/**
 * The system info widget's title line (pollSystemStatus puts it in WidgetStateViewModel.titleText):
 * the device's brand and model, as the system reports them.
 */
fun WidgetConstants.getTitleInfo(): String = "${Build.BRAND} ${Build.MODEL}"

/**
 * The system info widget's ROM line (pollSystemStatus puts it in placeholderText): the ROM's name
 * as the app shows it (getRomDisplayName).
 */
fun WidgetConstants.getExtraInfo(): String = getRomDisplayName()
