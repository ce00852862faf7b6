package app.distance

/**
 * Suspending wrapper that returns the group state's fetchImages result.
 */
class FetchImagesCoroutine(
    private val viewModel: GroupState,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.fetchImages()
    }
}
