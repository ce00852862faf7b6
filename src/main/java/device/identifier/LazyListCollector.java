/*
 * Flow collector for an ActionItem. Kind 0 clears the selection on each Boolean, and any other
 * kind syncs indexState to the first visible list item's index.
 */
package device.identifier;

import androidx.compose.foundation.lazy.LazyListItemInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.flow.FlowCollector;

public final class LazyListCollector implements FlowCollector {
    public final int kind;
    public final ActionItem owner;

    public LazyListCollector(ActionItem owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                this.owner.updateSelection(null);
                return Unit.INSTANCE;
            default:
                Integer num = (Integer) obj;
                ActionItem item = this.owner;
                LazyListItemInfo firstVisibleItem = item.firstVisibleItem();
                // With no visible item, the index is left as it is.
                if (firstVisibleItem != null) {
                    int index = firstVisibleItem.getIndex();
                    if (index != item.currentIndex()) {
                        item.indexState.setValue(index);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
