/*
 * Keeps two nullable boolean states, window focus and a visibility set from outside, and sends
 * each change to its own set of listeners. Focus comes in through onAttachedToWindow and
 * onWindowFocusChanged, and visibility through setVisible. Each path stores the value first and
 * then calls a copy of its listeners. The init block wires attach, scroll and child-attach
 * listeners and adds one focus listener and one visibility listener.
 */
package io.belvinor.android.widget.markread

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import markread.MarkReadAction
import markread.MarkReadAttachListener
import markread.MarkReadScrollListener
import app.alvadex.PictureCallbacks
import io.reactivex.internal.functions.Functions
import app.observable.MappedObservable
import listeners.ArrayObservableSource
import app.explore3.AttachStateListener
import app.explore3.CallbackAdapter
import java.util.LinkedHashSet

open class MarkReadRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    // not passed on; the view is always created without a default style
    defStyle: Int = 0
) : RecyclerView(context, attrs, 0) {
    @JvmField
    var focused: Boolean? = null
    @JvmField
    var visible: Boolean? = null
    @JvmField
    val focusListeners = LinkedHashSet<(Boolean) -> Unit>()
    @JvmField
    val visibleListeners = LinkedHashSet<(Boolean) -> Unit>()

    fun notifyFocusChanged(hasFocus: Boolean) {
        focused = hasFocus
        // iterate over a copy so listeners may change the set
        focusListeners.toSet().forEach { it(hasFocus) }
    }

    init {
        addOnAttachStateChangeListener(
            AttachStateListener(MarkReadAction(this, 2), MarkReadAction(this, 3))
        )
        addOnScrollListener(MarkReadScrollListener(this))
        MappedObservable(
            ArrayObservableSource(this, 1).filter(PictureCallbacks(20)),
            CallbackAdapter(this, 22),
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION
        ).subscribe()
        addOnChildAttachStateChangeListener(MarkReadAttachListener(this))

        // a new listener gets the current state right away, if there is one
        val focusListener = MarkReadAction(this, 0)
        // During construction both focused and visible are still null, so neither new listener is
        // called here.
        focused?.let { focusListener(it) }
        focusListeners.add(focusListener)

        val visibleListener = MarkReadAction(this, 1)
        visible?.let { visibleListener(it) }
        visibleListeners.add(visibleListener)
    }

    public final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notifyFocusChanged(hasWindowFocus())
    }

    final override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        notifyFocusChanged(hasWindowFocus)
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        visibleListeners.toSet().forEach { it(visible) }
    }
}
