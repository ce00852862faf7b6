package app.home

/** Log line for HomeFragment.loadData; kind 1 names the tab page the home screen was asked to open. */
class HomeLoadAction(val fragment: HomeFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> "${fragment.logTag} loadData page=${fragment.savedArgs?.getString("home_main_tab_type") ?: fragment.savedArgs?.getString("home_square_tab_type")}"
        else -> fragment.logTag
    }
}
