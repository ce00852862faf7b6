/*
 * Adapts a one-argument callback to a two-argument function, using the type code to pick which
 * argument is cast and passed on. Codes 0, 2, 3, 5 and 6 pass the first argument as a Boolean.
 * Code 1 passes it as CountDownEventDbData and code 4 as an Int. Code 7 passes the second argument
 * as a ComposeModifier, and any other code passes it as a SelectorCallback.
 */
package app.bluetooth.ui

import app.widget.data.CountDownEventDbData
import io.belvinor.android.box.view.BoxSwitchView
import app.compose.components.ComposeModifier
import app.sync.SelectorCallback

/**
 * Forwards the first or second argument to [callback], depending on [type].
 */
@Suppress("UNCHECKED_CAST")
class AdvancedSettingCallback constructor(val callback: Function1<*, *>, type: Int) :
    (Any?, Any?) -> Any? {
    val type: Int

    init {
        this.type = type
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            1 -> (callback as (Any?) -> Any?).invoke(p1 as CountDownEventDbData)
            2, 3, 5, 6 -> {
                val isChecked = p1 as Boolean
                val view = p2 as BoxSwitchView?
                (callback as (Any?) -> Any?).invoke(isChecked)
            }

            7 -> (callback as (Any?) -> Any?).invoke(p2 as ComposeModifier)
            0 -> {
                val isChecked = p1 as Boolean
                val view = p2 as BoxSwitchView?
                if (isChecked) {
                    // When the switch turns on, it is set back to closed before true is forwarded.
                    view?.opened =
                        false
                    (callback as (Any?) -> Any?).invoke(true)
                } else {
                    (callback as (Any?) -> Any?).invoke(false)
                }
            }

            4 -> (callback as (Any?) -> Any?).invoke(p1 as Int)
            else -> (callback as (Any?) -> Any?).invoke(p2 as SelectorCallback)
        }
        // Unit is returned whatever the callback produced.
        return Unit
    }
}
