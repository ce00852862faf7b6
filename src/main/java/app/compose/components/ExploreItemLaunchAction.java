/*
 * Turns a tap on an explore item into a coroutine launch. Invoking it starts a
 * StandbyToggleCoroutine in the captured scope with every captured value, including the open, save
 * and close callbacks and the welcome-sheet state holder. It returns at once, without waiting for
 * that work to run or finish.
 */
package app.compose.components;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.standby.StandbyId;

import analytics.events.WidgetTrackable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class ExploreItemLaunchAction implements Function0 {
    public final Context $context;
    public final ExploreItemData $item;
    public final boolean $loggedIn;
    public final boolean $pending;
    public final Function1 $onOpen;
    public final Function1 $onSave;
    public final Function1 $onClose;
    public final CoroutineScope $scope;
    public final StandbyId $standbyId;
    public final WidgetTrackable $trackable;
    /**
     * The MutableState holder itself is passed to the coroutine rather than its current value, so
     * the coroutine reads whatever the state holds when it runs, not what it held at tap time.
     */
    public final MutableState $welcomeSheetShown$delegate;

    public ExploreItemLaunchAction(CoroutineScope coroutineScope, Context context, ExploreItemData exploreItemData, boolean z, boolean z2, Function1 function1, Function1 function12, Function1 function13, StandbyId standbyId, WidgetTrackable widgetTrackable, MutableState mutableState) {
        this.$scope = coroutineScope;
        this.$context = context;
        this.$item = exploreItemData;
        this.$loggedIn = z;
        this.$pending = z2;
        this.$onOpen = function1;
        this.$onSave = function12;
        this.$onClose = function13;
        this.$standbyId = standbyId;
        this.$trackable = widgetTrackable;
        this.$welcomeSheetShown$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the body right away. The Job that launch returns is
        // dropped, so this callback cannot await the toggle, and cancelling $scope also cancels
        // it.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StandbyToggleCoroutine(this.$context, this.$item, this.$loggedIn, this.$pending, this.$onOpen, this.$onSave, this.$onClose, this.$standbyId, this.$trackable, this.$welcomeSheetShown$delegate, null));
        return Unit.INSTANCE;
    }
}
