package fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.callback2.AppUtils
import app.callback2.getFloatHttpDatabase
import app.watcher.http.HttpCaptureAdapter
import io.belvinor.android.box.R
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import mainthread.MainThreadSchedulers
import watcherbase.ComposeCallback

/**
 * The DebugQueryActivity page the capture notification opens: the captured HTTP transactions,
 * newest first, filtered by the search text (url), each row opening its detail page.
 */
class TransactionListFragment : ComposeCallback() {
    private val adapter = HttpCaptureAdapter()
    private var all: List<HttpCapture> = emptyList()
    private var key: String? = null
    private var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.float_list_http, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        val itemDecoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(ColorDrawable(Color.WHITE))
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.adapter = adapter
        return view
    }

    override fun requestLoadData(intent: Intent) {
        disposable?.dispose()
        disposable = AppUtils.getFloatHttpDatabase()
            .getCaptureTable()
            .queryAll()
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe {
                all = it
                show()
            }
    }

    override fun onQueryKeyChanged(key: String?): Boolean {
        this.key = key
        show()
        return true
    }

    private fun show() {
        val k = key
        adapter.captures = if (k.isNullOrEmpty()) all else all.filter { it.url.contains(k, ignoreCase = true) }
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
}
