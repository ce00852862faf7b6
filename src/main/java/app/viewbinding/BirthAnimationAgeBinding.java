package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yy.mobile.rollingtextview.RollingTextView;
import io.belvinor.android.box.R;

/**
 * View binding of view_birth_animation_age, the birth page's rolling age (BirthAnimationAgeView):
 * the rolling number rollingTxv and the age label tvAge in one frame.
 */
public final class BirthAnimationAgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RollingTextView rollingTxv;

  @NonNull
  public final TextView tvAge;

  private BirthAnimationAgeBinding(@NonNull FrameLayout rootView,
      @NonNull RollingTextView rollingTxv, @NonNull TextView tvAge) {
    this.rootView = rootView;
    this.rollingTxv = rollingTxv;
    this.tvAge = tvAge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthAnimationAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_birth_animation_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthAnimationAgeBinding bind(@NonNull View rootView) {
    int id = R.id.rollingTxv;
    RollingTextView rollingTxv = ViewBindings.findChildViewById(rootView, id);
    if (rollingTxv != null) {
      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge != null) {
        return new BirthAnimationAgeBinding((FrameLayout) rootView, rollingTxv, tvAge);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
