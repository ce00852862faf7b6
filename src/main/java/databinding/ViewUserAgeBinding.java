package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.belvinor.android.box.R;

/** View binding of the user-age row (layout 0x7f0d0204): a text before the digit wheels, their container, a text after. */
public final class ViewUserAgeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvPre;
    @NonNull
    public final LinearLayout itemsContainer;
    @NonNull
    public final TextView tvPost;

    private ViewUserAgeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPre, @NonNull LinearLayout itemsContainer, @NonNull TextView tvPost) {
        this.rootView = rootView;
        this.tvPre = tvPre;
        this.itemsContainer = itemsContainer;
        this.tvPost = tvPost;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewUserAgeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_pre;
            TextView tvPre = ViewBindings.findChildViewById(rootView, id);
            if (tvPre == null) {
                break missingId;
            }
            id = R.id.items_container;
            LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemsContainer == null) {
                break missingId;
            }
            id = R.id.tv_post;
            TextView tvPost = ViewBindings.findChildViewById(rootView, id);
            if (tvPost == null) {
                break missingId;
            }
            return new ViewUserAgeBinding((LinearLayout) rootView, tvPre, itemsContainer, tvPost);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
