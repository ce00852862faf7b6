package overlay

import android.view.View
import android.view.ViewManager

/**
 * A panel view shown in a container; RunnableTask kind 1 removes the view from the container's
 * owner and clears both flags.
 */
class PanelHolder(@JvmField val container: Container, @JvmField val view: View) {
    @JvmField var flagA: Boolean = false
    @JvmField var flagB: Boolean = false

    /** Where the panel is added: the view manager (window manager or parent) that holds it. */
    class Container(@JvmField val owner: ViewManager)
}
