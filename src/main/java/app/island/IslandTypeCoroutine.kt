/*
 * For the bluetooth headset, battery charging and notification island types, suspends four seconds
 * and then collapses the island. Any other islandType returns at once. The wrapper binds this to
 * one controller.
 */
package app.island

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun ZenteNixController.runIslandTypeCoroutine() {
    when (islandType) {
        "dynamic_island_type_bluetooth_headset" -> {
            delay(4_000)
            collapseIsland()
        }
        "dynamic_island_type_batter_charging" -> {
            delay(4_000)
            collapseIsland()
        }
        "dynamic_island_type_notification" -> {
            delay(4_000)
            collapseIsland()
        }
    }
}

/** The island's auto-collapse as a coroutine body for launch. */
internal fun IslandTypeCoroutine(controller: ZenteNixController): suspend CoroutineScope.() -> Unit =
    { controller.runIslandTypeCoroutine() }
