package analytics.actions;

import app.widget.data.WidgetStyle;

/**
 * Lookup table for switches over WidgetStyle. Slot 2 is set to 1, and every other slot stays 0.
 */
public abstract /* synthetic */ class EnumSwitchMap {

    public static final int[] $SwitchMap$options$OptionState;

    static {
        int[] iArr = new int[WidgetStyle.values().length];
        try {
            WidgetStyle notSet = WidgetStyle.NOT_SET;
            iArr[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$options$OptionState = iArr;
    }
}
