/*
 * A no-op callback that ignores both of its arguments.
 */
package gesture

object UnitLambda2 : (Int, Int) -> Unit {
    override fun invoke(zoom: Int, max: Int) {}
}
