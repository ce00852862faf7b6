/*
 * Wraps two no-argument actions on a StandbyViewModel, chosen by classId: id 0 asks the model to
 * fetch its data, and any other id clears its pending explore item to null. Both return Unit.
 */
package standby;

import io.belvinor.android.box.data.ExploreItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ExploreItemClearAction implements Function0 {
    public final int classId;
    public final StandbyViewModel state;

    public ExploreItemClearAction(StandbyViewModel standbyViewModel, int i) {
        this.classId = i;
        this.state = standbyViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.state.fetchData();
                break;
            default:
                MutableStateFlow mutableStateFlow = this.state.getPendingItem();
                Object value;
                // Compare-and-set loop, so a value written by another thread between read and swap
                // is still replaced with null.
                do {
                    value = mutableStateFlow.getValue();
                    ExploreItemData exploreItemData = (ExploreItemData) value;
                } while (!mutableStateFlow.compareAndSet(value, null));
                break;
        }
        return Unit.INSTANCE;
    }
}
