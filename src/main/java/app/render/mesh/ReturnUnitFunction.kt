/*
 * A single shared () -> Unit that does nothing when invoked.
 */
package app.render.mesh

object ReturnUnitFunction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
