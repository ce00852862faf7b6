/*
 * Makes one value supplier out of many fixed flag getters by choosing the getter with an index.
 * Thirty shared instances, numbered 0 to 29, each call one static getter from the measurement
 * library when get() runs. Nothing is cached, so each call returns whatever that getter returns at
 * that moment. The result is handed back as a boxed Object, and callers must cast it to the type
 * of the getter they chose.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzng;
import com.google.android.gms.internal.measurement.zznj;
import com.google.android.gms.internal.measurement.zznm;
import com.google.android.gms.internal.measurement.zznp;
import com.google.android.gms.internal.measurement.zzns;
import com.google.android.gms.internal.measurement.zznv;
import com.google.android.gms.internal.measurement.zzny;
import com.google.android.gms.internal.measurement.zzob;
import com.google.android.gms.internal.measurement.zzoe;
import com.google.android.gms.internal.measurement.zzok;
import com.google.android.gms.internal.measurement.zzon;
import com.google.android.gms.internal.measurement.zzoq;
import com.google.android.gms.internal.measurement.zzow;
import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzpf;
import com.google.android.gms.internal.measurement.zzpl;
import com.google.android.gms.internal.measurement.zzpo;
import com.google.android.gms.internal.measurement.zzpr;
import com.google.android.gms.internal.measurement.zzpu;

import java.util.List;

public final class FlagSupplier implements ValueSupplier {
    public final int index;

    /**
     * Shared singletons, one per index. The number in each name equals its index, and that index
     * picks the switch case in get().
     */
    public static final FlagSupplier SUPPLIER_0 = new FlagSupplier(0);
    public static final FlagSupplier SUPPLIER_1 = new FlagSupplier(1);
    public static final FlagSupplier SUPPLIER_2 = new FlagSupplier(2);
    public static final FlagSupplier SUPPLIER_3 = new FlagSupplier(3);
    public static final FlagSupplier SUPPLIER_4 = new FlagSupplier(4);
    public static final FlagSupplier SUPPLIER_5 = new FlagSupplier(5);
    public static final FlagSupplier SUPPLIER_6 = new FlagSupplier(6);
    public static final FlagSupplier SUPPLIER_7 = new FlagSupplier(7);
    public static final FlagSupplier SUPPLIER_8 = new FlagSupplier(8);
    public static final FlagSupplier SUPPLIER_9 = new FlagSupplier(9);
    public static final FlagSupplier SUPPLIER_10 = new FlagSupplier(10);
    public static final FlagSupplier SUPPLIER_11 = new FlagSupplier(11);
    public static final FlagSupplier SUPPLIER_12 = new FlagSupplier(12);
    public static final FlagSupplier SUPPLIER_13 = new FlagSupplier(13);
    public static final FlagSupplier SUPPLIER_14 = new FlagSupplier(14);
    public static final FlagSupplier SUPPLIER_15 = new FlagSupplier(15);
    public static final FlagSupplier SUPPLIER_16 = new FlagSupplier(16);
    public static final FlagSupplier SUPPLIER_17 = new FlagSupplier(17);
    public static final FlagSupplier SUPPLIER_18 = new FlagSupplier(18);
    public static final FlagSupplier SUPPLIER_19 = new FlagSupplier(19);
    public static final FlagSupplier SUPPLIER_20 = new FlagSupplier(20);
    public static final FlagSupplier SUPPLIER_21 = new FlagSupplier(21);
    public static final FlagSupplier SUPPLIER_22 = new FlagSupplier(22);
    public static final FlagSupplier SUPPLIER_23 = new FlagSupplier(23);
    public static final FlagSupplier SUPPLIER_24 = new FlagSupplier(24);
    public static final FlagSupplier SUPPLIER_25 = new FlagSupplier(25);
    public static final FlagSupplier SUPPLIER_26 = new FlagSupplier(26);
    public static final FlagSupplier SUPPLIER_27 = new FlagSupplier(27);
    public static final FlagSupplier SUPPLIER_28 = new FlagSupplier(28);
    public static final FlagSupplier SUPPLIER_29 = new FlagSupplier(29);

    /**
     * Any int is accepted. An index outside 0 to 28 is not rejected and ends up in the default
     * branch.
     */
    public FlagSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        int idx = index;

        // Dispatches on the stored index to exactly one getter; every case returns directly, so no
        // case falls through to the next.
        switch (idx) {
            case 0:
                List list = MeasurementFlags.allFlags;
                // Indices 0, 1 and 2 read three different getters on zzoe.
                return zzoe.zze();
            case 1:
                list = MeasurementFlags.allFlags;
                return zzoe.zzd();
            case 2:
                list = MeasurementFlags.allFlags;
                return zzoe.zzf();
            case 3:
                list = MeasurementFlags.allFlags;
                // Indices 3, 13, 14, 21 and 25 cast the getter's result to int before boxing, so
                // callers get an Integer back.
                return (int) zznp.zzB();
            case 4:
                list = MeasurementFlags.allFlags;
                return zzpr.zzc();
            case 5:
                list = MeasurementFlags.allFlags;
                return zzon.zzc();
            case 6:
                list = MeasurementFlags.allFlags;
                return zzoq.zzc();
            case 7:
                list = MeasurementFlags.allFlags;
                return zzpo.zzd();
            case 8:
                list = MeasurementFlags.allFlags;
                return zzpu.zzc();
            case 9:
                list = MeasurementFlags.allFlags;
                // zznp serves indices 3, 9, 14, 21 and 25. Only index 9 returns its getter's value
                // without the int cast.
                return zznp.zzJ();
            case 10:
                list = MeasurementFlags.allFlags;
                return zzob.zzd();
            case 11:
                list = MeasurementFlags.allFlags;
                return zzok.zzd();
            case 12:
                list = MeasurementFlags.allFlags;
                return zzpl.zzc();
            case 13:
                list = MeasurementFlags.allFlags;
                return (int) zzns.zzb();
            case 14:
                list = MeasurementFlags.allFlags;
                return (int) zznp.zzx();
            case 15:
                list = MeasurementFlags.allFlags;
                return zznj.zzc();
            case 16:
                list = MeasurementFlags.allFlags;
                return zznm.zzc();
            case 17:
                list = MeasurementFlags.allFlags;
                return zzow.zzd();
            case 18:
                list = MeasurementFlags.allFlags;
                return zzng.zzc();
            case 19:
                list = MeasurementFlags.allFlags;
                return zzpf.zzd();
            case 20:
                list = MeasurementFlags.allFlags;
                // Indices 20, 22, 23 and 24 all read different getters on zznv.
                return zznv.zze();
            case 21:
                list = MeasurementFlags.allFlags;
                return (int) zznp.zzw();
            case 22:
                list = MeasurementFlags.allFlags;
                return zznv.zzd();
            case 23:
                list = MeasurementFlags.allFlags;
                return zznv.zzf();
            case 24:
                list = MeasurementFlags.allFlags;
                return zznv.zzg();
            case 25:
                list = MeasurementFlags.allFlags;
                return (int) zznp.zzD();
            case 26:
                list = MeasurementFlags.allFlags;
                // Indices 26 and 27 read two getters on zzny.
                return zzny.zzd();
            case 27:
                list = MeasurementFlags.allFlags;
                return zzny.zze();
            case 28:
                list = MeasurementFlags.allFlags;
                // Indices 28 and 29 read two getters on zzpc.
                return zzpc.zzl();
            default:
                // 29
                list = MeasurementFlags.allFlags;
                return zzpc.zzf();
        }
    }
}
