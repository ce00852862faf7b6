package io.belvinor.android.box.ui.sysinfo.display

/**
 * The display facts the surface view's renderer reports, one named line each.
 */
class BriefDisplayInfoModel {
    data class InfoItem(val name: CharSequence, val value: CharSequence)
}
