/*
 * Holds one home-screen popup entry whose fields all default to empty, zero or null, and sorts it
 * by its type string into operator, widget or smart-recommendation kinds.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class HomeOperateDialogInfo(
    var id: String = "",
    var title: String = "",
    var text: String = "",
    var buttonText: String = "",
    var imageLink: String = "",
    var landingPage: PopupLandingPage? = null,
    var priority: Int = 0,
    var imageUrl: String = "",
    val type: String = "",
    val filter: PopupFilter? = null,
) {
    val isOperatorType get() = type == "operator"

    /**
     * Any of the three widget sizes counts here, while only widget-22 also counts as small.
     */
    val isWidgetType get() = type == "widget-22" || type == "widget-42" || type == "widget-44"

    val isSmallWidgetType get() = type == "widget-22"

    //智能推荐
    val isAggRecommend get() = type == "agg-recommend"
}
