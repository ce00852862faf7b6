/*
 * Jumps progress by delta without animating; for example, 0.3 plus 0.2 gives 0.5.
 */
package app.refresh

internal suspend fun CollectedState.snapProgress(delta: Float) {
    progress.snapTo(progress.value + delta)
}
