package material

/** The screen a material event comes from. */
class MaterialScreen(val name: String)

/**
 * Material selection and apply events. The event names and fields they are sent with are not in
 * the tree, so nothing is sent; the names pass through as given.
 */
object MaterialTracker {
    @JvmStatic
    fun categoryOf(itemType: String): String = itemType

    @JvmStatic
    fun sourceName(source: String): String = source

    @JvmStatic
    fun report(screen: MaterialScreen, category: String, bizType: String, extra: String) {}

    @JvmStatic
    fun trackApply(page: Any?, sourceName: String, materialId: String, position: String) {}
}
