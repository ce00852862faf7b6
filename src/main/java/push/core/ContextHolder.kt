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
}
