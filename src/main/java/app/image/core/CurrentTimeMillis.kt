/*
 * Supplies the system wall-clock time in milliseconds as a plain () -> Long function.
 */
package app.image.core

internal object CurrentTimeMillis : () -> Long {
    override fun invoke() = System.currentTimeMillis()
}
