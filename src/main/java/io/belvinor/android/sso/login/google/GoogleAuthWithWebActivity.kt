/*
 * Runs a browser-based Google sign-in and reports through a CallbackDispatcher built from
 * ManifestMetaReader.sharedConfig. onCreate starts the flow. The redirect comes back through
 * onNewIntent with code or error query parameters, and a valid code is handed to GoogleWebAuthFlow
 * on lifecycleScope. onResume treats a return with no redirect data as a cancel.
 */
package io.belvinor.android.sso.login.google

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.callback2.CallbackDispatcher
import app.auth.google.GoogleAuthHelper
import app.auth.google.GoogleWebAuthFlow
import app.auth.google.ManifestMetaReader
import kotlinx.coroutines.launch
import app.logging.CharGenerator

internal class GoogleAuthWithWebActivity : ComponentActivity() {

  lateinit var callback: CallbackDispatcher
  var lastIntent: Intent? = null
  var firstResume = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // With no shared config there is nothing to report to, so the activity closes at once.
    val config = ManifestMetaReader.sharedConfig ?: run {
      finish()
      return
    }
    callback = CallbackDispatcher(this, config)

    // A failure while starting the flow is reported through onException instead of propagating.
    kotlin.runCatching {
      GoogleAuthHelper.startSignIn(this)
    }.onFailure {
      callback.onException(CharGenerator.platformError("login failure", it))
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    val data: Uri? = intent?.data
    // Kept so that onResume can tell whether a redirect with data arrived.
    lastIntent = intent
    data?.also {
      val code = data.getQueryParameter("code")
      val error = data.getQueryParameter("error")
      // Needs an empty error and a non-empty code. For example, ?code=abc passes, while
      // ?error=access_denied reports "login failure: access_denied".
      if (error.isNullOrEmpty() && !code.isNullOrEmpty()) {
        // The coroutine is cancelled when the activity's lifecycle ends.
        lifecycleScope.launch {
          GoogleWebAuthFlow(this@GoogleAuthWithWebActivity, code).login()
        }
      } else {
        callback.onException(CharGenerator.platformError("login failure: $error", null))
      }
    } ?: callback.onException(CharGenerator.platformError("login failure", null))
  }

  override fun onResume() {
    super.onResume()
    // Returning to this screen without a redirect means the user backed out
    if (!firstResume) {
      if (lastIntent?.data == null) {
        callback.onCancel()
      }
    } else {
      // The first resume comes straight after onCreate, before any browser round trip, so it must
      // not count as a cancel.
      firstResume = false
    }
  }

  override fun onStop() {
    super.onStop()
    if (isFinishing) {
      ManifestMetaReader.sharedConfig = null
    }
  }
}
