package app.hybrid.bridge

import io.belvinor.android.webview.hybrid.method.HybridAction

/**
 * Handles one kind of action sent from the web page to [host].
 */
abstract class HybridActionHolder(val host: HybridPageHost) {
    abstract fun handle(action: HybridAction)

    /** Called once the holder has been registered with a bridge. */
    open fun onAttach() {}
    open fun onDetach() {}
}
