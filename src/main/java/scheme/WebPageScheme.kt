package scheme

import java.net.URLEncoder

/**
 * The app's own link that opens [url] in its web page (the "webview" route the daily-mood widgets
 * link to), with the url encoded as its query value; a widget's scheme suffix (starting with "&")
 * can follow it.
 */
fun webPageScheme(url: String): String = "ifbox://page.box/webview?url=" + URLEncoder.encode(url, "UTF-8")
