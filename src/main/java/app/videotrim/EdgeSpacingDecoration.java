/*
 * Gives the first item left padding, and the last item right padding only when there are more than
 * ten items; all other items get none.
 */
package app.videotrim;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    public int count;
    public int spacing;

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int i = this.spacing;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (childAdapterPosition == 0) {
            rect.left = i;
            rect.right = 0;
            return;
        }
        int i2 = this.count;
        // With count 12, position 11 gets right = spacing. With count 10, position 9 gets 0.
        if (i2 <= 10 || childAdapterPosition != i2 - 1) {
            rect.left = 0;
            rect.right = 0;
        } else {
            rect.left = 0;
            rect.right = i;
        }
    }
}
