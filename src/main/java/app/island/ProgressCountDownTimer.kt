/*
 * Timer for an IslandOverlay. Type 1 runs a single 30-second interval and dismisses the overlay at
 * the end, while type 0 ticks every 200 ms for up to an hour to advance the progress text.
 */
package app.island

import android.os.CountDownTimer

internal class ProgressCountDownTimer(
    private val owner: IslandOverlay,
    private val type: Int
) : CountDownTimer(
    if (type == 1) 30000L else 3_600_000L,
    if (type == 1) 30000L else 200L
) {

    override fun onTick(millisUntilFinished: Long) {
        when (type) {
            0 -> {
                owner.let {
                    // Each tick adds 0.001 and stays under 1, so after five ticks a height of 42
                    // shows as 42.005%.
                    it.dragOffset += 0.0010f
                    if (it.dragOffset >= 1f) it.dragOffset = 0.999f
                    if (it.defaultHeight == 100f) it.dragOffset = 0f
                    it.binding.titleLabel.text = "" + String.format("%.3f", it.defaultHeight + it.dragOffset) + "%"
                }
            }
        }
    }

    override fun onFinish() {
        when (type) {
            0 -> {}
            else -> {
                owner.dismiss()
            }
        }
    }

    private fun clearProgress() {}

    private fun setElapsed(seconds: Long) {}
}
