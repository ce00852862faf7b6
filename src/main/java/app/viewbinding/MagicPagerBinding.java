/*
 * Inflates the standby_time_collect layout and exposes its StandbyRootFrameLayout root, a
 * MagicIndicator, a ViewPager2 and two LinearLayouts as fields. inflate always inflates without
 * attaching, adds the view to the parent itself when asked, and then passes the result to bind.
 * bind pulls the four children out by id.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import io.belvinor.android.box.standby.StandbyRootFrameLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MagicPagerBinding implements ViewBinding {
  @NonNull
  public final StandbyRootFrameLayout root;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout layVipMask;

  @NonNull
  public final LinearLayout layBuyVip;

  @NonNull
  public final ViewPager2 pager;

  public MagicPagerBinding(@NonNull StandbyRootFrameLayout root,
      @NonNull MagicIndicator indicator, @NonNull LinearLayout layVipMask,
      @NonNull LinearLayout layBuyVip, @NonNull ViewPager2 pager) {
    this.root = root;
    this.indicator = indicator;
    this.layVipMask = layVipMask;
    this.layBuyVip = layBuyVip;
    this.pager = pager;
  }

  /** The two LinearLayouts are the VIP mask over the pages and its buy button (VipMaskFragment, TemplatePageListener). */
  @NonNull
  public static MagicPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, inflating with false still lets the parent supply layout params
    // while attachment is done here instead. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View view = inflater.inflate(io.belvinor.android.box.R.layout.standby_time_collect, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Casts the root to StandbyRootFrameLayout, so a view of any other type throws
   * ClassCastException. findViewById searches the whole subtree for each of the four ids.
   */
  @NonNull
  public static MagicPagerBinding bind(@NonNull View view) {
    return new MagicPagerBinding((StandbyRootFrameLayout) view,
        view.findViewById(io.belvinor.android.box.R.id.indicator),
        view.findViewById(io.belvinor.android.box.R.id.lay_vip_mask),
        view.findViewById(io.belvinor.android.box.R.id.lay_buy_vip),
        view.findViewById(io.belvinor.android.box.R.id.pager));
  }

  /**
   * Returns the StandbyRootFrameLayout that bind received as its view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
