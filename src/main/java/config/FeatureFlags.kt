package config

import java.util.concurrent.atomic.AtomicBoolean

/** Switches for app behaviour that can be turned off at run time. */
object FeatureFlags {
    /**
     * Whether adding a widget checks the pages it was opened from (material search, material
     * landing, standby) before offering to go on; on unless switched off.
     */
    @JvmField
    val checkSourcePage = AtomicBoolean(true)
}
