package io.belvinor.android.box.ui

import io.belvinor.android.box.base.FragHubActivity
import app.dispatch.WidgetLambdaDispatcher
import app.function.Callback1

class GenshinLoginActivity : FragHubActivity() {

  /**
   * No createFragment override here. Intents go to WidgetLambdaDispatcher.
   */
  override fun createIntentHandler(): Callback1 {
    return WidgetLambdaDispatcher(this, 26)
  }

  override fun shouldShowBackButton(): Boolean {
    return true
  }
}
