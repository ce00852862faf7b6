package push.core

import android.content.Context
import com.rennotix.condom.CondomContext

abstract class ContextHolder(
    context: CondomContext
) {
    /**
     * The wrapped context is exposed only as a plain Context, so users never depend on
     * CondomContext.
     */
    val context: Context = context

    /** Stops this vendor's push client in its own process (app start keeps only one vendor on). */
    abstract fun stopPushInProcess()
}
