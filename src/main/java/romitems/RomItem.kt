package romitems

import app.rom.RomType

/** One row of the rom picker. */
class RomItem(val romType: RomType)
