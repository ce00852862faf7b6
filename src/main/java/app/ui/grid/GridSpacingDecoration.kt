/*
 * Sets item offsets for a RecyclerView grid with two lanes, where position % 2 picks the lane and
 * position / 2 picks the row. Across the lanes, the spacing is split so the outer edges get the
 * full value and the inner gap adds up to it. Along the rows, the first and last rows get the full
 * spacing on their outer side and half between rows. The fields are read on each call, so set them
 * before layout.
 */
package app.ui.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.blur.StringListConverter

class GridSpacingDecoration() : RecyclerView.ItemDecoration() {

    var horizontalSpacing:Int=0
    var verticalSpacing:Int=0
    lateinit var helper: StringListConverter
    /**
     * Compared with RecyclerView.VERTICAL; any other value, including the default 0, takes the
     * horizontal branch.
     */
    var orientation=0

    override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
    ) {

        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        val viewHolder=parent.getChildViewHolder(view)
        val totalCount = state.itemCount
        val horizontalSpacing = horizontalSpacing
        val verticalSpacing = verticalSpacing
        // Two items per row (or per column when laid out horizontally)
        val column = position % 2
        val row = position / 2
        // With 5 items this is ceil(2.5) = 3 rows, so row 2 counts as the last row.
        val totalRow = Math.ceil(state.itemCount.toDouble() / 2).toInt()

        if(orientation==RecyclerView.VERTICAL) {
            //处理左右之间间距(均分间距)
            outRect.left = (horizontalSpacing * (2 - column) * 1f / 2).toInt()
            outRect.right = (horizontalSpacing * (column + 1) * 1f / 2).toInt()
            //处理顶部间距
            if (row == 0) {
                outRect.top = verticalSpacing
                //处理底部间距
                if (totalRow > 1) {
                    outRect.bottom = verticalSpacing / 2
                } else
                    outRect.bottom = verticalSpacing
            } else if (row == totalRow - 1) {
                outRect.top = verticalSpacing / 2
                outRect.bottom = verticalSpacing
            } else {
                outRect.top = verticalSpacing / 2
                outRect.bottom = verticalSpacing / 2
            }
        }else{
            //处理上下之间间距(均分间距)
            outRect.top = (verticalSpacing* (2 - column) * 1f / 2).toInt()
            outRect.bottom = (verticalSpacing* (column + 1) * 1f / 2).toInt()
            //处理左侧间距
            if (row == 0) {
                outRect.left  = horizontalSpacing
                //处理右侧间距
                if (totalRow > 1) {
                    outRect.right  = horizontalSpacing / 2
                } else
                    outRect.right  = horizontalSpacing
            } else if (row == totalRow - 1) {
                outRect.left  = horizontalSpacing / 2
                outRect.right  = horizontalSpacing
            } else {
                outRect.right  = horizontalSpacing / 2
                outRect.left  = horizontalSpacing / 2
            }
        }


    }
}
