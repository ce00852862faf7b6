package car

import android.content.Context
import databinding.CarEntryBinding

/**
 * The car entry page as its callbacks use it (HomeActionLambda 25, 26; ConfirmLambda 13): the page
 * that opens the car screen once the car entry may be used, and whose context the FAW-VW vehicles
 * request is bound to.
 */
interface CarFragment {

    /** The context of the page's host activity. */
    fun requireHostContext(): Context

    /** Opens the car screen from the entry [binding]; [callback] runs when it is done. */
    fun openCar(binding: CarEntryBinding, callback: () -> Any?)
}
