/*
 * Decides how many grid columns each adapter position spans: items of four particular view types
 * fill a whole row, and every other position gets whatever the wrapped lookup returns.
 */
package app.ui.selector;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final AppItemAdapter adapter;
    public final RecyclerView.LayoutManager layoutManager;
    public final GridLayoutManager.SpanSizeLookup delegate;

    public HeaderSpanSizeLookup(AppItemAdapter adapter, GridLayoutManager layoutManager,
            GridLayoutManager.SpanSizeLookup delegate) {
        super();
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.delegate = delegate;
    }

    @Override
    public final int getSpanSize(int position) {
        int itemViewType = adapter.getItemViewType(position);
        // Any of these listed view types returns the full span count, so that item sits alone on
        // its row.
        if (itemViewType == 268436821 || 
            itemViewType == 268435729 || 
            itemViewType == 268436275 || 
            itemViewType == 268436002) {
            // The cast holds because the constructor only accepts a GridLayoutManager for this
            // field.
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return delegate.getSpanSize(position);
    }
}
