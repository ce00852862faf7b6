package databinding

import androidx.viewbinding.ViewBinding

/** The car entry's view binding, as the car page hands it on to [car.CarFragment.openCar]. */
interface CarEntryBinding : ViewBinding
