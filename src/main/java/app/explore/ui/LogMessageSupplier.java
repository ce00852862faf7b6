/*
 * Builds a log message from one stored value and picks its prefix by kind. As a Function0, the
 * message is made only when invoke is called.
 */
package app.explore.ui;

import androidx.appcompat.view.menu.OooO00o_2;

import kotlin.jvm.functions.Function0;

import kotlin.Result;

public final class LogMessageSupplier implements Function0 {
    public LogMessageSupplier(Object it, int kind) {
        this.kind = kind;
        this.value = it;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object obj = this.value;
                // A kotlin.Result failure is replaced by null before formatting; any other value
                // is passed as it is.
                return OooO00o_2.OooOO0o(obj instanceof Result.Failure ? null : obj, "SettingMoreAppsViewModel ");
            case 1:
                Object obj2 = this.value;
                // A failure is printed through its toString, and any other value is wrapped by
                // hand, so 5 becomes "Success(5)".
                return OooO00o_2.OooOOOO("onRewarded success ",
                        obj2 instanceof Result.Failure ? obj2.toString() : "Success(" + obj2 + ")");
            case 2:
                return OooO00o_2.OooOO0o(this.value, "new_message:");
            case 3:
                return OooO00o_2.OooOO0o(this.value, "system_notification:");
            // Any kind other than 0 to 3 falls to the recompose prefix.
            default:
                return OooO00o_2.OooOO0o(this.value, "recompose:");
        }
    }

    public final int kind;
    public final Object value;
}
