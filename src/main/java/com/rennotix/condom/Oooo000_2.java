/*
 * Registers a broadcast receiver that broadcasts from other apps cannot reach.
 */
package com.rennotix.condom;

import android.content.Context;
import android.content.IntentFilter;

import android.content.BroadcastReceiver;

public final class Oooo000_2 {

  // Flag 4 registers the receiver as not exported.
  public static void registerNotExported(
      Context context, BroadcastReceiver receiver, IntentFilter filter) {
    // This flags overload of registerReceiver requires API level 33.
    context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
  }
}
