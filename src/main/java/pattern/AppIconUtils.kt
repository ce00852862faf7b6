package pattern

import app.birth.BirthCardRenderer

/**
 * The pattern name of a birth widget's style, the names BirthSettingActivity presets a style from:
 * the small family's styles are BirthCardRenderer.ageTypes, the medium family's mediumTypes, each
 * with its theme as "_LIGHT" (0) or "_DARK" (1); BIRTH_CLOCK has one theme and no suffix.
 */
object AppIconUtils {

    @JvmStatic
    fun getPattern(style: Int, theme: Int, family: String): String {
        val types = if (family == "small") BirthCardRenderer.ageTypes else BirthCardRenderer.mediumTypes
        val type = types.getOrElse(style) { types[0] }
        return if (type == "BIRTH_CLOCK") type else type + if (theme == 0) "_LIGHT" else "_DARK"
    }
}
