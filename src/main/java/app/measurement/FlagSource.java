/*
 * Supplies flag values by index. Each of thirty shared constants holds an index from 0 to 29, and
 * get switches on that index to call one static getter in an external flag class. resolve ignores
 * its arguments and returns null, so this type yields nothing through the string-resolving
 * interface. The final index field is the only state an instance holds.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zznp;
import com.google.android.gms.internal.measurement.zzot;
import com.google.android.gms.internal.measurement.zzoz;

import java.util.List;

public final class FlagSource implements StringResolver, ValueSupplier {

    /**
     * Chooses the branch taken in get; fixed at construction.
     */
    public final int index;
    /**
     * Constant TYPE_n holds index n, so TYPE_0 reaches case 0 in get and TYPE_29 reaches the
     * default branch.
     */
    public static final FlagSource TYPE_0 = new FlagSource(0);
    public static final FlagSource TYPE_1 = new FlagSource(1);
    public static final FlagSource TYPE_2 = new FlagSource(2);
    public static final FlagSource TYPE_3 = new FlagSource(3);
    public static final FlagSource TYPE_4 = new FlagSource(4);
    public static final FlagSource TYPE_5 = new FlagSource(5);
    public static final FlagSource TYPE_6 = new FlagSource(6);
    public static final FlagSource TYPE_7 = new FlagSource(7);
    public static final FlagSource TYPE_8 = new FlagSource(8);
    public static final FlagSource TYPE_9 = new FlagSource(9);
    public static final FlagSource TYPE_10 = new FlagSource(10);
    public static final FlagSource TYPE_11 = new FlagSource(11);
    public static final FlagSource TYPE_12 = new FlagSource(12);
    public static final FlagSource TYPE_13 = new FlagSource(13);
    public static final FlagSource TYPE_14 = new FlagSource(14);
    public static final FlagSource TYPE_15 = new FlagSource(15);
    public static final FlagSource TYPE_16 = new FlagSource(16);
    public static final FlagSource TYPE_17 = new FlagSource(17);
    public static final FlagSource TYPE_18 = new FlagSource(18);
    public static final FlagSource TYPE_19 = new FlagSource(19);
    public static final FlagSource TYPE_20 = new FlagSource(20);
    public static final FlagSource TYPE_21 = new FlagSource(21);
    public static final FlagSource TYPE_22 = new FlagSource(22);
    public static final FlagSource TYPE_23 = new FlagSource(23);
    public static final FlagSource TYPE_24 = new FlagSource(24);
    public static final FlagSource TYPE_25 = new FlagSource(25);
    public static final FlagSource TYPE_26 = new FlagSource(26);
    public static final FlagSource TYPE_27 = new FlagSource(27);
    public static final FlagSource TYPE_28 = new FlagSource(28);
    public static final FlagSource TYPE_29 = new FlagSource(29);

    /**
     * Any int is accepted; an index outside 0 to 28 falls to the default branch in get.
     */
    public FlagSource(int index) {
        this.index = index;
    }

    @Override 
    public String resolve(String flagName, String defaultValue) {
        return null;
    }

    @Override 
    public Object get() {
        // Returns the getter's result boxed as Object. Callers must cast it to the type that index
        // produces; a wrong cast fails with ClassCastException at the call site.
        switch (index) {
            case 0:
                List list = MeasurementFlags.allFlags;
                return zzoz.zzc();
            case 1:
                List list2 = MeasurementFlags.allFlags;
                return zznp.zzu();
            case 2:
                List list3 = MeasurementFlags.allFlags;
                return zznp.zzm();
            case 3:
                List list4 = MeasurementFlags.allFlags;
                return zznp.zzl();
            case 4:
                List list5 = MeasurementFlags.allFlags;
                return zznp.zze();
            case 5:
                List list6 = MeasurementFlags.allFlags;
                return zznp.zzk();
            case 6:
                List list7 = MeasurementFlags.allFlags;
                return zznp.zzj();
            case 7:
                List list8 = MeasurementFlags.allFlags;
                return zznp.zzp();
            case 8:
                List list9 = MeasurementFlags.allFlags;
                return zznp.zzn();
            case 9:
                List list10 = MeasurementFlags.allFlags;
                return zznp.zzt();
            case 10:
                List list11 = MeasurementFlags.allFlags;
                return zznp.zzG();
            case 11:
                List list12 = MeasurementFlags.allFlags;
                return zznp.zzb();
            case 12:
                List list13 = MeasurementFlags.allFlags;
                // The result is narrowed to int before boxing, so the caller gets an Integer. If
                // the getter returns a long, a value past the int range keeps only its low 32
                // bits; for example, 4294967297 becomes 1.
                return (int) zznp.zzF();
            case 13:
                List list14 = MeasurementFlags.allFlags;
                return zznp.zzC();
            case 14:
                List list15 = MeasurementFlags.allFlags;
                // Narrowed to int like case 12, so this index yields an Integer rather than the
                // getter's own type.
                return (int) zznp.zzf();
            case 15:
                List list16 = MeasurementFlags.allFlags;
                return zznp.zzd();
            case 16:
                List list17 = MeasurementFlags.allFlags;
                // Cases 12, 14, 16, 21, 22, 24 and 25 narrow to int; the other cases return the
                // getter's value unchanged.
                return (int) zznp.zzi();
            case 17:
                List list18 = MeasurementFlags.allFlags;
                return zznp.zzo();
            case 18:
                List list19 = MeasurementFlags.allFlags;
                return zzot.zzg();
            case 19:
                List list20 = MeasurementFlags.allFlags;
                return zzot.zzf();
            case 20:
                List list21 = MeasurementFlags.allFlags;
                return zzot.zzd();
            case 21:
                List list22 = MeasurementFlags.allFlags;
                return (int) zzot.zzc();
            case 22:
                List list23 = MeasurementFlags.allFlags;
                return (int) zznp.zzy();
            case 23:
                List list24 = MeasurementFlags.allFlags;
                return zzot.zzb();
            case 24:
                List list25 = MeasurementFlags.allFlags;
                return (int) zznp.zzh();
            case 25:
                List list26 = MeasurementFlags.allFlags;
                return (int) zznp.zzc();
            case 26:
                List list27 = MeasurementFlags.allFlags;
                return zznp.zzq();
            case 27:
                List list28 = MeasurementFlags.allFlags;
                return zznp.zzK();
            case 28:
                List list29 = MeasurementFlags.allFlags;
                return zznp.zzr();
            // Index 29 and any unlisted index land here and return the same getter as case 0.
            default:
                List list30 = MeasurementFlags.allFlags;
                return zzoz.zzc();
        }
    }
}
