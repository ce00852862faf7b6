package app.explore;

import androidx.lifecycle.ViewModelKt;

import app.bluetooth.ui.GuideUiState;
import app.wallpaper.ActionHandler;
import app.explore.actions.ExploreDataHolder;

import io.belvinor.android.box.data.ExploreItemConfig;
import io.belvinor.android.box.data.ExploreItemConfigPaymentInfo;
import io.belvinor.android.box.data.ExploreItemData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import o0o0Oo0.o0OOO0OO_2;
import o0o0Oo0.o0oOo0O0_2;

/**
 * Zero-argument callback whose branch index picks the action to run on the owning view model.
 * Index 0 marks payment done; 1, 2 and any other value each update the guide state.
 */
public final class ExploreItemAction implements Function0 {
    public final int branch;
    public final ChargingAnimationViewModel owner;

    public ExploreItemAction(final ChargingAnimationViewModel owner, final int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch(this.branch) {
            case 0: {
                final ChargingAnimationViewModel widgetModel = this.owner;
                final ExploreDataHolder instance = ExploreDataHolder.WidgetDataFactory.getInstance();
                // The empty string is passed as the third lookup argument. A null result skips the
                // paid flag but still starts the coroutine below.
                final ExploreItemData data2 = instance.getData(widgetModel.widgetId, widgetModel.sizeType, "");
                if (data2 != null) {
                    final ExploreItemConfig config = data2.getConfig();
                    if (config != null) {
                        final ExploreItemConfigPaymentInfo paymentInfo = config.getPaymentInfo();
                        if (paymentInfo != null) {
                            // Marks the cached item as paid locally before the coroutine runs, so
                            // readers of that cached object see the change at once.
                            paymentInfo.setPaid(true);
                        }
                    }
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(widgetModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PaymentCompletedCoroutine(widgetModel, null));
                break;
            }
            case 1: {
                final ChargingAnimationViewModel editViewModel = this.owner;
                final o0oOo0O0_2 guideState = editViewModel.guideState;
                // Cases 1, 2 and default differ only in the ActionHandler code, which is 24, 27
                // and 25. Any branch value other than 0, 1 or 2 falls to the code 25 path.
                final ArrayList mapEvents = ((GuideUiState) ((o0OOO0OO_2) guideState.OooO0oO).getValue()).mapEvents(new ActionHandler(24));
                final o0OOO0OO_2 guideFlow = editViewModel.guideFlow;
                // The current state is read a second time here, so a change made between the two
                // reads would give a copy that mixes two states.
                final GuideUiState copy = GuideUiState.copy((GuideUiState) ((o0OOO0OO_2) guideState.OooO0oO).getValue(), false, mapEvents, 7);
                guideFlow.OooOO0o(null, copy);
                // Called only after the new state is published, so the check sees the updated
                // events.
                editViewModel.finishGuideIfNeeded();
                break;
            }
            case 2: {
                final ChargingAnimationViewModel alternateViewModel = this.owner;
                final o0oOo0O0_2 guideState = alternateViewModel.guideState;
                final ArrayList mapEvents = ((GuideUiState) ((o0OOO0OO_2) guideState.OooO0oO).getValue()).mapEvents(new ActionHandler(27));
                final o0OOO0OO_2 guideFlow = alternateViewModel.guideFlow;
                final GuideUiState copy = GuideUiState.copy((GuideUiState) ((o0OOO0OO_2) guideState.OooO0oO).getValue(), false, mapEvents, 7);
                guideFlow.OooOO0o(null, copy);
                alternateViewModel.finishGuideIfNeeded();
                break;
            }
            default: {
                final ChargingAnimationViewModel viewModel = this.owner;
                final o0oOo0O0_2 guideState = viewModel.guideState;
                final ArrayList mapEvents = ((GuideUiState) ((o0OOO0OO_2) guideState.OooO0oO).getValue()).mapEvents(new ActionHandler(25));
                final o0OOO0OO_2 guideFlow = viewModel.guideFlow;
                final GuideUiState copy = GuideUiState.copy((GuideUiState) ((o0OOO0OO_2) guideState.OooO0oO).getValue(), false, mapEvents, 7);
                guideFlow.OooOO0o(null, copy);
                viewModel.finishGuideIfNeeded();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
