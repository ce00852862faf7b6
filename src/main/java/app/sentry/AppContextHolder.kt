/*
 * Holds the process-wide application instance and plain lifecycle flags in one singleton.
 */
package app.sentry

import io.belvinor.android.box.MainApplication
import state.StateHolder

object AppContextHolder {
    /**
     * This must be assigned before getContext runs, or lateinit access throws.
     */
    lateinit var context: MainApplication

    @JvmField
    val instance: AppContextHolder = this

    @JvmName("contextOf")
    fun getContext(): MainApplication = context

    var serviceStarted = false
    var state: StateHolder? = null
    var working = false
    var started = false
    var finished = false
}
