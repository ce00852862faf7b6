/*
 * Click callback receiving the AppItemAdapter, the clicked View and its position.
 */
package app.listener;

import app.ui.selector.AppItemAdapter;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(AppItemAdapter adapter, View view, int position);
}
