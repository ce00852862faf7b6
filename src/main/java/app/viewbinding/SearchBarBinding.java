/*
 * Binds one slot layout: a FrameLayout root holding a container, a StandbyEditView, an edit
 * LinearLayout and a cancel text. inflate creates the layout, optionally adds it to a parent and
 * calls bind, which looks up the four children by id and throws with the missing id's name if any
 * is absent.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.R;

import io.belvinor.android.box.view.StandbyEditView;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final StandbyEditView editView;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final FrameLayout rootView;

  /** The slot's edit menu (change / remove), editView under the name WidgetMap and WidgetBind read. */
  @NonNull
  public final StandbyEditView menu;

  public SearchBarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull StandbyEditView editView, @NonNull LinearLayout layoutEdit,
      @NonNull TextView textCancel) {
    this.rootView = rootView;
    this.container = container;
    this.editView = editView;
    this.menu = editView;
    this.layoutEdit = layoutEdit;
    this.textCancel = textCancel;
  }

  /** Inflates search_bar, one standby slot (StandbyPreviewHolder). */
  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the root take layout params from
    // parent without being added; the addView below attaches it only on request, and that needs a
    // non-null parent.
    View root = inflater.inflate(io.belvinor.android.box.R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View view) {
    // id holds the id being checked, so after a break the code below the block names the child
    // that was not found.
    int id;
    missingId: {
      // The container id comes from the Material library's R class imported above, not the app's
      // R.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      id = 2131363326;
      StandbyEditView editView = ViewBindings.findChildViewById(view, id);
      if (editView == null) {
        break missingId;
      }

      id = 2131363529;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(view, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = 2131364290;
      TextView textCancel = ViewBindings.findChildViewById(view, id);
      if (textCancel == null) {
        break missingId;
      }

      return new SearchBarBinding((FrameLayout) view, container, editView, layoutEdit, textCancel);
    }
    // Reached on any failed lookup; the exception message ends with that id's resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
