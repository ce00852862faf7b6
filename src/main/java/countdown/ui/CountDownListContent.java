/*
 * Re-runs ImageLoader.showCountDownList with the list, selection state, header and callbacks
 * captured at creation, passing the composer given to invoke. The int argument is not used.
 */
package countdown.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import countdown.list.ImageLoader;

public final class CountDownListContent implements Function2 {
    public final /* synthetic */ int $changed;
    public final /* synthetic */ List items;
    public final /* synthetic */ boolean isSelectable;
    public final /* synthetic */ List selectedItems;
    public final /* synthetic */ Function2 header;
    public final /* synthetic */ Function1 onSelect;
    public final /* synthetic */ Function1 onDelete;
    public final /* synthetic */ Function1 onReorder;
    public final /* synthetic */ Function0 onEdit;
    public final /* synthetic */ Function0 onDismiss;

    public /* synthetic */ CountDownListContent(List list, boolean z, List list2, Function2 function2, Function1 callback1, Function1 callback12, Function1 callback13, Function0 function02, Function0 function03, int i) {
        this.items = list;
        this.isSelectable = z;
        this.selectedItems = list2;
        this.header = function2;
        this.onSelect = callback1;
        this.onDelete = callback12;
        this.onReorder = callback13;
        // The eighth constructor argument goes to onDismiss and the ninth to onEdit, the reverse
        // of the field declaration order. invoke passes them back as onDismiss then onEdit, so
        // their positions stay as the caller gave them.
        this.onDismiss = function02;
        this.onEdit = function03;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        List list = this.items;
        boolean z = this.isSelectable;
        List list2 = this.selectedItems;
        Function2 function2 = this.header;
        Function1 callback1 = this.onSelect;
        Function1 callback12 = this.onDelete;
        Function1 callback13 = this.onReorder;
        Function0 function02 = this.onDismiss;
        Function0 function03 = this.onEdit;
        // The saved flags get bit 0 set, which forces the list to recompose rather than skip. For
        // example, a $changed of 4 becomes 5 before updateChangedFlags.
        int $default = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        // items and selectedItems pass through as the same List references, so changes the caller
        // makes to them are seen here.
        ImageLoader.showCountDownList(list, z, list2, function2, callback1, callback12, callback13, function02, function03, composer, $default);
        return Unit.INSTANCE;
    }
}
