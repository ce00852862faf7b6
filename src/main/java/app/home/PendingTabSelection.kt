package app.home

/**
 * The square tab and item a link asked for (FragmentActionHandler 0 submits the
 * "home_square_tab_type" and the String "id" of the page's arguments): the latest request is
 * kept until the page takes it.
 */
class PendingTabSelection {
    @Volatile
    var pending: Pair<String, String>? = null
        private set

    /** Keeps [selection] (tab type, item id), replacing one not yet taken. */
    fun submit(selection: Pair<String, String>) {
        pending = selection
    }
}
