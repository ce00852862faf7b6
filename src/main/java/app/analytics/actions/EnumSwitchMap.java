package analytics.actions;

import options.OptionState;

/**
 * Lookup table for switches over OptionState. Slot 2 is set to 1, and every other slot stays 0.
 */
public abstract /* synthetic */ class EnumSwitchMap {

    public static final int[] $SwitchMap$options$OptionState;

    static {
        int[] iArr = new int[OptionState.values().length];
        try {
            OptionState notSet = OptionState.NOT_SET;
            iArr[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$options$OptionState = iArr;
    }
}
