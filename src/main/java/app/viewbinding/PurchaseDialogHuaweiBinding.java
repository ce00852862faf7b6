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
 * Binding of the lifetime-purchase card (layout dialog_purchase_huawei) that
 * WidgetAddDialogAction branch 0 inflates into WidgetAddPurchaseDialogViewForHuawei: title and
 * description (both tracked by the popup events and WidgetSectionLambda 1), the struck-through
 * original price, the confirm button, the skip text and the close icon.
 */
public final class PurchaseDialogHuaweiBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  @NonNull public final ImageView ivClose;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvDesc;
  @NonNull public final TextView tvOriginalPrice;
  @NonNull public final LinearLayout llConfirm;
  @NonNull public final TextView tvSkip;

  private PurchaseDialogHuaweiBinding(@NonNull View view) {
    this.root = (LinearLayout) view;
    this.ivClose = view.findViewById(io.belvinor.android.box.R.id.iv_close);
    this.tvTitle = view.findViewById(io.belvinor.android.box.R.id.tv_title);
    this.tvDesc = view.findViewById(io.belvinor.android.box.R.id.tv_desc);
    this.tvOriginalPrice = view.findViewById(io.belvinor.android.box.R.id.tv_original_price);
    this.llConfirm = view.findViewById(io.belvinor.android.box.R.id.ll_confirm);
    this.tvSkip = view.findViewById(io.belvinor.android.box.R.id.tv_skip);
  }

  @NonNull
  public static PurchaseDialogHuaweiBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(io.belvinor.android.box.R.layout.dialog_purchase_huawei, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PurchaseDialogHuaweiBinding bind(@NonNull View view) {
    return new PurchaseDialogHuaweiBinding(view);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
