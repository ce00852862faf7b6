package app.ui.selector;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The app's quick adapter: BaseQuickAdapter over untyped items, whose rows report clicks to the
 * app's own {@link OnItemClickListener} (through {@link ItemClickHandler}, header row skipped).
 */
public abstract class AppItemAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    private OnItemClickListener listener;

    public AppItemAdapter(List<Object> data) {
        super(0, data);
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public OnItemClickListener getOnItemClick() {
        return listener;
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** The same listener under the property name Kotlin callers use (itemClickListener). */
    public OnItemClickListener getItemClickListener() {
        return listener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<Object> getItems() {
        return getData();
    }

    /** Replaces the shown rows with {@code items}. */
    public void setItems(List<?> items) {
        setList(items);
    }

    /** The RecyclerView the adapter is attached to, or null. */
    public View getRootView() {
        return getRecyclerViewOrNull();
    }

    @Override
    protected void bindViewClickListener(BaseViewHolder viewHolder, int viewType) {
        super.bindViewClickListener(viewHolder, viewType);
        if (listener != null) {
            viewHolder.itemView.setOnClickListener(new ItemClickHandler(this, viewHolder));
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return onCreateDefViewHolder(parent);
    }

    /** Row holder for every view type; by default inflated from the adapter's layout. */
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent) {
        return super.onCreateDefViewHolder(parent, 0);
    }

    /** Sets view as the adapter's single footer, in a vertical footer layout. */
    public static int attachFooter(AppItemAdapter adapter, View view) {
        return adapter.setFooterView(view, 0, LinearLayout.VERTICAL);
    }
}
