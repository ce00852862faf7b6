/*
 * Supplier that returns the size of the page list chosen by an index held in a State, falling back
 * to 2. Both branches compute the same value.
 */
package app.birth;

import androidx.compose.runtime.State;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

public final /* synthetic */ class PageCountProvider implements Function0 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ List $pagesList;
    public final /* synthetic */ State $pageState$delegate;

    public /* synthetic */ PageCountProvider(List pagesList, State pageState, int variant) {
        super();
        this.variant = variant;
        this.$pagesList = pagesList;
        this.$pageState$delegate = pageState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // getOrNull yields null for an index below 0 or past the end. The state must hold
                // a Number and the element must be a List, or a cast throws. With three lists and
                // state 1 pointing at a four-item list, the result is 4; with state 5 it is 2.
                List pages = (List)CollectionsKt.getOrNull(this.$pagesList, ((Number)this.$pageState$delegate.getValue()).intValue());
                return pages == null ? 2 : pages.size();
            }
            default: {
                List pages = (List)CollectionsKt.getOrNull(this.$pagesList, ((Number)this.$pageState$delegate.getValue()).intValue());
                return pages == null ? 2 : pages.size();
            }
        }
    }
}
