package io.belvinor.android.widget.refresh

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import loading.LottieRefreshView
import refreshheader.OffsetSource
import state.RefreshState

/**
 * The header of a [RefreshLayout] (SharedAlbumBinder sets it up): [container] is put in as the
 * layout's first child, behind the content the layout moves down while pulled; a release past
 * [triggerOffset] starts a refresh, which runs [listener] (the state machine's handler). The header
 * view [refreshView] hears every offset and state change.
 */
class RefreshHeaderController(private val layout: RefreshLayout) {

    /** The pull (px) a release must reach to refresh: the height of the 80dp loading animation. */
    val triggerOffset: Int = (TRIGGER_DP * layout.resources.displayMetrics.density).toInt()

    val container: FrameLayout = HeaderContainer(layout.context, this)

    var refreshView: LottieRefreshView? = null

    /** The layout's current refresh state. */
    val state: RefreshState?
        get() = RefreshState.of(layout.stateMachine.state)

    /** Runs when a refresh starts (the state machine's handler). */
    var listener: Any?
        get() = layout.stateMachine.handler
        set(value) {
            layout.stateMachine.handler = value
        }

    init {
        // The header fills the layout; the content covers it until pulled down.
        layout.addView(container, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layout.stateMachine.addStateListener { offset ->
            refreshView?.let {
                it.onOffsetChanged(offset)
                it.onStateChanged(RefreshState.of(layout.stateMachine.state))
            }
        }
    }

    private class HeaderContainer(context: Context, val controller: RefreshHeaderController) :
        FrameLayout(context), OffsetSource {
        override fun triggerOffset(): Int = controller.triggerOffset
    }

    private companion object {
        const val TRIGGER_DP = 80
    }
}
