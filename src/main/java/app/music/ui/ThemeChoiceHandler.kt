/*
 * Forwards a click to the parent handler as a theme name, LIGHT for kind 0 and DARK for any other
 * kind.
 */
package app.music.ui

class ThemeChoiceHandler(
    @JvmField val parent: WidgetPreviewHandler,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(view: Any?): Any {
        if (kind == 0) {
            parent.invoke("LIGHT")
        } else {
            parent.invoke("DARK")
        }
        return Unit
    }
}
