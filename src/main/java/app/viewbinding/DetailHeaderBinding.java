package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DetailHeaderBinding implements ViewBinding {
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Assigns each argument to the field of the same name; the five TextView parameters share a
   * type, so passing them in the wrong order still compiles and binds the wrong views.
   */
  public DetailHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBanner,
      @NonNull Toolbar toolBar, @NonNull TextView tvCopyright, @NonNull TextView tvDate,
      @NonNull TextView tvDesc, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.toolBar = toolBar;
    this.tvCopyright = tvCopyright;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
