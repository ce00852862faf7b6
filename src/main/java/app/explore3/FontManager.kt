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

        /** Creates the one [instance] from [context] if there is none yet. */
        @JvmStatic
        fun createInstance(context: Context) {
            if (instance == null) {
                synchronized(FontManager::class.java) {
                    if (instance == null) {
                        instance = FontManager(context)
                    }
                }
            }
        }

        /** The one [instance]; throws until [createInstance] has run. */
        @JvmStatic
        fun getInstance(): FontManager =
            instance ?: throw NullPointerException("NullPoint Exception, Please call createInstance FONT_MANAGER!")
    }
}
