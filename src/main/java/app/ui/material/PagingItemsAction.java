/*
 * Wraps one action on a LazyPagingItems list as a Function0, chosen by $r8$classId. Variant 4 and
 * any value outside 0 to 5 return the current item count boxed as an Integer, while every other
 * variant triggers a refresh and returns Unit.
 */
package app.ui.material;

import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PagingItemsAction implements Function0 {
    public final int $r8$classId;
    public final LazyPagingItems items;

    public PagingItemsAction(LazyPagingItems lazyPagingItems, int i) {
        this.$r8$classId = i;
        this.items = lazyPagingItems;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.items.refresh();
                return Unit.INSTANCE;
            case 1:
                this.items.refresh();
                return Unit.INSTANCE;
            case 2:
                this.items.refresh();
                return Unit.INSTANCE;
            case 3:
                this.items.refresh();
                return Unit.INSTANCE;
            case 4:
                // Callers of the count variants must treat the result as an Integer, not Unit.
                return Integer.valueOf(this.items.getItemCount());
            case 5:
                this.items.refresh();
                return Unit.INSTANCE;
            default:
                return Integer.valueOf(this.items.getItemCount());
        }
    }
}
