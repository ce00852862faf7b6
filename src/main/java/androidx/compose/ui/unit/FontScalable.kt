/*
 * Keeps a global flag in Compose snapshot state, so reads during composition are tracked and
 * update when the value changes.
 */
package androidx.compose.ui.unit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * Starts false; only the property below reads or writes it.
 */
private val disableNonLinearFontScalingState: MutableState<Boolean> = mutableStateOf(false)

@ExperimentalComposeUiApi
var DisableNonLinearFontScalingInCompose: Boolean
    get() = disableNonLinearFontScalingState.value
    set(value) {
        disableNonLinearFontScalingState.value = value
    }
