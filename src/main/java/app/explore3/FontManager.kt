package app.explore3

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Typeface

/**
 * Holds the asset manager the app's fonts are read from and the typeface loaded from it, so a font
 * is loaded once; callers create the one [instance] themselves and fill [typeface] on first use.
 */
class FontManager(context: Context) {
    @JvmField
    val assetManager: AssetManager = context.assets

    @JvmField
    var typeface: Typeface? = null

    companion object {
        @JvmField
        @Volatile
        var instance: FontManager? = null
    }
}
