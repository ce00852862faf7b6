package app.music.ui

import app.core.UnitValue
import app.functions.Callback1

class ThemeChoiceHandler(
    @JvmField val parent: WidgetPreviewHandler,
    @JvmField val kind: Int
) : Callback1 {
    /**
     * Any kind other than 0 selects "DARK".
     */
    override fun invoke(view: Any?): Any {
        if (kind == 0) {
            parent.invoke("LIGHT")
        } else {
            parent.invoke("DARK")
        }
        return UnitValue.INSTANCE
    }
}
