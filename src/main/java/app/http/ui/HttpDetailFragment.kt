/*
 * Shows one captured HTTP exchange, read from the host activity's "data" intent extra. The
 * is_request argument selects its request side or its response side. onCreateView builds a curl
 * command line from the capture, which the two menu items copy or share. It then fills the header
 * and query views and hands body display to HttpDetailWebViewClient, inside a WebView that loads a
 * bundled JSON page.
 */
package app.http.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.callback2.AppUtils
import app.http.gson.LogHolder
import app.http.model.TextPair
import app.logging.CharGenerator
import io.belvinor.android.box.R
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture
import java.util.LinkedList
import java.util.Locale

class HttpDetailFragment : Fragment() {
    var curlCommand: String? = null
    lateinit var webView: WebView
    lateinit var headerView: TextView
    lateinit var queryView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the curl items never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.add("复制Curl").setOnMenuItemClickListener {
            val clipboardManager = CharGenerator.ctx
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // curlCommand is null until onCreateView has built it from a capture.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, curlCommand))
            Toast.makeText(CharGenerator.ctx, "已复制", Toast.LENGTH_SHORT).show()
            true
        }
        menu.add("分享Curl").setOnMenuItemClickListener {
            try {
                // Any failure while sharing is dropped, and the item still reports the click as
                // handled.
                AppUtils.shareText(curlCommand)
            } catch (throwable: Throwable) {
            }
            true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_http_detail, container, false)
        webView = view.findViewById<WebView>(R.id.webView)!!
        headerView = view.findViewById<TextView>(R.id.tvHeader)!!
        queryView = view.findViewById<TextView>(R.id.tvQuery)!!
        val activity = activity
        val captureData: HttpCapture? = activity?.intent?.getParcelableExtra("data")
        val isRequest = arguments?.getBoolean("is_request") ?: false
        // Without a capture the activity is finished and the unfilled view is returned, so
        // curlCommand stays null.
        if (captureData == null) {
            activity?.finish()
            return view
        }
        val list = ArrayList<String>()
        val requestHeaders = LinkedList<TextPair>()
        requestHeaders.addAll(captureData.listRequestHeaders())
        // For a POST with header Accept:json and body {"a":1}, the parts join to: curl -X POST -H
        // "Accept:json" -d '{"a":1}' "url".
        list.add("curl")
        list.add(String.format("-X %1\$s", captureData.method.uppercase(Locale.getDefault())))
        for (textPair in requestHeaders) {
            list.add(String.format("-H \"%1\$s:%2\$s\"", textPair.first, textPair.second))
        }
        // Content-Type is added from requestContentType only when no header with exactly that name
        // was captured; the match is case-sensitive, so a captured content-type header still gets
        // a second one.
        if (!captureData.requestContentType.isNullOrEmpty() &&
            !requestHeaders.any { it.first == "Content-Type" }) {
            list.add(
                String.format(
                    "-H \"%1\$s:%2\$s\"",
                    "Content-Type",
                    captureData.requestContentType,
                ),
            )
        }
        if (!captureData.requestBody.isNullOrEmpty()) {
            // Each single quote becomes '\'' so the body stays one shell single-quoted argument,
            // e.g. it's becomes it'\''s.
            list.add(String.format("-d '%1\$s'", captureData.requestBody?.replace("'", "'\\''")))
        }
        list.add(String.format("\"%1\$s\"", captureData.url))
        curlCommand = list.joinToString(" ")
        val httpHeaders = if (isRequest) {
            captureData.listRequestHeaders()
        } else {
            captureData.listResponseHeaders()
        }
        val logHolder = LogHolder.`store$delegate`
        val stringBuilder = StringBuilder()
        // Names and values are HTML-escaped before the bold and line-break tags are added, so
        // header text is shown literally rather than parsed by Html.fromHtml.
        httpHeaders?.forEach { textPair ->
            stringBuilder.append(
                "<b>${Html.escapeHtml("${textPair.first}")}:</b> " +
                    "${Html.escapeHtml("${textPair.second}")} <br />",
            )
        }
        val str = stringBuilder.toString()
        headerView.text = Html.fromHtml(str)
        val query = Uri.parse(captureData.url).query
        // Parameters are shown one per line, e.g. a=1&b=2 becomes two lines; a URL without a query
        // shows empty text.
        queryView.text = query?.replace("&", "\n") ?: ""
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportZoom(true)
        WebView.setWebContentsDebuggingEnabled(true)
        webView.setBackgroundColor(0)
        // The client receives the capture and the request/response flag, and it is set before the
        // JSON page starts loading.
        webView.webViewClient = HttpDetailWebViewClient(webView, this, isRequest, captureData)
        webView.loadUrl("file:///android_asset/json.html")
        return view
    }
}
