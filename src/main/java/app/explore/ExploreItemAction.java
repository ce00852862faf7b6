/*
 * Runs one of four guide or payment steps for a ChargingAnimationViewModel, chosen by the branch
 * code fixed at construction. Branch 0 marks the matching explore item's payment info as paid and
 * launches PaymentCompletedCoroutine on the IO dispatcher in the view model's scope. The other
 * branches rebuild the guide's event list with a CountAction, publish a copy of the guide state
 * carrying those events, and then call finishGuideIfNeeded. TrialProductIdCoroutine passes an
 * instance with branch 0 to its purchase call.
 */
package app.explore;

import androidx.lifecycle.ViewModelKt;

import app.bluetooth.ui.GuideUiState;
import app.car.CountAction;
import app.explore.actions.ExploreDataHolder;

import io.belvinor.android.box.data.ExploreItemConfig;
import io.belvinor.android.box.data.ExploreItemConfigPaymentInfo;
import io.belvinor.android.box.data.ExploreItemData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class ExploreItemAction implements Function0 {
    /**
     * Read only in invoke; 0, 1 and 2 have their own cases and every other value takes the
     * default.
     */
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
                // The item is looked up by the view model's widget id and size type.
                final ExploreItemData data2 = instance.findItem(widgetModel.getWidgetId(), widgetModel.getSizeType(), "");
                // Each level of item, config and payment info may be null; any null skips setting
                // the flag but does not stop the launch below.
                if (data2 != null) {
                    final ExploreItemConfig config = data2.getConfig();
                    if (config != null) {
                        final ExploreItemConfigPaymentInfo paymentInfo = config.getPaymentInfo();
                        if (paymentInfo != null) {
                            paymentInfo.setPaid(true);
                        }
                    }
                }
                // The coroutine is launched whether or not the item was found, and invoke returns
                // without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(widgetModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PaymentCompletedCoroutine(widgetModel, null));
                break;
            }
            case 1: {
                final ChargingAnimationViewModel editViewModel = this.owner;
                final StateFlow guideState = editViewModel.getGuideState();
                // Cases 1, 2 and default differ only in the CountAction code, which is 24, 27
                // and 25. Any branch value other than 0, 1 or 2 falls to the code 25 path.
                final List mapEvents = ((GuideUiState) guideState.getValue()).mapEvents((Function1) new CountAction(24));
                final MutableStateFlow guideFlow = editViewModel.getGuideFlow();
                // The state is read a second time here; the events come from the first read and
                // the other three fields from this one.
                final GuideUiState state = (GuideUiState) guideState.getValue();
                final GuideUiState copy = state.copy(state.getNeedShowGuide(), state.getGuideType(), state.getPreviewHasDone(), mapEvents);
                // The new state is published before finishGuideIfNeeded runs.
                guideFlow.setValue(copy);
                editViewModel.finishGuideIfNeeded();
                break;
            }
            case 2: {
                final ChargingAnimationViewModel alternateViewModel = this.owner;
                final StateFlow guideState = alternateViewModel.getGuideState();
                final List mapEvents = ((GuideUiState) guideState.getValue()).mapEvents((Function1) new CountAction(27));
                final MutableStateFlow guideFlow = alternateViewModel.getGuideFlow();
                final GuideUiState state = (GuideUiState) guideState.getValue();
                final GuideUiState copy = state.copy(state.getNeedShowGuide(), state.getGuideType(), state.getPreviewHasDone(), mapEvents);
                guideFlow.setValue(copy);
                alternateViewModel.finishGuideIfNeeded();
                break;
            }
            default: {
                final ChargingAnimationViewModel viewModel = this.owner;
                final StateFlow guideState = viewModel.getGuideState();
                final List mapEvents = ((GuideUiState) guideState.getValue()).mapEvents((Function1) new CountAction(25));
                final MutableStateFlow guideFlow = viewModel.getGuideFlow();
                final GuideUiState state = (GuideUiState) guideState.getValue();
                final GuideUiState copy = state.copy(state.getNeedShowGuide(), state.getGuideType(), state.getPreviewHasDone(), mapEvents);
                guideFlow.setValue(copy);
                viewModel.finishGuideIfNeeded();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
