package app.widget10

/**
 * The throttled body of requestWidgetSlot (kind 1, the only one constructed): the widget slot
 * list is fetched and cached (BundleEntry); true once the answer was stored, which lets
 * RequestThrottle stamp the request time.
 */
class WidgetSlotFetchCoroutine(private val kind: Int, private val arg: Any?) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = BundleEntry()
}
