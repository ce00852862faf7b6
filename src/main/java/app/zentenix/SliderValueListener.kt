/*
 * Turns a slider or popup event into UI state. For a slider it writes a percentage label into a
 * Compose string state and forwards the value to a callback. For a popup it fills a PopupState
 * with options, a title and a click action. The constructor that was used fixes mode, and invoke
 * casts the shared untyped fields back according to it.
 */
package app.zentenix

import androidx.compose.runtime.MutableState
import app.explore3.formatTwoDecimalsFloat
import app.web.PopupState
import kotlin.math.abs
import slider.SliderModel
import slider.SliderRange

// mode 0: integer slider value, mode 1: float slider value, mode 2: popup setup
class SliderValueListener : (Any?) -> Unit {
    /**
     * Holds the slider model in modes 0 and 1 and the popup option list in mode 2; invoke casts it
     * to SliderRange or List.
     */
    val listOrValue: Any
    val state: Any
    /**
     * Divisor for the percentage in modes 0 and 1; copied into the popup's alpha in mode 2.
     */
    val maxValue: Float
    val onValueChange: (Any?) -> Any?
    val mode: Int

    /**
     * Takes the same types as the next constructor in a different order; putting the SliderModel
     * first is what selects mode 0.
     */
    constructor(
        listOrValue: SliderModel,
        state: MutableState<String>,
        maxValue: Float,
        onValueChange: (Any?) -> Any?,
    ) {
        this.mode = 0
        this.listOrValue = listOrValue
        this.state = state
        this.maxValue = maxValue
        this.onValueChange = onValueChange
    }

    constructor(
        state: MutableState<String>,
        listOrValue: SliderModel,
        maxValue: Float,
        onValueChange: (Any?) -> Any?,
    ) {
        this.mode = 1
        this.state = state
        this.listOrValue = listOrValue
        this.maxValue = maxValue
        this.onValueChange = onValueChange
    }

    constructor(
        listOrValue: List<Any?>,
        state: String,
        onValueChange: (Any?) -> Any?,
        maxValue: Float
    ) {
        this.mode = 2
        this.listOrValue = listOrValue
        this.state = state
        this.onValueChange = onValueChange
        this.maxValue = maxValue
    }

    override fun invoke(value: Any?) {
        when (this.mode) {
            0 -> {
                val sliderRangeStrategy = this.listOrValue as SliderRange
                @Suppress("UNCHECKED_CAST")
                val mutableState = this.state as MutableState<String>
                var i3 = value as Int
                val min = sliderRangeStrategy.min
                val max = sliderRangeStrategy.max
                // clamp the value into the slider range
                if (!(i3.toFloat() > min) || !(i3.toFloat() < max)) {
                    // A value on or outside a bound is replaced by that bound truncated with
                    // toInt(): with min 0 and max 100, 120 becomes 100 and -5 becomes 0.
                    i3 = if (i3.toFloat() <= min) {
                        min.toInt()
                    } else {
                        max.toInt()
                    }
                }
                // The percentage is the distance from min over maxValue; for example, min 10,
                // value 60 and maxValue 200 give 50 / 200 * 100 = 25 before formatting.
                mutableState.value =
                    formatTwoDecimalsFloat(abs(i3 - min) / this.maxValue * 100f) + "%"
                this.onValueChange.invoke(i3)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState2 = this.state as MutableState<String>
                val sliderRangeStrategy2 = this.listOrValue as SliderRange
                // Unlike mode 0, the float is not clamped, so it reaches the label and the
                // callback as given.
                val f2 = value as Float
                mutableState2.value =
                    formatTwoDecimalsFloat(
                        abs(f2 - sliderRangeStrategy2.min) / this.maxValue * 100f) + "%"
                this.onValueChange.invoke(f2)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val popupOptions = this.listOrValue as List<Any>
                val str = this.state as String
                val popupState = value as PopupState
                // Options are appended, so items already in the popup stay, and a second invoke
                // adds them again.
                popupState.items.addAll(popupOptions)
                popupState.title = str
                popupState.message = ""
                popupState.itemClickAction = this.onValueChange
                popupState.alpha = this.maxValue
            }
        }
    }
}
