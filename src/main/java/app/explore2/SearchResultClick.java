/*
 * Defers a call of callback with a fixed SearchResultData, so it can serve as a click handler that
 * takes no argument.
 */
package app.explore2;

import io.belvinor.android.box.data.SearchResultData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchResultClick implements Function0 {
    public final int $type;
    public final Function1 callback;
    public final SearchResultData data;

    public SearchResultClick(Function1 callback, SearchResultData data, int type) {
        this.$type = type;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // Every branch passes data to callback in the same way, and the result is always Unit
        // whatever $type holds.
        switch ($type) {
            case 0:
                this.callback.invoke(this.data);
                break;
            case 1:
                this.callback.invoke(this.data);
                break;
            default:
                this.callback.invoke(this.data);
                break;
        }
        return Unit.INSTANCE;
    }
}
