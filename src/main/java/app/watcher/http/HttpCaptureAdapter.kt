package app.watcher.http

import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.http.ui.HttpItemViewHolder
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture
import io.belvinor.android.sdk.watcher.http.ui.HttpCaptureDetailActivity

/**
 * The rows of the network watcher page: one line per captured request ("code method path" under
 * its start time), red when it failed or answered outside 2xx/3xx, grey while it waits for the
 * response. A tap opens the capture's detail page.
 */
class HttpCaptureAdapter : RecyclerView.Adapter<HttpItemViewHolder>() {

    /** The rows shown; BaseWatcherPage.setResult replaces it after diffing. */
    var captures: List<HttpCapture> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HttpItemViewHolder {
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            val pad = (8 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        return HttpItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: HttpItemViewHolder, position: Int) {
        val capture = captures[position]
        val view = holder.itemView as TextView
        view.text = "${capture.reqStartTime}\n${capture.notificationStr()}"
        view.setTextColor(
            when {
                capture.canCountPlus() -> Color.GRAY
                capture.error.isNotEmpty() || !capture.isValidStatus -> Color.RED
                else -> Color.BLACK
            }
        )
        view.setOnClickListener {
            val intent = Intent(it.context, HttpCaptureDetailActivity::class.java).putExtra("data", capture)
            if (it.context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = captures.size
}
