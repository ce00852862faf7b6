/*
 * Success state holding the loaded product list; toString prints Success(data=...).
 */
package app.explore.viewmodel

import app.purchase.PurchaseProduct

data class SuccessState(
    val data: List<PurchaseProduct>
): StateMarker {
    override fun toString(): String = "Success(data=$data)"
}
