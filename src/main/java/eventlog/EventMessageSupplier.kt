package eventlog

import app.model.PageHolder

/** Debug-log message for a page event (MainTabFragment logs the page a PageHolder event selects). */
class EventMessageSupplier(private val event: PageHolder, @Suppress("unused") private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = event.page
}
