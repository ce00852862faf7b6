/*
 * Captures every argument of one settings composable call plus two change masks, and replays that
 * call with whatever Composer Compose supplies when it restarts the scope. The fields are final
 * and set only in the constructor, so each restart sees the values from the original call, and
 * only the masks are adjusted before the replay.
 */
package sign.compose;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.belvinor.android.box.data.ExploreItemData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * Restartable body for SignSettingKtKt.ZalbeNiaSetting, keeping all nineteen arguments so Compose
 * can replay the call on invalidation.
 */
public final class ExploreItemComposable implements Function2 {

    public final Modifier modifier;

    public final ExploreItemData item;

    public final boolean selected;

    public final String title;

    public final int index;

    public final int count;

    public final int rows;

    public final PagerState pagerState;

    public final Function1 onSelect;

    public final int initialPage;

    public final Function1 onDismiss;

    public final List entries;

    public final boolean enabled;

    public final boolean visible;

    public final Function0 onCancel;

    public final Function0 onConfirm;

    public final Function0 onAction;

    public final Function1 onBack;

    public final Function1 onRetry;

    /**
     * Change mask received by the original call; it is ORed with 1 and updated before each replay.
     */
    public final int changed;

    /**
     * Second change mask, updated on replay without setting the 1 bit.
     */
    public final int changedFlags;

    public ExploreItemComposable(Modifier modifier, ExploreItemData item, boolean selected, String title, int index, int count, int rows, PagerState pagerState, Function1 onSelect, int initialPage, Function1 onDismiss, List entries, boolean enabled, boolean visible, Function0 onCancel, Function0 onConfirm, Function0 onAction, Function1 onBack, Function1 onRetry, int changed, int changedFlags) {
        this.modifier = modifier;
        this.item = item;
        this.selected = selected;
        this.title = title;
        this.index = index;
        this.count = count;
        this.rows = rows;
        this.pagerState = pagerState;
        this.onSelect = onSelect;
        this.initialPage = initialPage;
        this.onDismiss = onDismiss;
        this.entries = entries;
        this.enabled = enabled;
        this.visible = visible;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onAction = onAction;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * The second argument from Compose is ignored, because both masks come from the fields and not
     * from the restart call.
     */
    @Override
    public final Object invoke(Object composer, Object _secParameter) {
        Composer composer1 = (Composer) composer;
        // Setting bit 1 marks the replay as forced so the restarted call does not skip itself, and
        // updateChangedFlags then adjusts the per-parameter state bits for the restarted
        // composition.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedFlagsHigh = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
        // Arguments are forwarded in constructor order with the Composer and both masks appended,
        // so changing the target's signature means changing this call and the constructor
        // together.
        SignSettingKtKt.ZalbeNiaSetting(this.modifier, this.item, this.selected, this.title, this.index, this.count, this.rows, this.pagerState, this.onSelect, this.initialPage, this.onDismiss, this.entries, this.enabled, this.visible, this.onCancel, this.onConfirm, this.onAction, this.onBack, this.onRetry, composer1, updatedFlags, updatedFlagsHigh);
        return Unit.INSTANCE;
    }
}
