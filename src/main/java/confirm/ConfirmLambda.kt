package confirm

import car.CarFragment
import databinding.CarEntryBinding

/**
 * The confirmed action of a dialog; [kind] picks the body.
 * 13 (the car entry's paid check passed, HomeActionLambda 25): the car page ([first]) opens the car
 * screen from the entry ([second]) and then runs [third].
 */
class ConfirmLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
    @JvmField val third: Any?,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            13 -> (first as CarFragment).openCar(second as CarEntryBinding, third as () -> Any?)
            else -> throw IllegalArgumentException("ConfirmLambda kind $kind")
        }
        return Unit
    }
}
