/*
 * Base for floating panels that list captured HTTP exchanges in a RecyclerView. attachTo builds
 * the list and its adapter. Subclasses supply update, which runs each time the panel is shown, and
 * pass rows to setResult. Hiding the panel casts this page to NetworkPage and disposes its
 * subscription.
 */
package app.watcher.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.watcher.http.HttpCaptureAdapter
import app.http.ui.NetworkPage
import io.belvinor.android.box.R
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture

abstract class BaseWatcherPage : FloatPanel {

    lateinit var rootView: View
    lateinit var adapter: HttpCaptureAdapter

    /**
     * Must be assigned before attachTo, which inflates the layout with it.
     */
    lateinit var context: Context

    lateinit var recyclerView: RecyclerView

    /**
     * Inflates the list with white vertical dividers and attaches a fresh adapter; must run before
     * update or getView.
     */
    final override fun attachTo(container: ViewGroup) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.float_list_http, container, false)
        rootView = view

        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.itemAnimator = DefaultItemAnimator()
        val itemDecoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(ColorDrawable(Color.WHITE))
        recyclerView.addItemDecoration(itemDecoration)

        adapter = HttpCaptureAdapter().also {
            recyclerView.adapter = it
        }
    }

    /**
     * Showing the panel reloads data through update. Hiding it disposes the page's subscription,
     * if there is one, which stops that pending work.
     */
    final override fun setExpanded(isVisible: Boolean) {
        if (isVisible) {
            update()
        } else {
            (this as NetworkPage).disposable?.also {
                it.dispose()
            }
        }
    }

    /**
     * Only valid after attachTo has set rootView.
     */
    final override fun getView(): View {
        return rootView
    }

    abstract override fun update()

    /** Shows [list] in place of the current rows, redrawing only the rows that changed. */
    fun setResult(list: List<HttpCapture>) {
        // The diff must be computed before captures is replaced, because the callback reads the
        // old rows from adapter.captures. Swapping first would compare the new list with itself
        // and dispatch no changes.
        val diff = DiffUtil.calculateDiff(HttpCaptureDiffCallback(adapter, list))
        adapter.captures = list
        diff.dispatchUpdatesTo(adapter)
    }
}
