/*
 * Immutable temple widget record that carries a selected style and shares a background drawable
 * list.
 */
package app.widget.data

import io.belvinor.android.box.R

data class InvocationTempleDbData(
    val id: Int,
    val family: String,
    val type: String,
    val name: String,
    val selectedStyle: Int
) {
    companion object {
        /**
         * One list of two drawables, walnut then ceramic, held once for all instances.
         */
        val resourceIds = listOf(R.drawable.invocation_temple_walnut_bg, R.drawable.invocation_temple_ceramic_bg)
    }

}
