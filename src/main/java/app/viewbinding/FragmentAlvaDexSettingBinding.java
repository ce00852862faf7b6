package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that AlvaDexSettingBindingInflater inflates; fields are the views it finds, by id. */
public final class FragmentAlvaDexSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final SharedToolbarBinding toolbarBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView footerText;

  public FragmentAlvaDexSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull ComposeView composeView,
      @NonNull SharedToolbarBinding toolbarBar,
      @NonNull FrameLayout container,
      @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar,
      @NonNull TextView textView,
      @NonNull TextView tvUpload,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.composeView = composeView;
    this.toolbarBar = toolbarBar;
    this.container = container;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.textView = textView;
    this.tvUpload = tvUpload;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
