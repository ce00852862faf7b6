package common

import android.content.Context
import app.explore3.ActivityLauncher

/** Opens [url] in the app's web page (ActivityLauncher.openWebViewPage), from any context. */
fun Context.openWebViewPage(url: String?) = ActivityLauncher.openWebViewPage(this, url)
