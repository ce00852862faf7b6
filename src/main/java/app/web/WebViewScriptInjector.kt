/*
 * Runs JavaScript in the WebView passed as the first argument. Type 0 evaluates the host's
 * pageTitle string as script. Any other type treats the host's url as an asset path, reads that
 * file as text and evaluates it. Nothing runs when the host string or the view is null.
 */
package app.web

import android.webkit.WebView
import java.io.ByteArrayOutputStream

class WebViewScriptInjector(
    private val host: WebFragment,
    private val type: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(viewArg: Any?, urlArg: Any?): Any? {
        val view = viewArg as WebView?
        urlArg as String?
        when (type) {
            0 -> {
                host.pageTitle?.let { str ->
                    view?.evaluateJavascript(str, null)
                }
            }
            else -> {
                host.url?.let { str ->
                    view?.let { view ->
                        val context = host.currentContext()
                        // Reads the named asset file as text; empty when it cannot be read
                        val script = runCatching {
                            val stream = context.assets.open(str)
                            val buffer = ByteArray(1024)
                            val output = ByteArrayOutputStream()
                            // read returns -1 at end of stream, which ends the loop. Each chunk of
                            // up to 1024 bytes is copied into output.
                            while (true) {
                                val read = stream.read(buffer)
                                if (read <= 0) {
                                    break
                                }
                                output.write(buffer, 0, read)
                            }
                            // The bytes are decoded with the platform default charset.
                            val text = output.toString()
                            stream.close()
                            output.close()
                            text
                        }.getOrDefault("")
                        view.evaluateJavascript(script, null)
                    }
                }
            }
        }
        return Unit
    }
}
