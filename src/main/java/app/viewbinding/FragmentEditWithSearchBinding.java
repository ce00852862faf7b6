package app.viewbinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.viewbinding.IconTitleBinding;
import app.viewbinding.ProfileFooterBinding;
import io.belvinor.android.box.ui.widget.ProfileTextInputLayout;

/** View binding of the layout that SearchFragmentBindingInflater inflates; fields are the views it finds, by id. */
public final class FragmentEditWithSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconTitleBinding layHeader;

  @NonNull
  public final ProfileFooterBinding layFooter;

  @NonNull
  public final IconTitleBinding layAppbar;

  @NonNull
  public final ProfileTextInputLayout nameInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  public FragmentEditWithSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTitleBinding layHeader,
      @NonNull ProfileFooterBinding layFooter,
      @NonNull IconTitleBinding layAppbar,
      @NonNull ProfileTextInputLayout nameInput,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.layHeader = layHeader;
    this.layFooter = layFooter;
    this.layAppbar = layAppbar;
    this.nameInput = nameInput;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
