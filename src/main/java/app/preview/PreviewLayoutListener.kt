package app.preview

import android.view.View
import app.viewbinding.ScrollSectionsBinding
import app.widget.edit.PhotoWidgetFragment

/**
 * Layout listener of a page's preview frame, told apart by [kind]. Kind 1: the watermark photo page
 * (WatermarkSettingClickHandler 1 adds it to the bottom frame just before the new preview card):
 * once the frame has been laid out with the card, the page's scroll view is scrolled to the frame so
 * the preview that was just built is in view; the listener then removes itself, as the tree's other
 * one-shot layout listeners do (LyricLayoutChangeListener).
 */
class PreviewLayoutListener(private val page: PhotoWidgetFragment, private val kind: Int) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        // An empty frame (no card laid out yet) waits for the next layout.
        if (bottom - top == 0) return
        v.removeOnLayoutChangeListener(this)
        if (!page.hasBinding()) return
        val binding: ScrollSectionsBinding = page.getBinding()
        binding.scrollView.post { binding.scrollView.smoothScrollTo(0, v.top) }
    }
}
