/*
 * Classifies the device ROM by checking system properties and Build.MANUFACTURER in a fixed order.
 * The first match wins, so a MIUI version property outranks any manufacturer string.
 */
package app.rom

import android.os.Build

internal object RomTypeDetector {
    val detector = {
        with(Build.MANUFACTURER) {
            when {
                getSystemProperty("ro.miui.ui.version.name").isNotEmpty() -> RomType.Xiaomi
                this.contains("HUAWEI") -> RomType.Huawei
                getSystemProperty("ro.build.display.id")
                    .contains("flyme", ignoreCase = true) -> RomType.Meizu

                this.contains("oppo", ignoreCase = true) -> RomType.Oppo
                // Case-sensitive match on either substring; anything unmatched falls to Default.
                this.contains("QiKU") || this.contains("360") -> RomType.Qiku
                else -> RomType.Default
            }
        }
    }
}
