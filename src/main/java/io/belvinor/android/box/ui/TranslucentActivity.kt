/*
 * Runs as an invisible 1x1 window that turns the incoming intent into a URL, opens it with
 * ActivityLauncher.openUrl and finishes. A hierarchical data URI is wrapped in a UriRequest that
 * collects the intent's extras, and it is then rebuilt with string-convertible extras appended as
 * query parameters. The plain "url" extra is used only when that yields nothing. onCreate and
 * onNewIntent both route to the same handler.
 */
package io.belvinor.android.box.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import app.explore3.ActivityLauncher
import io.belvinor.android.box.base.FragHubActivity
import java.io.Serializable
import app.util2.ResourceHelper.logWithTag
import app.result.UriRequest

class TranslucentActivity : FragHubActivity() {

  fun handleIntentUrl(intent: Intent) {
    val schemeUrl: String? = intent.getStringExtra("url") // 直接传入的 url 字符串内容
    // Opaque URIs such as mailto: are turned to null here, so only hierarchical data URIs can
    // produce the scheme string.
    val scheme: String? = intent.data
        ?.run { if (isHierarchical) this else null } // schema 的 uri
        ?.let { uri ->
          UriRequest(this, uri).apply {
            val extras = intent.extras
            if (extras != null) {
              val keys = extras.keySet()
              // Null extra values are skipped, and only numbers, Booleans, Strings, Parcelables
              // and Serializables reach addParam.
              val params: List<Pair<String, Any>> = keys.map { key ->
                extras[key]?.let { Pair(key, it) }
              }.filterNotNull().filter {
                when(it.second) {
                  is Int, is Long, is Float, is Double, is Boolean, is String, is Parcelable, is Serializable -> true
                  else -> false
                }
              }
              params.forEach {
                addParam(it.second, it.first)
              }
            }
          }
        }?.run {
          val uri = uri
          val uriBuilder: Uri.Builder = uri.buildUpon()
          val keepParamsKeys = uri.queryParameterNames

          // Only String, number and Boolean values become query text; Parcelable and Serializable
          // params are dropped at this step.
          val detachParams: List<Pair<String, String>> = HashMap(params).entries
              .map { (key, each) ->
                when (each) {
                  is String -> each
                  is Int -> each.toString()
                  is Long -> each.toString()
                  is Float -> each.toString()
                  is Double -> each.toString()
                  is Boolean -> each.toString()
                  else -> null
                }?.let { Pair(key, it) }
              }
              .filterNotNull()
              .filter { keepParamsKeys.contains(it.first).not() } // uri 上的参数拥有优先权
          detachParams.forEach {
            val key = it.first
            val value = it.second
            uriBuilder.appendQueryParameter(key, value)
          }
          // This rebuilt string becomes scheme, and appendQueryParameter has already encoded the
          // appended values.
          uriBuilder.build().toString()
        }

    logWithTag(null) { "handleIntentUrl url=$schemeUrl intent=$intent scheme=$scheme" }
    // A non-empty scheme wins over the url extra. If neither is present, nothing is opened, but
    // the activity still finishes.
    if (!scheme.isNullOrEmpty()) { // load scheme
      ActivityLauncher.openUrl(this, scheme)
    } else if (schemeUrl != null) { // load schemeUrl
      ActivityLauncher.openUrl(this, schemeUrl)
    }

    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Pins the window to the top-left corner and shrinks it to 1x1 pixel, so the activity is
    // barely visible while it redirects.
    window.setGravity(Gravity.LEFT or Gravity.TOP)
    val lp = window.attributes
    lp.x = 0
    lp.y = 0
    lp.height = 1
    lp.width = 1
    window.attributes = lp

    val intent = intent
    handleIntentUrl(intent)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Uses the delivered intent, since onNewIntent leaves the activity's stored intent unchanged.
    handleIntentUrl(intent)
  }
}
