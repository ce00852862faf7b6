package rom

import app.rom.RomType
import app.rom.romType

/**
 * ROM check of the pinned-shortcut helper: on a maker ROM (a reading: any ROM app.rom.RomType names)
 * the shortcut is pinned without a target activity.
 */
object RomUtils {
    @JvmStatic
    fun isRestrictedRom(): Boolean = romType != RomType.Default
}
