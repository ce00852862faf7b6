package rom

import app.rom.RomType
import app.rom.romType

/**
 * ROM check of the notification listener: QQ Music's expanded notification is read view by view
 * only on a maker ROM whose player layout the service knows (a reading: any ROM app.rom.RomType
 * names, not a stock one).
 */
object RomChecker {
    @JvmStatic
    fun isSupportedRom(): Boolean = romType != RomType.Default
}
