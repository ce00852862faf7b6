/*
 * Packs two callbacks into one function type chosen by kind. Kind 1 forwards the value to
 * ThemeController.onResult, and any other kind sends it to BaseSystemInfoWidget.updateRemoteViews.
 */
package app.standby.ui

import android.os.Bundle
import android.widget.RemoteViews
import app.theme.ThemeController
import io.belvinor.android.box.widget.systeminfo.BaseSystemInfoWidget

// One function object whose body is chosen by kind.
class ExploreRowLambda(
    val target: Any?,
    val index: Int,
    val payload: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Fixes kind to 1 and stores marginPx in the index field.
     */
    constructor(cardView: ThemeController, lastString: String, marginPx: Int) : this(
        target = cardView, payload = lastString, index = marginPx, kind = 1) 

    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> {
            (target as ThemeController).onResult(value, payload as String, index)
            Unit
        }
        else -> BaseSystemInfoWidget.updateRemoteViews(target as BaseSystemInfoWidget, index, payload as Bundle, value as RemoteViews)
    }
}
