/*
 * Shows a back button and supplies an intent handler that builds a new WidgetLambdaDispatcher for
 * this activity on every intent and invokes it with that intent.
 */
package io.belvinor.android.box.ui

import android.content.Intent
import io.belvinor.android.box.base.FragHubActivity
import app.dispatch.WidgetLambdaDispatcher

class GenshinLoginActivity : FragHubActivity() {

  override fun createIntentHandler(): (Intent) -> Unit = { WidgetLambdaDispatcher(this, 26)(it) }

  override fun shouldShowBackButton(): Boolean {
    return true
  }
}
