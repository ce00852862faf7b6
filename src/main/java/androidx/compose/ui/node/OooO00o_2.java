package androidx.compose.ui.node;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;

import holders.GsonHolder;

/**
 * A single Comparator class whose kind field picks one of four orderings. Kind 14 sorts WebVTT
 * cues by start time. Kind 16 sorts Integers with -1 placed before all other values. Kind 23 sorts
 * GsonHolder items by their order field, and every other kind sorts GsonHolder items by weight.
 * Both arguments must have the type that the chosen kind expects, or the cast throws
 * ClassCastException.
 */
public final class OooO00o_2 implements Comparator {
    public final int kind;

    public OooO00o_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 14: {
                WebvttCueInfo boxContentHelper = (WebvttCueInfo) first;
                WebvttCueInfo boxContentHelper2 = (WebvttCueInfo) second;
                // Long.compare avoids the overflow that subtracting large microsecond timestamps
                // could cause.
                return Long.compare(boxContentHelper.startTimeUs, boxContentHelper2.startTimeUs);
            }
            case 16: {
                Integer num = (Integer) first;
                Integer num2 = (Integer) second;
                // -1 ranks first and ties only with itself: compare(-1, 5) gives -1, compare(5,
                // -1) gives 1, and compare(3, 5) gives -2.
                if (num.intValue() == -1) {
                    return num2.intValue() != -1 ? -1 : 0;
                }
                if (num2.intValue() == -1) {
                    return 1;
                }
                return num.intValue() - num2.intValue();
            }
            case 23: {
                GsonHolder gsonHolder = (GsonHolder) first;
                GsonHolder gsonHolder2 = (GsonHolder) second;
                return gsonHolder.order - gsonHolder2.order;
            }
            default: {
                GsonHolder gsonHolder = (GsonHolder) first;
                GsonHolder gsonHolder2 = (GsonHolder) second;
                // Float.compare places NaN above every other value and -0.0 below 0.0, so the
                // ordering stays total.
                return Float.compare(gsonHolder.weight, gsonHolder2.weight);
            }
        }
    }
}
