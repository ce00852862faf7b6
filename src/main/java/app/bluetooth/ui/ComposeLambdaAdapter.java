/*
 * Stores the arguments of one of three composable calls and replays them when invoked with a
 * Composer and an Integer. The constructor picks kind: the boolean-first one gives 0
 * (headsetTopForNew), the ExploreItemData one gives 1 (ExploreWidget.ExploreItem), and the
 * Modifier one gives 2 (cancelNotificationSwitchSettingItem). The generic fields primary,
 * secondary, tertiary, quaternary and items change type with kind, so invoke must read them with
 * the casts that match the constructor that set them.
 */
package app.bluetooth.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.zentenix.ZenteNixTypeSwitchSettingKt;
import core.LambdaBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import explore.widget.ExploreWidget;
import io.belvinor.android.box.data.ExploreItemData;

import java.util.List;

public final class ComposeLambdaAdapter implements Function2 {
    public final int kind;
    public final Object primary;
    public final boolean flagA;
    public final boolean flagB;
    public final Object secondary;
    public final Object tertiary;
    /**
     * Typed as LambdaBase, so every constructor casts its lambda into it. A Function0 or Function1
     * that does not extend LambdaBase makes construction throw ClassCastException.
     */
    public final LambdaBase quaternary;
    public final Object items;
    public final int changedFlags;

    public ComposeLambdaAdapter(Modifier modifier, boolean flagA, boolean flagB, Function1 secondary, Function0 tertiary, Function0 quaternary, List items, int changedFlags) {
        this.kind = 2;
        this.primary = modifier;
        this.flagA = flagA;
        this.flagB = flagB;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = (LambdaBase) quaternary;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override // ComposeFunction2
    public final Object invoke(Object first, Object second) {
        // Kinds 0 and 1 return from inside the switch; any other value falls through to the kind 2
        // code after it.
        switch (this.kind) {

            case 0:
            {
                String label = (String) this.secondary;
                Modifier modifier = (Modifier) this.primary;
                Function0 onConfirm = (Function0) this.tertiary;
                Function2 content = (Function2) this.items;
                Function0 onCancel = (Function0) this.quaternary;
                ((Integer) second).getClass();
                // Before this call the cast and getClass reject a null or non-Integer second
                // argument with an exception. The changed flags get their lowest bit set, then
                // pass through updateChangedFlags.
                BluetoothHeadsetKt.headsetTopForNew(this.flagA, label, modifier, onConfirm, content, onCancel, this.flagB, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 1:
            {
                ExploreItemData data = (ExploreItemData) this.secondary;
                PagerState state = (PagerState) this.primary;
                List list = (List) this.tertiary;
                boolean flag1 = this.flagA;
                boolean flag2 = this.flagB;
                Function1 onClick = (Function1) this.quaternary;
                Function1 onLongClick = (Function1) this.items;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ((Integer) second).intValue();
                // Here intValue does the same check that getClass does in the other branches.
                ExploreWidget.ExploreItem(data, state, list, flag1, flag2, onClick, onLongClick, (Composer) first, changed);
                return Unit.INSTANCE;
            }

        }
        // kind == 2
        Modifier modifier2 = (Modifier) this.primary;
        boolean flag3 = this.flagA;
        boolean flag4 = this.flagB;
        // For kind 2, secondary is the Function1 click handler, tertiary and quaternary are the
        // two Function0 callbacks, and items is the List.
        Function1 onClick2 = (Function1) this.secondary;
        Function0 onFirst = (Function0) this.tertiary;
        Function0 onSecond = (Function0) this.quaternary;
        List list2 = (List) this.items;
        ((Integer) second).getClass();
        ZenteNixTypeSwitchSettingKt.cancelNotificationSwitchSettingItem(modifier2, flag3, flag4, onClick2, onFirst, onSecond, list2, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 1. The ExploreItemData goes to secondary and the PagerState to primary, the
     * reverse of their parameter order, which matches what invoke's case 1 reads.
     */
    public ComposeLambdaAdapter(ExploreItemData data, PagerState state, List list, boolean flagA, boolean flagB, Function1 onClick, Function1 onLongClick, int changedFlags) {
        this.kind = 1;
        this.secondary = data;
        this.primary = state;
        this.tertiary = list;
        this.flagA = flagA;
        this.flagB = flagB;
        this.quaternary = (LambdaBase) onClick;
        this.items = onLongClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind 0; content is stored in items and onCancel in quaternary.
     */
    public ComposeLambdaAdapter(boolean flagA, String label, Modifier modifier, Function0 onConfirm, Function2 content, Function0 onCancel, boolean flagB, int changedFlags) {
        this.kind = 0;
        this.flagA = flagA;
        this.secondary = label;
        this.primary = modifier;
        this.tertiary = onConfirm;
        this.items = content;
        this.quaternary = (LambdaBase) onCancel;
        this.flagB = flagB;
        this.changedFlags = changedFlags;
    }
}
