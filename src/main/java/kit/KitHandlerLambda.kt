package kit

/** Captures nothing; the same instance serves the kit give-up view's show and hide: does nothing. */
class KitHandlerLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
