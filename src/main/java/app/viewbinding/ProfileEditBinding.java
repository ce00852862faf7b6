/*
 * Holds a constraint-layout root, a ProfileTextInputLayout, a RecyclerView and a title, plus three
 * nested binding objects: two of type IconTitleBinding and one ProfileFooterBinding. Callers reach
 * the nested views through those objects, while getRoot returns only this root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.ui.widget.ProfileTextInputLayout;

public final class ProfileEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconTitleBinding headerTop;

  @NonNull
  public final ProfileFooterBinding footerBar;

  @NonNull
  public final IconTitleBinding headerBottom;

  @NonNull
  public final ProfileTextInputLayout nameInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * headerTop and headerBottom share a type, so passing them in swapped order compiles and swaps
   * which object each name refers to.
   */
  public ProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTitleBinding headerTop, @NonNull ProfileFooterBinding footerBar,
      @NonNull IconTitleBinding headerBottom, @NonNull ProfileTextInputLayout nameInput,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.headerTop = headerTop;
    this.footerBar = footerBar;
    this.headerBottom = headerBottom;
    this.nameInput = nameInput;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
