/*
 * Tells a GridLayoutManager how many spans each explore item takes by reading the item at the same
 * adapter position from the classify's item list. Medium or large widgets take 4 spans, and
 * everything else takes 2, including a null list or a null item.
 */
package app.explore.actions;

import androidx.recyclerview.widget.GridLayoutManager;

import io.belvinor.android.box.data.ExploreClassify;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.data.ExploreItemDefaultEntry;

import java.util.List;

public final class ExploreSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ExploreClassify classify;

    public ExploreSpanSizeLookup(ExploreClassify classify) {
        this.classify = classify;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        ExploreItemData exploreItemData;
        List<ExploreItemData<ExploreItemDefaultEntry>> items = this.classify.getItems();
        boolean isSmall = false;
        if (items != null) {
            // The position must be within the list, or get throws IndexOutOfBoundsException.
            exploreItemData = items.get(position);
        } else {
            exploreItemData = null;
        }
        if (exploreItemData != null && exploreItemData.isSmallWidget()) {
            isSmall = true;
        }
        boolean isMedium = false;
        if (exploreItemData != null && exploreItemData.isMediumWidget()) {
            isMedium = true;
        }
        boolean isLarge = false;
        if (exploreItemData != null && exploreItemData.isLargeWidget()) {
            isLarge = true;
        }
        // Small is checked first, so an item flagged both small and large gets 2.
        if (isSmall) {
            return 2;
        }
        if (isMedium) {
            return 4;
        }
        // Example: a large item returns 4, and an item with no size flag falls through to 2.
        return isLarge ? 4 : 2;
    }
}
