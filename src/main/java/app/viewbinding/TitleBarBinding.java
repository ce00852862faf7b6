/*
 * Binds a ConstraintLayout layout with an image, a toolbar and a text view. inflate creates it,
 * adds it to the parent only on request and calls bind, which finds the three children by id and
 * passes them to the constructor.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final ImageView imageBottomsheetBannerAnimatorBar;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView textMemberHit;

  @NonNull
  public final ConstraintLayout rootView;

  public TitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBottomsheetBannerAnimatorBar, @NonNull Toolbar toolBar,
      @NonNull TextView textMemberHit) {
    this.rootView = rootView;
    this.imageBottomsheetBannerAnimatorBar = imageBottomsheetBannerAnimatorBar;
    this.toolBar = toolBar;
    this.textMemberHit = textMemberHit;
  }

  /**
   * Inflates the album photo publish page (layout fragment_album_publish: toolbar, photo and
   * publish button) and binds it; attached to the parent only when asked.
   */
  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while attachToParent false keeps inflate from adding the
    // view; the addView below needs a non-null parent when attachToParent is true.
    View view = inflater.inflate(io.belvinor.android.box.R.layout.fragment_album_publish, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View view) {
    // Casts the root to ConstraintLayout, which throws ClassCastException for any other root type;
    // the three children are found with findViewById.
    return new TitleBarBinding((ConstraintLayout) view,
        view.findViewById(io.belvinor.android.box.R.id.image_bottomsheet_banner_animator_bar),
        view.findViewById(io.belvinor.android.box.R.id.tool_bar),
        view.findViewById(io.belvinor.android.box.R.id.text_member_hit));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
