/*
 * A WebView that puts the status bar height into its user agent and controls when parent views may
 * intercept its touches. Each loadUrl with headers appends the token "StatusBarHeight/<px>" before
 * loading. onOverScrolled records whether the latest horizontal scroll hit an edge. onTouchEvent
 * uses that flag to keep parents out of a drag until the page is clamped horizontally.
 */
package io.belvinor.android.box.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import app.common2.DimenUtils
import app.sentry.AppContextHolder

class BoxWebView : WebView {

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    /**
     * Looks up the platform dimension by name; when no such resource exists the id is 0 and the
     * height reported is 0.
     */
    private val statusBarHeight: Int
        get() {
            val resourceId =
                AppContextHolder.instance.context.resources.getIdentifier(
                    "status_bar_height",
                    "dimen", "android"
                )
            return if (resourceId > 0) DimenUtils.getDimenPixelSize(context, resourceId) else 0
        }

    override fun loadUrl(
        url: String,
        additionalHttpHeaders: MutableMap<String, String>,
    ) {
        val statusBarStr = "StatusBarHeight/$statusBarHeight"
        // The exact-token check stops repeated loads from appending it again. If the height
        // changes, a second token with the new value is added beside the old one.
        if (!settings.userAgentString.contains(statusBarStr)) {
            settings.userAgentString = settings.userAgentString + " " + statusBarStr
        }
        super.loadUrl(url, additionalHttpHeaders)
    }

    private var clampedX = false
    override fun onOverScrolled(
        scrollX: Int,
        scrollY: Int,
        clampedX: Boolean,
        clampedY: Boolean,
    ) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        this.clampedX = clampedX
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new gesture starts unclamped and claims the touch stream so parents cannot
                // intercept its first moves.
                clampedX = false
                requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Once a move reaches the horizontal edge, the parent may intercept until the next
                // down.
                requestDisallowInterceptTouchEvent(!clampedX)
            }
            else -> {
                // Up, cancel and other actions hand interception back to the parent.
                requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(event)
    }
}
