/*
 * A no-argument function that runs its action according to a MutableState, and the argument order
 * picks the mode. Passing (action, state) checks for AuthState.requestAuth, while (state, action)
 * reads a Boolean.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.box.compose.AuthState

internal class GatedAction private constructor(
        private val mode: Int,
        private val state: MutableState<*>,
        private val action: () -> Unit
    ) : () -> Unit {
        constructor(action: () -> Unit, state: MutableState<*>) : this(1, state, action)
        constructor(state: MutableState<*>, action: () -> Unit) : this(0, state, action)
        override fun invoke()  {
            when(mode){
                0 -> {
                    // the flag is read, but the action runs in either case
                    state.value as Boolean
                    action()
                }
                // A null value or any other AuthState skips the action.
                1 -> if((state.value as AuthState?) == AuthState.requestAuth){action()}
            }
        }
    }
