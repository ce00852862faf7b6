package kit

import app.rom.RomType

/** The rom types whose picker item carries the VIP crown; the owner of the rom picker fills it. */
object VipRoms {
    @JvmField
    val TYPES: MutableSet<RomType> = mutableSetOf()
}
