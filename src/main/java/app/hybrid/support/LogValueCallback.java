/*
 * Writes each received string to the Android info log under the tag IfWeb.
 */
package app.hybrid.support;

import android.util.Log;
import android.webkit.ValueCallback;

public final class LogValueCallback implements ValueCallback<String> {
  @Override
  public void onReceiveValue(String it) {
    Log.i("IfWeb", it);
  }
}
