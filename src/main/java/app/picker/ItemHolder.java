/*
 * View state for one media item: its thumbnail, list position and checked flag.
 */
package app.picker;

import android.graphics.drawable.Drawable;

import model.MediaItem;

public final class ItemHolder {
    public boolean checked;
    public MediaItem media;
    public Drawable thumbnail;
    public int position;
}
