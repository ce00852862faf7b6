/*
 * Adapts a one-argument result to the two-argument callback: the value is cast to String, wrapped
 * in StringValue, and passed along with the layer.
 */
package app.compose.components

import app.compose.components.WidgetFamilySelected as StringValue

class StringResultAction(
    val layer: Int, val type: Int, val callback: Function2<Any?, Any?, Any?>
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any {
        // A non-String value throws ClassCastException here, and a null value throws
        // NullPointerException.
        val result = value as String
        when (type) {
            0 -> callback.invoke(layer, StringValue(result))
            else -> callback.invoke(layer, StringValue(result))
        }
        return Unit
    }
}
