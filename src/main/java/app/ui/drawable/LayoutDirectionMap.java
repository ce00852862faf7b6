/*
 * Builds a lookup from LayoutDirection ordinals to switch case numbers, Ltr to 1 and Rtl to 2,
 * with 0 for any other constant. Each assignment catches NoSuchFieldError, so a missing constant
 * leaves its slot at 0 instead of failing class initialization.
 */
package app.ui.drawable;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Maps LayoutDirection constants to switch case indices.
 */
public abstract class LayoutDirectionMap {
    public static final int[] $SwitchMap$androidx$compose$ui$unit$LayoutDirection;

    static {
        int[] map = new int[LayoutDirection.values().length];
        try {
            map[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$compose$ui$unit$LayoutDirection = map;
    }
}
