package io.belvinor.android.box.ui

import io.belvinor.android.box.base.FragHubActivity
import app.dispatch.WidgetLambdaDispatcher

class GenshinLoginActivity : FragHubActivity() {

  /**
   * No createFragment override here. Intents go to WidgetLambdaDispatcher.
   */
  override fun createIntentHandler(): Function1<Any?, Any?> {
    return WidgetLambdaDispatcher(this, 26)
  }

  override fun shouldShowBackButton(): Boolean {
    return true
  }
}
