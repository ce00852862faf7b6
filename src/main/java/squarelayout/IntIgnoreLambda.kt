/*
 * Singleton (Int) -> Unit function that ignores its argument and does nothing.
 */
package squarelayout

object IntIgnoreLambda : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
