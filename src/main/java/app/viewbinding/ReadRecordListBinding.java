package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.main.domain.BoxReadRecyclerView;

/**
 * Binding for a vertical record list with a count label under a LinearLayout root.
 */
public final class ReadRecordListBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final BoxReadRecyclerView recordList;
    public final TextView countView;

    /**
     * The root, the list and the count text are stored exactly as passed.
     */
    public ReadRecordListBinding(LinearLayout codePositionHint, BoxReadRecyclerView readRecordList, TextView readRecordListCount) {
        this.rootLayout = codePositionHint;
        this.recordList = readRecordList;
        this.countView = readRecordListCount;
    }

    /** The explore classify row's item grid (HomeActionLambda 1 reads it as rvItems). */
    public BoxReadRecyclerView getRvItems() {
        return recordList;
    }

    /** The explore classify row's title (HomeActionLambda 1 reads it as tvTitle). */
    public TextView getTvTitle() {
        return countView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
