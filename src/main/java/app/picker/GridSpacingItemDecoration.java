/*
 * Spaces grid items so each column takes a share of the horizontal gap, and rows after the first
 * get top spacing.
 */
package app.picker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView rv, RecyclerView.State state) {
        int curSpacing = this.spacing;

        int pos = rv.getChildAdapterPosition(view);
        int col = pos % spanCount;

        // With spanCount 3 and spacing 30, columns get left/right 0/20, 10/10 and 20/0; spanCount
        // must not be 0.
        outRect.left = col * curSpacing / spanCount;
        outRect.right = curSpacing - (col + 1) * curSpacing / spanCount;
        if (pos >= spanCount) {
            outRect.top = curSpacing;
        }
    }
}
