package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import io.belvinor.android.box.standby.StandbyRootFrameLayout;
import io.belvinor.android.box.standby.ui.StandbySettingView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * All fields are final and set once. iv is a nested binding, not a view, so its own getRoot()
 * gives the view it wraps.
 */
public final class StandbyBinding2 implements ViewBinding {
    public final MagicIndicator indicator;
    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final ItemTextBinding iv;
    public final StandbyRootFrameLayout root;
    public final StandbySettingView settingView;
    public final ViewPager2 vp2;

    /**
     * Arguments are stored exactly as given, with no null checks.
     */
    public StandbyBinding2(StandbyRootFrameLayout rootView, MagicIndicator indicator, ImageView ivLeft, ImageView ivRight, ItemTextBinding iv, StandbySettingView settingView, ViewPager2 vp2) {
        this.root = rootView;
        this.indicator = indicator;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.iv = iv;
        this.settingView = settingView;
        this.vp2 = vp2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
