/*
 * Holds shared static state: a nullable state flow with a read-only view of it, a character type
 * and a last key string. It also checks how long ago a push intent click time was stored in
 * AppPrefs.
 */
package app.sentry;

import app.explore3.AppPrefs;
import kotlin.Lazy;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.text.layout.CharType;

public abstract class ClickGate {

   public static final MutableStateFlow cacheFlow;
   public static final StateFlow cacheState;
   public static CharType charClass;
   public static String lastKey;

   static {
      // Starts as an empty string rather than null.
      lastKey = "";
      MutableStateFlow flow = StateFlowKt.MutableStateFlow(null);
      cacheFlow = flow;
      // Readers get this read-only view; values can be written only through cacheFlow.
      cacheState = FlowKt.asStateFlow(flow);
   }

   // True when more than three seconds have passed since the last push intent click.
   public static final boolean isPushClickStale() {
      long now = System.currentTimeMillis();
      Lazy prefs = AppPrefs.prefs;
      // Example: a stored time of 1000 and a current time of 4500 give 3500, which is over 3000,
      // so the result is true.
      return now - ((Number)AppPrefs.read(0, "key_click_push_intent_time")).longValue() > 3000L;
   }
}
