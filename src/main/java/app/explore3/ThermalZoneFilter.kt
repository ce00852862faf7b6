package app.explore3

import java.io.File
import java.io.FilenameFilter

class ThermalZoneFilter : FilenameFilter {
    /**
     * Accepts entries whose name starts with "thermal_zone"
     */
    override fun accept(dir: File, name: String): Boolean {
        // Matching is by prefix only, so names like thermal_zone10 also pass.
        return name.startsWith("thermal_zone")
    }
}
