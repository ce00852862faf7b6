package app.birth;

import androidx.compose.runtime.State;

import java.util.List;

import kotlin.jvm.functions.Function0;

import o0o0O0.o0000O0O_2;

/**
 * Supplies the size of the page list selected by the current page; both variants behave
 * identically.
 */
public final /* synthetic */ class PageCountProvider implements Function0 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ List $pagesList;
    public final /* synthetic */ State $pageState$delegate;

    public /* synthetic */ PageCountProvider(List pagesList, State pageState, int variant) {
        this.variant = variant;
        this.$pagesList = pagesList;
        this.$pageState$delegate = pageState;
        super();
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // When the lookup yields no list, the count falls back to 2.
                List pages = (List)o0000O0O_2.Oooo(((Number)this.$pageState$delegate.getValue()).intValue(), this.$pagesList);
                return pages == null ? 2 : pages.size();
            }
            default: {
                List pages = (List)o0000O0O_2.Oooo(((Number)this.$pageState$delegate.getValue()).intValue(), this.$pagesList);
                return pages == null ? 2 : pages.size();
            }
        }
    }
}
