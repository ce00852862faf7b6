package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the reward-ad loading card (layout view_loading) that WidgetAddDialogAction
 * inflates into WidgetAddSubmitAdLoadingDialogView: title, reward text, progress text
 * (AdLoadingCountDownTimer counts it up), close icon and the confirm button (WidgetSectionLambda 2).
 */
public final class ViewLoadingBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  @NonNull public final ImageView ivClose;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvDesc;
  @NonNull public final TextView tvProgress;
  @NonNull public final LinearLayout llConfirm;

  private ViewLoadingBinding(@NonNull View view) {
    this.root = (LinearLayout) view;
    this.ivClose = view.findViewById(io.belvinor.android.box.R.id.iv_close);
    this.tvTitle = view.findViewById(io.belvinor.android.box.R.id.tv_title);
    this.tvDesc = view.findViewById(io.belvinor.android.box.R.id.tv_desc);
    this.tvProgress = view.findViewById(io.belvinor.android.box.R.id.tv_progress);
    this.llConfirm = view.findViewById(io.belvinor.android.box.R.id.ll_confirm);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(io.belvinor.android.box.R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View view) {
    return new ViewLoadingBinding(view);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
