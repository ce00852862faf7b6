/*
 * Waits delaySeconds seconds, so 5 gives a 5000 ms delay, then dismisses the popup window.
 */
package app.widget11

import app.widget11.HeadsetPopupReceiver
import android.content.Context
import kotlinx.coroutines.delay

private suspend fun HeadsetPopupReceiver.processDelayedDismiss(delaySeconds: Int, context: Context) {
  delay(delaySeconds * 1000L)
  this.dismissWindow(context)
}
