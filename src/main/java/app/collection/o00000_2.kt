package app.collection

/** R8 outline helper (DeliverySettingActivity.loadPreviewData): a list of the one element, as CollectionsKt.listOf(element). */
object o00000_2 {
    @JvmStatic
    fun <T> OooO0OO(element: T): List<T> = listOf(element)
}
