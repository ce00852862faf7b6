package common

import app.rom.RomType
import app.rom.romType

/**
 * Which notification layout the music listener reads: the first child-index layout it walks is
 * taken as MIUI's (a reading: RomType.Xiaomi); other supported ROMs use rom.RomChecker's branch.
 */
object RomUtils {
    @JvmStatic
    fun matchesRomLayout(): Boolean = romType == RomType.Xiaomi
}
