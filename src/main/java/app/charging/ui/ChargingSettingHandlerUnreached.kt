package app.charging.ui

/*
 * The else case (positions above 5) of app.charging.ui.ChargingSettingHandler (the merged function-reference
 * class), moved out of its `when (position)`: nothing in the tree constructs a ChargingSettingHandler (only a
 * comment in widget/SaveImageJob.kt names it), so no position is reached. The case names what stands nowhere in
 * the tree: io.home.ui.HomeStateCollector (selectedIndex, container, listeners) and the outline helper
 * o0o0O0.o0000O0O_2.oo000o.
 * The lines stand as they were, wrapped in one private function (the reference's receiver is its parameter).
 */

import o0o0O0.o0000O0O_2

private fun chargingSettingHandlerElseCase(p1: Any?, receiver: Any?) {
            /* else -> */ {

                // Any position above 5 is treated as a selection index from HomeStateCollector,
                // accepting any Number.
                val selectedIndex = (p1 as Number).toInt()
                val homeStateCollector = receiver as io.home.ui.HomeStateCollector
                // The change test runs before the assignment so listeners fire only when the index
                // actually differs.
                val changed = homeStateCollector.selectedIndex != selectedIndex
                homeStateCollector.selectedIndex = selectedIndex
                val avatarView = homeStateCollector.container.getChildAt(1)
                if (avatarView != null) {
                    // Moves the second child so its top equals the index; if index 3 and top 10,
                    // offset is -7.
                    avatarView.offsetTopAndBottom(homeStateCollector.selectedIndex - avatarView.top)
                }
                if (changed) {
                    // Listeners are iterated through a helper result rather than the live
                    // collection, and each gets the new index.
                    for (listener in o0000O0O_2.oo000o(homeStateCollector.listeners)) {
                        listener(selectedIndex)
                    }
                }
            }
}
