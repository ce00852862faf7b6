/*
 * Fetches VIP products for the request's category from the BillingManager held in the context's
 * factory, then passes the list to callback.
 */
package app.hybrid

import io.belvinor.android.box.util.widget.hybrid.HybridGetProductRequest
import app.billing2.BillingManager
import app.hybrid.HybridMethodHandler as WidgetRenderContext

class ProductCategoryCoroutine(private val context: WidgetRenderContext, private val request: HybridGetProductRequest?, private val callback: (List<*>) -> Any?) {
    suspend fun run() {
        // Any failure reports an empty product list
        try {
            // A null request passes a null category. A failed cast also lands in the catch.
            val products = (context.factory.value as BillingManager).fetchVipProducts(request?.category)
            callback(products)
        } catch (e: Throwable) { callback(emptyList<Any>()) }
    }
}
