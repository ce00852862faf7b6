package material

/** Captures nothing; the same instance serves a dialog view's show and hide: does nothing. */
class HandlerLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
