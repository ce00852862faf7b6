/*
 * Turns a list item click into a selection on the shared controller. It then passes the click on
 * as an item-selected event to the controller's MatisseActivity, if one is set.
 */
package app.picker;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.zhihu.matisse.ui.MatisseActivity;

import app.util3.ServiceEventsConfig;

public final class SelectionItemClickListener implements AdapterView.OnItemClickListener {

    public final ServiceEventsConfig selectionController;

    public SelectionItemClickListener(ServiceEventsConfig selectionController) {
        this.selectionController = selectionController;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Context context = adapterView.getContext();
        selectionController.selectItem(context, position);
        // secondValue is cast to MatisseActivity as an OnItemSelectedListener, and a null value
        // skips forwarding; selectItem always runs before the activity is told.
        AdapterView.OnItemSelectedListener listener = (MatisseActivity) selectionController.secondValue;
        if (listener != null) {
            listener.onItemSelected(adapterView, view, position, id);
        }
    }
}
