/*
 * Reads a numeric State once and passes it to callback as a Float.
 */
package app.ui.material

import androidx.compose.runtime.State

suspend fun floatValueEmitter(valueState: State<*>, callback: suspend (Float) -> Unit) {
    val floatValue = (valueState.value as Number).toFloat()
    callback(floatValue)
}
