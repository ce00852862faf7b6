package features

import app.birth.BirthCardRenderer

/**
 * The VIP features a birth widget's style uses: the style's type when it is one of
 * BirthCardRenderer.pastTypes (every style but the first of each family), else none.
 */
object FileUtils {

    @JvmStatic
    fun getVipFeatures(style: Int, family: String): List<String>? {
        val types = if (family == "small") BirthCardRenderer.ageTypes else BirthCardRenderer.mediumTypes
        return types.getOrNull(style)?.takeIf { it in BirthCardRenderer.pastTypes }?.let { listOf(it) }
    }
}
