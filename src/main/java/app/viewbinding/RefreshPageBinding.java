/*
 * Binds the fragment_shared_album layout: a back image, a content layout, a RefreshLayout, a
 * ViewPager2, title, tab, count and action texts, and Group views. inflate() creates the tree and
 * passes it to bind(). bind() resolves views with findViewById without checking presence, builds
 * the binding, then assigns the two non-final fields.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import io.belvinor.android.widget.refresh.RefreshLayout;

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

  /** The group of the unread badge (countText, actionText); SharedAlbumFragment hides it at 0 unread. */
  public Group unreadGroup;

  /** The tip under the pager that SharedAlbumPageListener shows on the last photo. */
  public TextView tvLastPhotoTips;

  /**
   * Stores references unchecked. The four TextView parameters come in a run, so swapping two
   * compiles but binds the wrong text.
   */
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

  /**
   * Inflates the shared album page (layout fragment_shared_album) and binds it; attached to
   * the parent only when asked.
   */
  @NonNull
  public static RefreshPageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // while attaching stays under the caller's flag.
    View view = inflater.inflate(io.belvinor.android.box.R.layout.fragment_shared_album, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static RefreshPageBinding bind(@NonNull View view) {
    // The root cast throws ClassCastException unless the root is a ConstraintLayout. Each
    // findViewById result is cast to its parameter type at this call, and an absent id gives null
    // instead of an error.
    RefreshPageBinding binding = new RefreshPageBinding((ConstraintLayout) view,
        view.findViewById(io.belvinor.android.box.R.id.back_image),
        view.findViewById(io.belvinor.android.box.R.id.content_layout),
        view.findViewById(io.belvinor.android.box.R.id.refresh_layout),
        view.findViewById(io.belvinor.android.box.R.id.title_text),
        view.findViewById(io.belvinor.android.box.R.id.tab_text),
        view.findViewById(io.belvinor.android.box.R.id.count_text),
        view.findViewById(io.belvinor.android.box.R.id.action_text),
        view.findViewById(io.belvinor.android.box.R.id.empty_group),
        view.findViewById(io.belvinor.android.box.R.id.view_pager));
    // Filled after construction because the constructor takes no parameters for them; each keeps
    // whatever findViewById returns for its id.
    binding.unreadGroup = view.findViewById(io.belvinor.android.box.R.id.unread_group);
    binding.tvLastPhotoTips = view.findViewById(io.belvinor.android.box.R.id.tv_last_photo_tips);
    return binding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
