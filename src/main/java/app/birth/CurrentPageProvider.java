/*
 * Supplier that returns a PagerState's current page as a boxed Integer each time it is invoked.
 * The variant only selects a switch branch, and every branch, 0 through 8 and the default, returns
 * the same getCurrentPage value, so any variant gives the same result for the same pager.
 */
package app.birth;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class CurrentPageProvider implements Function0 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ PagerState $pagerState;

    /**
     * The pager state is read on each invoke rather than at construction, so the value follows
     * later page changes.
     */
    public /* synthetic */ CurrentPageProvider(PagerState pagerState, int variant) {
        super();
        this.variant = variant;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                return this.$pagerState.getCurrentPage();
            }
            case 1: {
                return this.$pagerState.getCurrentPage();
            }
            case 2: {
                return this.$pagerState.getCurrentPage();
            }
            case 3: {
                return this.$pagerState.getCurrentPage();
            }
            case 4: {
                return this.$pagerState.getCurrentPage();
            }
            case 5: {
                return this.$pagerState.getCurrentPage();
            }
            case 6: {
                return this.$pagerState.getCurrentPage();
            }
            case 7: {
                return this.$pagerState.getCurrentPage();
            }
            case 8: {
                return this.$pagerState.getCurrentPage();
            }
            default: {
                return this.$pagerState.getCurrentPage();
            }
        }
    }
}
