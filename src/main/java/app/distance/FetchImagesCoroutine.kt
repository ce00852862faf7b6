/*
 * A suspending call that returns GroupState.refreshWidgetData() cast to Int.
 */
package app.distance

class FetchImagesCoroutine(
    private val viewModel: GroupState,
) : suspend () -> Int {
    override suspend fun invoke(): Int {
        return viewModel.refreshWidgetData() as Int
    }
}
