/*
 * Shows a strip of video frame bitmaps in a RecyclerView, one ImageView per bitmap held in
 * videoItems. Cells are sized once when created, from VideoUtils widths, and binding only swaps
 * the bitmap, so callers fill videoItems and notify the adapter themselves.
 */
package app.videotrim

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.box.R

class FrameAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list that getItemCount and onBindViewHolder read directly; it is public and changed
     * from outside, so each change needs a matching notify call on the adapter.
     */
    val videoItems: ArrayList<Bitmap> = ArrayList()
    val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = videoItems.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.item_frame, viewGroup, false)
        val viewHolder = FrameViewHolder(view)
        viewHolder.thumbnail = view.findViewById<ImageView>(R.id.iv_illustration)
        val layoutParams =
            viewHolder.thumbnail!!.layoutParams as LinearLayout.LayoutParams
        // Each cell is one fifth of the content width, so itemsPerRow frames fill a row.
        layoutParams.width = VideoUtils.contentWidth / VideoUtils.itemsPerRow
        viewHolder.thumbnail!!.layoutParams = layoutParams
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound instead of failing a cast.
        val viewHolder = holder as? FrameViewHolder
        if (viewHolder != null)
            viewHolder.thumbnail?.setImageBitmap(videoItems[position])
    }
}
