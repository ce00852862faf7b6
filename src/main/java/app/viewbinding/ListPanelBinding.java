/*
 * Holds a list panel's views: a ConstraintLayout root, a LinearLayout container, a RecyclerView
 * and an empty-state TextView, plus four extra panels. The constructor stores all eight as given.
 * Only the first four carry @NonNull, so topPanel, footerPanel, layCarWarning and layCarUpkeep may
 * be null and readers must check them before use.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout listContainer;

    // The car page panels that app.car.CountAction 7 gives a white rounded background (warning
    // and upkeep shown per car brand); no inflater in the tree builds this binding yet.
    public final View topPanel;

    public final View footerPanel;

    public final View layCarWarning;

    public final View layCarUpkeep;

    /**
     * The four trailing View parameters accept any view kind. A caller without those panels can
     * pass null for each of them.
     */
    public ListPanelBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final LinearLayout listContainer,
            @NonNull final RecyclerView recyclerView,
            @NonNull final TextView emptyText,
            final View topPanel,
            final View footerPanel,
            final View layCarWarning,
            final View layCarUpkeep
    ) {
        this.root = root;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.topPanel = topPanel;
        this.footerPanel = footerPanel;
        this.layCarWarning = layCarWarning;
        this.layCarUpkeep = layCarUpkeep;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
