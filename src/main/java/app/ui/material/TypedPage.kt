package app.ui.material

/** The page [type] a popup page was opened with. */
class TypedPage(val type: String)
