package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import io.belvinor.android.widget.refresh.RefreshLayout;

/**
 * Holds the views of a page with a refresh layout, a pager and an empty-state group. The
 * constructor stores whatever it is given and does no lookups, so each argument must already be
 * the matching view of one layout.
 */
public final class RefreshPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ViewPager2 viewPager;

  public RefreshPageBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backImage,
      @NonNull ConstraintLayout contentLayout, @NonNull RefreshLayout refreshLayout,
      @NonNull TextView titleText, @NonNull TextView tabText, @NonNull TextView countText,
      @NonNull TextView actionText, @NonNull Group emptyGroup, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.tabText = tabText;
    this.countText = countText;
    this.actionText = actionText;
    this.emptyGroup = emptyGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
