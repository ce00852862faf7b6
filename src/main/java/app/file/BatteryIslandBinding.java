package app.file;

import o0o0O00o.o000OOo_2;
import o0o0O00o.o00oO0o_2;

public abstract class BatteryIslandBinding {
    public static final o000OOo_2 settings$delegate = o00oO0o_2.OooO0O0(ComposeUiHelperL.INSTANCE);
}
