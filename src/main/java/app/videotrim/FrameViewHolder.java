/*
 * Holds one frame's view; the constructor leaves thumbnail null.
 */
package app.videotrim;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public FrameViewHolder(View view) {
        super(view);
    }
}
