package app.sentry;

import app.explore3.AppPrefs;
import kotlin.Lazy;

import o0o0Oo0.o0O0o0_2;
import o0o0Oo0.o0OOO0OO_2;
import o0o0Oo0.o0OOOO00_2;

import app.text.layout.CharType;

public abstract class ClickGate {

   public static final o0OOO0OO_2 cacheFlow;
   public static final o0O0o0_2 cacheState;
   public static CharType charClass;
   public static String lastKey;

   static {
      // Starts as an empty string, not null.
      lastKey = "";
      o0OOO0OO_2 flow = o0OOOO00_2.OooO00o(null);
      cacheFlow = flow;
      // cacheState wraps the same object held in cacheFlow.
      cacheState = new o0O0o0_2(flow);
   }

   // True when more than three seconds have passed since the last push intent click.
   public static final boolean isPushClickStale() {
      long now = System.currentTimeMillis();
      Lazy prefs = AppPrefs.prefs;
      // The limit is strict: a click at 10000 and now at 13000 gives false, and 13001 gives true.
      // A stored 0 gives true for any real clock.
      return now - ((Number)AppPrefs.read(0, "key_click_push_intent_time")).longValue() > 3000L;
   }
}
