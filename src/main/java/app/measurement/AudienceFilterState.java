/*
 * Accumulates per-filter results for one audience name, keyed by an integer filter id, and turns
 * them into a zzfo message. processEvent folds in one evaluator's outcome. Its two flags go into
 * bit sets, latestTimestamps keeps the largest timestamp per id, and valueHistory collects session
 * timestamps per id. buildFilter later reads all four structures and attaches config when it is
 * set. A fresh state is marked enabled. One rebuilt from stored data is not, and it uses the
 * passed bit sets and timestamp map as its own.
 */
package app.measurement;

import androidx.collection.ArrayMap;

import com.google.android.gms.internal.measurement.zzej;
import com.google.android.gms.internal.measurement.zzes;
import com.google.android.gms.internal.measurement.zzfn;
import com.google.android.gms.internal.measurement.zzfo;
import com.google.android.gms.internal.measurement.zzfp;
import com.google.android.gms.internal.measurement.zzfq;
import com.google.android.gms.internal.measurement.zzgg;
import com.google.android.gms.internal.measurement.zzgh;
import com.google.android.gms.internal.measurement.zzgi;
import com.google.android.gms.internal.measurement.zzgj;
import com.google.android.gms.internal.measurement.zzoe;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AudienceFilterState {
    public final VelroZaSettingViewModel owner;
    public final String filterName;
    public final boolean enabled;
    public final BitSet seenBits;
    public final BitSet valueBits;
    public final ArrayMap latestTimestamps;
    public final ArrayMap valueHistory;
    public zzgh config;

    public AudienceFilterState(VelroZaSettingViewModel velroZaSettingViewModel, String str) {
        this.owner = velroZaSettingViewModel;
        this.filterName = str;
        this.enabled = true;
        this.seenBits = new BitSet();
        this.valueBits = new BitSet();
        this.latestTimestamps = new ArrayMap();
        this.valueHistory = new ArrayMap();
    }

    /**
     * The id i and the enabled flag go on the outer builder. The bits, timestamps and history go
     * on an inner zzgg builder, which is attached last.
     */
    public final zzfo buildFilter(int i) {
        List arrayList;
        zzfn zzb = zzfo.zzb();
        zzb.zza(i);
        zzb.zzc(this.enabled);
        zzgh zzghVar = this.config;
        if (zzghVar != null) {
            zzb.zzd(zzghVar);
        }
        zzgg zzf = zzgh.zzf();
        zzf.zzb(MaterialSearchViewModel.toLongList(this.seenBits));
        zzf.zzd(MaterialSearchViewModel.toLongList(this.valueBits));
        Map map = this.latestTimestamps;
        // latestTimestamps can be null only through the second constructor's argument; in that
        // case zza is never called.
        if (map == null) {
            arrayList = null;
        } else {
            arrayList = new ArrayList(map.size());
            for (Integer num : (Set<Integer>) map.keySet()) {
                int intValue = num.intValue();
                Long l = (Long) map.get(num);
                // Entries with a null value are skipped rather than written as empty.
                if (l != null) {
                    zzfp zzc = zzfq.zzc();
                    zzc.zzb(intValue);
                    zzc.zza(l);
                    arrayList.add((zzfq) zzc.zzaE());
                }
            }
        }
        if (arrayList != null) {
            zzf.zza(arrayList);
        }
        Map map2 = this.valueHistory;
        if (map2 == null) {
            arrayList = Collections.EMPTY_LIST;
        } else {
            arrayList = new ArrayList(map2.size());
            for (Integer num : (Set<Integer>) map2.keySet()) {
                zzgi zzd = zzgj.zzd();
                zzd.zzb(num.intValue());
                List list = (List) map2.get(num);
                if (list != null) {
                    // Sorting happens in place, so the stored history list stays sorted after a
                    // build.
                    Collections.sort(list);
                    zzd.zza(list);
                }
                // An id whose list is null still gets an entry, only without values.
                arrayList.add((zzgj) zzd.zzaE());
            }
        }
        zzf.zzc(arrayList);
        zzb.zzb(zzf);
        return (zzfo) zzb.zzaE();
    }

    public final void processEvent(AudienceFilterEvaluator audienceFilterEvaluator) {
        MeasurementContext measurementContext = (MeasurementContext) this.owner.host;
        int b = audienceFilterEvaluator.filterType;
        // The id comes from filterData. It is read as zzes when filterType is nonzero and as zzej
        // when it is zero.
        int zzb = b != 0 ? ((zzes) audienceFilterEvaluator.filterData).zza() : ((zzej) audienceFilterEvaluator.filterData).zzb();
        Boolean bool = audienceFilterEvaluator.eventFilterEvaluated;
        if (bool != null) {
            this.valueBits.set(zzb, bool.booleanValue());
        }
        Boolean bool2 = audienceFilterEvaluator.eventFilterResult;
        if (bool2 != null) {
            this.seenBits.set(zzb, bool2.booleanValue());
        }
        Long l = audienceFilterEvaluator.eventTimestamp;
        if (l != null) {
            int intValue = zzb;
            Long l2 = (Long) this.latestTimestamps.get(Integer.valueOf(intValue));
            // Timestamps are divided by 1000 before storage. For example, 5250999 becomes 5250,
            // and it replaces a stored 5249 but not a stored 5250, since only a strictly larger
            // value wins.
            long longValue = l.longValue() / 1000;
            if (l2 == null || longValue > l2.longValue()) {
                this.latestTimestamps.put(Integer.valueOf(intValue), Long.valueOf(longValue));
            }
        }
        Long l3 = audienceFilterEvaluator.sessionTimestamp;
        if (l3 != null) {
            int intValue2 = zzb;
            ArrayMap arrayMap = this.valueHistory;
            List list = (List) arrayMap.get(Integer.valueOf(intValue2));
            if (list == null) {
                list = new ArrayList();
                arrayMap.put(Integer.valueOf(intValue2), list);
            }
            // History is cleared for any nonzero filterType. With the bundle-timestamp flag on for
            // this filter name, it is also cleared for a zero type whose zzej.zzo() is true.
            boolean z = b != 0;
            zzoe.zzc();
            AppPackageHolder appPackageHolder = measurementContext.packageHolder;
            MeasurementFlag measurementFlag = MeasurementFlags.audienceUseBundleTimestampForEventCountFilters;
            String str = this.filterName;
            if (appPackageHolder.isEnabled(str, measurementFlag)) {
                z |= b == 0 ? ((zzej) audienceFilterEvaluator.filterData).zzo() : false;
            }
            if (z) {
                list.clear();
            }
            zzoe.zzc();
            // With the flag off, every value is appended, duplicates included. With it on, a value
            // already present is not added again: [1700, 1705] plus 1705 stays [1700, 1705].
            if (!measurementContext.packageHolder.isEnabled(str, measurementFlag)) {
                list.add(Long.valueOf(l3.longValue() / 1000));
                return;
            }
            Long valueOf = Long.valueOf(l3.longValue() / 1000);
            if (!list.contains(valueOf)) {
                list.add(valueOf);
            }
        }
    }

    /**
     * Rebuilds state from stored data. Each arrayMap2 entry holds a single Long, which becomes a
     * one-element history list.
     */
    public AudienceFilterState(VelroZaSettingViewModel velroZaSettingViewModel, String str, zzgh zzghVar, BitSet bitSet, BitSet bitSet2, ArrayMap arrayMap, ArrayMap arrayMap2) {
        this.owner = velroZaSettingViewModel;
        this.filterName = str;
        this.seenBits = bitSet;
        this.valueBits = bitSet2;
        this.latestTimestamps = arrayMap;
        this.valueHistory = new ArrayMap();
        for (Integer num : (Set<Integer>) arrayMap2.keySet()) {
            ArrayList arrayList = new ArrayList();
            arrayList.add((Long) arrayMap2.get(num));
            this.valueHistory.put(num, arrayList);
        }
        // A rebuilt state is not enabled, so buildFilter passes false to zzc.
        this.enabled = false;
        this.config = zzghVar;
    }
}
