/*
 * Collects int flags into a SparseBooleanArray and freezes them into a FlagSet. Once build has
 * run, any further add or build call fails its state check. log passes the event through the flags
 * field as a TaskRef and reports any thrown error to the billing log instead of propagating it; it
 * is skipped once built is set.
 */
package app.billing;

import android.util.SparseBooleanArray;

import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzlk;

import events.LogEvent;

import tasks.TaskRef;

import com.google.android.exoplayer2.util.Assertions;
import util.FlagSet;

public final class IntSetBuilder {
  public boolean built;

  public Object flags;

  public IntSetBuilder() {
    super();
    flags = new SparseBooleanArray();
  }

  public void add(int flag) {
    Assertions.checkState(!built);
    ((SparseBooleanArray)flags).append(flag, true);
  }

  public FlagSet build() {
    Assertions.checkState(!built);
    // Set before returning, so each builder produces at most one FlagSet.
    built = true;
    return new FlagSet((SparseBooleanArray)flags);
  }

  public void log(zzlk event) {
    if (built) {
      String error = "Skipping logging since initialization failed.";
      zze.zzl("BillingLogger", error);
    } else {
      try {
        ((TaskRef)flags).getTaskRef(new LogEvent(event));
      } catch (Throwable err) {
        String error = "logging failed.";
        zze.zzl("BillingLogger", error);
      }
    }
  }

  /**
   * This constructor leaves flags null and built false.
   */
  public IntSetBuilder(int i) {}
}
