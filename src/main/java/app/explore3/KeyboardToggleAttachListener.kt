/*
 * A one-shot attach listener. When the view it is registered on attaches, it installs
 * keyboardToggleListener on a KeyboardHelper built for the activity that hosts attachedWebView.
 * The helper's global-layout listener is then removed either at once or when attachedWebView
 * detaches.
 */
package app.explore3

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import app.home.ComposeLambda
import io.belvinor.android.box.view.BoxWebView
import keyboard.KeyboardHelper
import keyboard.KeyboardLayoutObserver

class KeyboardToggleAttachListener(box: BoxWebView, view: BoxWebView, listener: ComposeLambda) : View.OnAttachStateChangeListener {
    @JvmField
    val keyboardToggleListener: ComposeLambda
    @JvmField
    val attachedWebView: BoxWebView
    @JvmField
    val webView: BoxWebView

    init {
        webView = box
        attachedWebView = view
        keyboardToggleListener = listener
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewAttachedToWindow(view: View) {
        // Unregistering first means this setup runs only once per registration.
        webView.removeOnAttachStateChangeListener(this)
        val activity = DeviceUtils.getActivity(attachedWebView.context) as Activity
        val helper = KeyboardHelper(activity)
        val listeners = helper.toggleListeners as ArrayList<Any?>
        // The contains check keeps repeated attaches from adding the same listener twice.
        if (!listeners.contains(keyboardToggleListener)) {
            listeners.add(keyboardToggleListener)
        }
        // If attachedWebView is not in a window, the helper's layout listener is removed at once
        // instead of waiting for a detach.
        if (!ViewCompat.isAttachedToWindow(attachedWebView)) {
            helper.contentView().viewTreeObserver.removeOnGlobalLayoutListener(helper.layoutListener as KeyboardLayoutObserver)
            return
        }
        // Stop observing the layout once the web view leaves the window
        attachedWebView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
            }

            override fun onViewDetachedFromWindow(view: View) {
                attachedWebView.removeOnAttachStateChangeListener(this)
                helper.contentView().viewTreeObserver.removeOnGlobalLayoutListener(helper.layoutListener as KeyboardLayoutObserver)
            }
        })
    }

    override fun onViewDetachedFromWindow(view: View) {}
}
