/*
 * Switches the pager to mode 1 and moves it to position 1 when a change with `i` of 0 goes from
 * `target1` to `target2`.
 */
package app.home

import app.upload.ItemRef
import app.upload.PagerState2
import app.upload.Position
import app.upload.PositionChangeCallback

class PageSyncListener(
    val target1: ItemRef,
    val target2: ItemRef,
    val pager: PagerState2,
) : PositionChangeCallback {

    override fun onPositionChanged(i: Int, oldPosition: Position, newPosition: Position) {
        if (oldPosition.item == target1 && newPosition.item == target2 && i == 0) {
            pager.setMode(1)
            pager.moveTo(1, false, -9223372036854775807L)
        }
    }
}
