package app.result

/**
 * What one request came to: a body (app.outcome.Success), no content (app.outcome.NoContent, a 204)
 * or a failure carrying its error. Reading from DeepLinkIntents' RequestState mapping and the
 * deferred that AggregateLandingViewModel.post completes.
 */
abstract class Outcome {
    class Failure(@JvmField val error: Throwable) : Outcome()

    companion object {
        @JvmStatic
        fun failure(error: Throwable): Outcome = Failure(error)
    }
}
