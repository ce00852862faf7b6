/*
 * Fills a selector adapter with the categories from a success response. The constructor id decides
 * which of three response types the argument is cast to, and every branch then filters the list
 * and replaces the adapter's items the same way. It returns Unit, so it can be used as a plain
 * callback.
 */
package app.photo.ui

import app.widget.item.SelectorInfo
import io.belvinor.android.box.data.VelroZaCategoriesSuccessResponse
import io.belvinor.android.box.data.BluetoothCategoriesSuccessResponse
import io.belvinor.android.box.data.WallpaperCategoriesSuccessResponse

class CategoriesResponseHandler(val adapter: NormalTextSelectItemDelegate?, val id: Int) :
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        // Id 0 expects the wallpaper response, 1 the Bluetooth one and 2 the VelroZa one. Any
        // other id is handled like 1. A mismatched argument throws ClassCastException, and a null
        // adapter throws NullPointerException.
        when (id) {
            0 -> {
                val response = p1 as WallpaperCategoriesSuccessResponse
                adapter!!.setItems(toSelectorInfos(response.data))
                return Unit
            }

            1 -> {
                val response = p1 as BluetoothCategoriesSuccessResponse
                adapter!!.setItems(toSelectorInfos(response.data))
                return Unit
            }

            2 -> {
                val response = p1 as VelroZaCategoriesSuccessResponse
                adapter!!.setItems(toSelectorInfos(response.data))
                return Unit
            }

            else -> {
                val response = p1 as BluetoothCategoriesSuccessResponse
                adapter!!.setItems(toSelectorInfos(response.data))
                return Unit
            }
        }
    }

    // Drops the "热门" entry and wraps each remaining category as an unselected item.
    private fun toSelectorInfos(categories: Iterable<*>): List<SelectorInfo> {
        return (categories.toList() as Iterable<*>)
            .filter { (it as String) != "热门" }
            .map { SelectorInfo(it as String, false) }
    }
}
