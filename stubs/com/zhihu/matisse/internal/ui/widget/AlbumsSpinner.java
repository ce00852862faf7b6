package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.widget.CursorAdapter;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Stand-in for Matisse's AlbumsSpinner (zhihu/Matisse, not served by the registry): the album list
 * popup and the cursor adapter of the albums it lists. The project's merged click listener
 * (app.ui.action.ActionClickListener kind 3) sizes the popup by the adapter's count and shows it.
 */
public class AlbumsSpinner {
    public final ListPopupWindow popupWindow;
    public CursorAdapter adapter;

    public AlbumsSpinner(Context context) {
        popupWindow = new ListPopupWindow(context);
        popupWindow.setModal(true);
    }
}
