/*
 * RecyclerView holder that only wraps the given item view and keeps no state.
 */
package app.http.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HttpItemViewHolder extends RecyclerView.ViewHolder {
    public HttpItemViewHolder(View view) {
        super(view);
    }
}
