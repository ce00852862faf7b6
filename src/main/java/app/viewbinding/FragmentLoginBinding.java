package app.viewbinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that LoginBindingInflater inflates; fields are the views it finds, by id. */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView checkboxText;

  @NonNull
  public final FrameLayout ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout layContent;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final FrameLayout rightFrame;

  public FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox,
      @NonNull TextView checkboxText,
      @NonNull FrameLayout ivClose,
      @NonNull ImageView ivImage,
      @NonNull ConstraintLayout layContent,
      @NonNull FrameLayout bottomFrame,
      @NonNull FrameLayout rightFrame) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkboxText = checkboxText;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.layContent = layContent;
    this.bottomFrame = bottomFrame;
    this.rightFrame = rightFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
