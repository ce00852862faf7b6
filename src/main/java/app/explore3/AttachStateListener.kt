/*
 * Attach-state listener whose behaviour is fixed by the kind each constructor sets: the lambda
 * constructor gives 1, and the web view plus layout target constructor gives 0. Its objects live
 * in the untyped target and extra fields and are cast back on each event.
 */
package app.explore3

import android.view.View
import io.belvinor.android.box.view.BoxWebView
import keyboard.KeyboardHelper as LayoutTarget

/**
* kind 0: on detach, removes the web view's global layout listener; kind 1: forwards attach/detach to callbacks.
*/
class AttachStateListener private constructor(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : View.OnAttachStateChangeListener {

    /**
     * target runs on attach and may be null; extra runs on detach.
     */
    constructor(target: ((View) -> Any?)?, extra: (View) -> Any?) : this(1, target, extra)

    constructor(view: BoxWebView, layoutTarget: LayoutTarget) : this(0, view, layoutTarget)

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0 -> onWebViewAttached(view)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val lambda = target as ((View) -> Any?)?
                lambda?.invoke(view)
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {
                val webView = target as BoxWebView
                // Unregisters itself before removing the layout listener, so later attach and
                // detach events of this web view no longer reach it.
                webView.removeOnAttachStateChangeListener(this)
                val layoutTarget = extra as LayoutTarget
                layoutTarget.contentView().viewTreeObserver
                    .removeOnGlobalLayoutListener(layoutTarget.layoutListener)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val lambda = extra as (View) -> Any?
                lambda.invoke(view)
            }
        }
    }

    private fun onWebViewAttached(view: View) = Unit
}
