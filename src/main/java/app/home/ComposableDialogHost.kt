package app.home

/** Debug-log message listing the tabs MainTabFragment.updateTabs is about to show. */
class ComposableDialogHost(@Suppress("unused") private val kind: Int, private val tabs: List<*>) : () -> Any? {
    override fun invoke(): Any? = tabs.toString()
}
