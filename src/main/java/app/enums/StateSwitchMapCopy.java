package app.enums;

import state.SetState;

// Switch lookup table for SetState; index 2 is NOT_SET's ordinal.
public abstract class StateSwitchMapCopy {

    public static final int[] $SwitchMap$state$SetState;

    static {
        int[] iArr = new int[SetState.values().length];
        try {
            SetState notSet = SetState.NOT_SET;
            // Needs at least three SetState constants; entries left at 0 match no case.
            iArr[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$state$SetState = iArr;
    }
}
