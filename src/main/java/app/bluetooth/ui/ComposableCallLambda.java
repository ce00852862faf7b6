/*
 * Stores the arguments of one of two dialog composables and replays that call when Compose invokes
 * it with a Composer and a changed-flags Integer. The constructor that is used fixes caseIndex, so
 * the same fields feed either the theme-select dialog or the device-select dialog in
 * BluetoothGuideScreens. Each invoke makes one forwarded call and returns Unit.
 */
package app.bluetooth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCallLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int caseIndex;
    public final boolean enabled;
    public final String title;
    public final List items;
    public final Function1 onFirstAction;
    // A Function1 for case 0, a Function0 otherwise.
    public final Function onSecondAction;
    public final Function0 onThird;
    public final int changedFlags;

    /**
     * Parameter order is what tells the two constructors apart; this one takes a Function1 as the
     * second action and selects caseIndex 0.
     */
    public ComposableCallLambda(boolean enabled, String title, List items, Function1 onFirstAction,
                                Function1 onSecondAction, Function0 onThird, int changedFlags) {
        this.caseIndex = 0;
        this.enabled = enabled;
        this.title = title;
        this.items = items;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThird = onThird;
        this.changedFlags = changedFlags;
    }

    /**
     * Selects caseIndex 1, where onSecondAction holds a Function0 and the arguments arrive in a
     * different order than in the theme-select constructor.
     */
    public ComposableCallLambda(boolean enabled, List items, Function1 onFirstAction, Function0 onThird,
                                Function0 onSecondAction, String title, int changedFlags) {
        this.caseIndex = 1;
        this.enabled = enabled;
        this.items = items;
        this.onFirstAction = onFirstAction;
        this.onThird = onThird;
        this.onSecondAction = onSecondAction;
        this.title = title;
        this.changedFlags = changedFlags;
    }

    @Override
    public final  Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0: {
                // This cast holds because only the first constructor sets caseIndex 0, and that
                // constructor takes a Function1.
                Function1 secondAction = (Function1) this.onSecondAction;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming changedArg is only cast and then discarded; the stored flags get
                // their lowest bit set and go through updateChangedFlags instead. For example,
                // stored 4 becomes 5 before the update.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BluetoothGuideScreens.showThemeSelectDialog(this.enabled, this.title, this.items, this.onFirstAction,
                        secondAction, this.onThird, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Only caseIndex 1 reaches here, because neither constructor sets any other value.
            default: {
                Function0 secondAction = (Function0) this.onSecondAction;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The argument order differs from the theme dialog: title comes after the three
                // callbacks.
                BluetoothGuideScreens.showDeviceSelectDialog(this.enabled, this.items, this.onFirstAction, this.onThird, secondAction,
                        this.title, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
