package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the title bar views, including the member hint text.
 */
public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final ImageView imageBottomsheetBannerAnimatorBar;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView textMemberHit;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only stores the references; the root comes first.
   */
  public TitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBottomsheetBannerAnimatorBar, @NonNull Toolbar toolBar,
      @NonNull TextView textMemberHit) {
    this.rootView = rootView;
    this.imageBottomsheetBannerAnimatorBar = imageBottomsheetBannerAnimatorBar;
    this.toolBar = toolBar;
    this.textMemberHit = textMemberHit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
