package app.enums;

import app.widget.data.WidgetStyle;

// Switch lookup table for WidgetStyle; index 2 is NOT_SET's ordinal.
public abstract class StateSwitchMapCopy {

    public static final int[] $SwitchMap$state$SetState;

    static {
        int[] iArr = new int[WidgetStyle.values().length];
        try {
            WidgetStyle notSet = WidgetStyle.NOT_SET;
            // Needs at least three WidgetStyle constants; entries left at 0 match no case.
            iArr[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$state$SetState = iArr;
    }
}
