/*
 * A no-op callback, used as the provider until another is assigned.
 */
package app.camera.legacy

internal object DefaultProvider : () -> Unit {
    override fun invoke() {
    }
}
