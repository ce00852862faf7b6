/*
 * Maps each ModalBottomSheetValue ordinal to a case number for switching: Hidden maps to 1 and
 * every other value stays 0. If Hidden is not found, the NoSuchFieldError is swallowed and the
 * table stays all zeros.
 */
package app.chart.dispatch;

import androidx.compose.material.ModalBottomSheetValue;

public abstract class ModalSheetValueMap {
    public static final int[] $SwitchMap$androidx$compose$material$ModalBottomSheetValue;

    static {
        int[] mapping = new int[ModalBottomSheetValue.values().length];
        try {
            mapping[ModalBottomSheetValue.Hidden.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$material$ModalBottomSheetValue = mapping;
    }
}
