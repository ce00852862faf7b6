/*
 * Writes a one-argument callback's value into a shared MutableState, with kind choosing the check.
 * Kind 0 swaps in OPTIONS only for an option with an empty code, and kind 1 maps a Boolean to an
 * AuthState.
 */
package app.language.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.box.compose.AuthState

class TextStateUpdater(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { if ((value as LanguageOption).localeCode.isEmpty()) state.value = LanguageOption.OPTIONS }
            1 -> state.value = if (value as Boolean) AuthState.jump else AuthState.requestAuth
            // Strings over 20 characters are dropped and the old value stays; kind 8 truncates to
            // 20 instead.
            5 -> { val v = value as String; if (v.length <= 20) state.value = v }
            6 -> { val v = value as String; if (v.length <= 2) state.value = v }
            8 -> { val v = value as String; state.value = v.take(20) }
            11 -> { state.value = value as TextFieldValue }
            else -> state.value = value as String
        }
    }
}
