package app.enums;

import app.widget.data.WidgetStyle;

// Switch lookup table for WidgetStyle; index 2 is NOT_SET's ordinal.
public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$state$SetState;

    static {
        int[] iArr = new int[WidgetStyle.values().length];
        // If NOT_SET is absent at runtime, the table stays all zero and no case matches.
        try {
            WidgetStyle notSet = WidgetStyle.NOT_SET;
            iArr[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$state$SetState = iArr;
    }
}
