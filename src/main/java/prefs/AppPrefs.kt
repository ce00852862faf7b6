package prefs

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Process-wide holder under the name its callers use. [callbacks] holds the live subscriptions
 * that FunctionalAdapter bridges into Observables; each stays registered until its emitter is
 * disposed (CallbackCanceller removes it).
 */
object AppPrefs {
    @JvmField
    val callbacks: MutableList<Any> = CopyOnWriteArrayList()
}
