/*
 * Returns one of 23 values from the measurement library, chosen by an index fixed at construction,
 * through a single switch in get(). Indices 0 to 21 each map to their own static getter on zzpc,
 * zznp, zzpi or zzoh. Any other index, including 22 and negative values, falls to the default
 * getter. Every branch reads MeasurementFlags.allFlags before calling its getter. A separate
 * static helper reports whether the caller runs on the main thread.
 */
package app.measurement;

import android.os.Looper;

import com.google.android.gms.internal.measurement.zznp;
import com.google.android.gms.internal.measurement.zzoh;
import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzpi;

import java.util.List;

/**
 * Implementation of {@link ValueSupplier} that returns one of several measurement values,
 * selected by the index given at construction.
 */
public final class FlagValueSupplier implements ValueSupplier {
  /**
   * Preset instances, one per index from 0 to 22, so callers can share them instead of
   * constructing new ones; FLAG_22 is served by the default branch because no case 22 exists.
   */
  public static final FlagValueSupplier FLAG_0 = new FlagValueSupplier(0);
  public static final FlagValueSupplier FLAG_1 = new FlagValueSupplier(1);
  public static final FlagValueSupplier FLAG_2 = new FlagValueSupplier(2);
  public static final FlagValueSupplier FLAG_3 = new FlagValueSupplier(3);
  public static final FlagValueSupplier FLAG_4 = new FlagValueSupplier(4);
  public static final FlagValueSupplier FLAG_5 = new FlagValueSupplier(5);
  public static final FlagValueSupplier FLAG_6 = new FlagValueSupplier(6);
  public static final FlagValueSupplier FLAG_7 = new FlagValueSupplier(7);
  public static final FlagValueSupplier FLAG_8 = new FlagValueSupplier(8);
  public static final FlagValueSupplier FLAG_9 = new FlagValueSupplier(9);
  public static final FlagValueSupplier FLAG_10 = new FlagValueSupplier(10);
  public static final FlagValueSupplier FLAG_11 = new FlagValueSupplier(11);
  public static final FlagValueSupplier FLAG_12 = new FlagValueSupplier(12);
  public static final FlagValueSupplier FLAG_13 = new FlagValueSupplier(13);
  public static final FlagValueSupplier FLAG_14 = new FlagValueSupplier(14);
  public static final FlagValueSupplier FLAG_15 = new FlagValueSupplier(15);
  public static final FlagValueSupplier FLAG_16 = new FlagValueSupplier(16);
  public static final FlagValueSupplier FLAG_17 = new FlagValueSupplier(17);
  public static final FlagValueSupplier FLAG_18 = new FlagValueSupplier(18);
  public static final FlagValueSupplier FLAG_19 = new FlagValueSupplier(19);
  public static final FlagValueSupplier FLAG_20 = new FlagValueSupplier(20);
  public static final FlagValueSupplier FLAG_21 = new FlagValueSupplier(21);
  public static final FlagValueSupplier FLAG_22 = new FlagValueSupplier(22);

  /**
   * Set once and never changed, so an instance always yields the value of the same getter; the
   * constructor accepts any int without a range check.
   */
  public final int index;

  public FlagValueSupplier(int index) {
    this.index = index;
  }

  /**
   * Returns a boxed value whose type depends on the branch taken, so the caller must know which
   * index it built the supplier with before casting the result.
   */
  @Override
  public Object get() {
    // Each branch reads MeasurementFlags.allFlags, which makes sure that class is initialized.
    switch (index) {
      case 0: {
        List list = MeasurementFlags.allFlags;
        return zzpc.zzo();
      }
      case 1: {
        List list = MeasurementFlags.allFlags;
        return zzpc.zzp();
      }
      case 2: {
        List list = MeasurementFlags.allFlags;
        return zzpc.zzg();
      }
      case 3: {
        List list = MeasurementFlags.allFlags;
        // The int cast makes the returned Object an Integer whatever the getter's own numeric type
        // is; the same narrowing is applied at indices 6, 15, 19 and 20.
        return (int) zznp.zzE();
      }
      case 4: {
        List list = MeasurementFlags.allFlags;
        return zzpc.zzq();
      }
      case 5: {
        List list = MeasurementFlags.allFlags;
        return zzpc.zzk();
      }
      case 6: {
        List list = MeasurementFlags.allFlags;
        return (int) zznp.zzg();
      }
      case 7: {
        List list = MeasurementFlags.allFlags;
        return zzpi.zze();
      }
      case 8: {
        List list = MeasurementFlags.allFlags;
        return zzpi.zzd();
      }
      case 9: {
        List list = MeasurementFlags.allFlags;
        return zzpc.zzd();
      }
      case 10: {
        List list = MeasurementFlags.allFlags;
        return zzpc.zzj();
      }
      case 11: {
        List list = MeasurementFlags.allFlags;
        return zzpc.zzi();
      }
      case 12: {
        List list = MeasurementFlags.allFlags;
        return zzpc.zzh();
      }
      case 13: {
        List list = MeasurementFlags.allFlags;
        return zzpc.zze();
      }
      case 14: {
        List list = MeasurementFlags.allFlags;
        return zzpc.zzm();
      }
      case 15: {
        List list = MeasurementFlags.allFlags;
        return (int) zznp.zzv();
      }
      case 16: {
        List list = MeasurementFlags.allFlags;
        return zzpc.zzn();
      }
      case 17: {
        List list = MeasurementFlags.allFlags;
        return zznp.zzL();
      }
      case 18: {
        List list = MeasurementFlags.allFlags;
        return zzoh.zzd();
      }
      case 19: {
        List list = MeasurementFlags.allFlags;
        return (int) zznp.zzz();
      }
      case 20: {
        List list = MeasurementFlags.allFlags;
        return (int) zznp.zzA();
      }
      case 21: {
        List list = MeasurementFlags.allFlags;
        return zznp.zzs();
      }
      // Catches index 22 as well as any value outside 0 to 22, so a mistyped index still returns
      // this getter's value instead of failing.
      default: {
        List list = MeasurementFlags.allFlags;
        return zznp.zzH();
      }
    }
  }

  /**
   * Returns {@code true} if the current thread is the main thread.
   */
  public static final boolean isMainThread() {
    // Looper.myLooper() is null on a thread without a looper, so such a thread compares unequal to
    // the main looper and gets false.
    return Looper.myLooper() == Looper.getMainLooper();
  }
}
