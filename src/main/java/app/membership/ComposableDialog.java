/*
 * Recomposition lambda that calls one of two composables again with the arguments captured at
 * construction. The string constructor sets branch 0 and replays VerticalVipPlanItem. The
 * list-and-callback constructor sets branch 1 and replays EventList. Five Object fields are reused
 * across both branches, so invoke must cast each one back to the type its constructor stored.
 */
package app.membership;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import countdown.ui.CountDownEventKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ComposableDialog implements Function2 {
    public final int branch ;
    public final Modifier modifier;
    /**
     * Holds list1 in branch 1 and string1 in branch 0. The other Object fields are reused across
     * the branches in the same way.
     */
    public final Object subtitle;
    public final Object hint;
    public final Object caption;
    public final Object title;
    public final Object label;

    public final boolean enabled;
    /**
     * The changed-flags bitmask from the original composable call, passed again on each
     * recomposition.
     */
    public final int changedFlags;


    /**
     * Field mapping for branch 1: title=list, subtitle=list1, label=content, hint=callback,
     * caption=callback1, enabled=select.
     */
    public ComposableDialog(Modifier modifier, List list, boolean select, List list1, Function2 content, Function1 callback, Function1 callback1, int changedFlags) {
        this.branch = 1;
        this.enabled = select;
        this.caption = callback1;
        this.hint = callback;
        this.label = content;
        this.subtitle = list1;
        this.title = list;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Field mapping for branch 0: title through caption take string to string4 in order, and
     * isListShow goes to enabled.
     */
    public ComposableDialog(Modifier modifier, String string, String string1, String string2, String string3, String string4, boolean isListShow, int flags) {
        this.branch = 0;
        this.modifier = modifier;
        this.title = string;
        this.subtitle = string1;
        this.label = string2;
        this.hint = string3;
        this.caption = string4;
        this.enabled = isListShow;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object x0, Object x1) {
        switch (branch) {
            case 0: {
                String string = (String) this.title;
                String string1 = (String) this.subtitle;
                String string2 = (String) this.label;
                String string3 = (String) this.hint;
                String string4 = (String) this.caption;
                Composer composer = (Composer) x0;
                ((Integer) x1).getClass();
                // Setting bit 0 (e.g. 6 | 1 = 7) marks the call as forced, as Compose-generated
                // restart lambdas do, before updateChangedFlags normalizes the value.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                VerticalVipPlansKt.VerticalVipPlanItem(this.modifier, string, string1, string2, string3, string4, this.enabled, composer, flags);
                break;
            }
            default: {
                Modifier modifier1 = this.modifier;
                List list = (List) this.title;
                boolean b = this.enabled;
                List list1 = (List) this.subtitle;
                Function2 function22 = (Function2) this.label;
                Function1 callback1 = (Function1) this.hint;
                Function1 callback11 = (Function1) this.caption;
                Composer composer1 = (Composer) x0;
                ((Integer) x1).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CountDownEventKtKt.EventList(modifier1, list, b, list1, function22, callback1, callback11, composer1, flags);
                break;
            }
        }

        return Unit.INSTANCE;
    }

}
