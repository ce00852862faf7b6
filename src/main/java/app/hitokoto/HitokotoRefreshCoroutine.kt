/*
 * Suspend wrapper that calls onRequest with null on the given widget.
 */
package app.hitokoto

import io.belvinor.android.box.widget.hitokoto.BaseHitokotoWidget

class HitokotoRefreshCoroutine(private val widget: BaseHitokotoWidget) {
    suspend fun refresh() {
        widget.onRequest(null)
    }
}
