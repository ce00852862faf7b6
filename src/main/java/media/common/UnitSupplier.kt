/*
 * A stateless function object that takes no arguments and returns Unit.
 */
package media.common

object UnitSupplier : () -> Unit {

    override fun invoke() = Unit

}
