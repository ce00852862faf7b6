/*
 * Wraps the root and up to five child views of one of several layouts behind the ViewBinding
 * interface. Each factory looks up its required children one at a time and tracks the ID it is
 * about to check, so the first missing child is named in a NullPointerException. The setting-row
 * factory is different: it inflates into a given parent and does no checks. Each constructor fills
 * the five slots in its own order, so what firstView through fifthView hold depends on layoutType.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import io.belvinor.android.box.R;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import io.belvinor.android.box.setting.SettingItemView;

final public class LayoutBinding implements ViewBinding {
    // Selects which layout this binding wraps; getRoot() casts the root to match it.
    public final int layoutType;
    /**
     * Held as a plain ViewGroup; getRoot narrows it to the class that matches layoutType.
     */
    public final ViewGroup root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;

    /**
     * General constructor: the slots take the arguments in order, and layoutType is whatever the
     * caller passes, which is 3 from inflate(LayoutInflater) and 6 from the setting-row factory.
     */
    public LayoutBinding(ViewGroup root, ImageView firstView, View secondView, View thirdView, TextView fourthView, TextView fifthView, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    @Override
    public final View getRoot() {
        // Cases 2 through 5 all cast to ConstraintLayout. Any value outside 0 to 5, such as the 6
        // from the setting-row factory, casts to SettingItemView. A root of any other class throws
        // ClassCastException.
        switch (this.layoutType) {
            case 0:
                return (ScrollView) this.root;
            case 1:
                return (RelativeLayout) this.root;
            case 2:
                return (ConstraintLayout) this.root;
            case 3:
                return (ConstraintLayout) this.root;
            case 4:
                return (ConstraintLayout) this.root;
            case 5:
                return (ConstraintLayout) this.root;
            default:
                return (SettingItemView) this.root;
        }
    }

    public static LayoutBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root is not attached to any
        // parent here.
        View view = inflater.inflate(R.layout.layout_layout, null, false);
        // info2 always holds the ID about to be looked up, so when that lookup returns null, the
        // exception below names that ID.
        int info2 = 2131362508;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362508);
        if (imageView != null) {
            info2 = R.id.image_view2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.image_view2);
            if (imageView2 != null) {
                info2 = 2131363869;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363869);
                if (textView != null) {
                    info2 = 2131363917;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363917);
                    if (textView2 != null) {
                        info2 = R.id.text_view3;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.text_view3);
                        if (textView3 != null) {
                            // All five children were found, and the root is cast to
                            // ConstraintLayout, matching getRoot's case for type 3.
                            return new LayoutBinding((ConstraintLayout) view, imageView, imageView2, textView, textView2, textView3, 3);
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID of the first missing child into its resource name for the
        // message.
        String resourceName = view.getResources().getResourceName(info2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the setting row's children into parent, a SettingItemView, and binds them (layout
     * type 6): icon, arrow, right text, tip, title.
     */
    public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate attaches the new children to parent, so the lookups below
        // search parent. Results are not null-checked, so a missing child leaves its slot null
        // instead of throwing.
        inflater.inflate(R.layout.view_setting_item, parent);
        return new LayoutBinding(parent, (ImageView) parent.findViewById(R.id.iv_icon), parent.findViewById(R.id.iv_arrow),
                parent.findViewById(R.id.tv_right), (TextView) parent.findViewById(R.id.tv_tip), (TextView) parent.findViewById(R.id.tv_title), 6);
    }

    /**
     * Fixes layoutType at 2. firstView gets the TextClock and secondView gets settingNight; the
     * third through fifth slots get the activity, Button2 and activitypref2 text views.
     */
    public LayoutBinding(ConstraintLayout TextView2, TextClock App2, View settingNight, ImageView forecastCopy, ImageView View3, TextView activity, TextView Button2, TextView text, TextView activitypref2) {
        this.layoutType = 2;
        this.root = TextView2;
        this.firstView = App2;
        this.secondView = settingNight;
        this.thirdView = activity;
        this.fourthView = Button2;
        this.fifthView = activitypref2;
    }

    /**
     * Unlike inflate, this binds an already inflated view. The Barrier is checked for presence
     * only and is not stored in any slot.
     */
    public static LayoutBinding bind(View App) {
        int SettingNight = R.id.barrier;
        if (((Barrier) ViewBindings.findChildViewById(App, R.id.barrier)) != null) {
            SettingNight = R.id.appbar_icon;
            ImageView forecastCopy = (ImageView) ViewBindings.findChildViewById(App, R.id.appbar_icon);
            if (forecastCopy != null) {
                SettingNight = R.id.view3;
                // The view3 child is cast to LottieAnimationView, so a child of another class
                // there throws ClassCastException rather than the missing-view exception.
                View View3 = (LottieAnimationView) ViewBindings.findChildViewById(App, R.id.view3);
                if (View3 != null) {
                    SettingNight = 2131363438;
                    View Button2 = ViewBindings.findChildViewById(App, 2131363438);
                    if (Button2 != null) {
                        SettingNight = 2131363874;
                        TextView text = (TextView) ViewBindings.findChildViewById(App, 2131363874);
                        if (text != null) {
                            SettingNight = 2131363917;
                            TextView activity = (TextView) ViewBindings.findChildViewById(App, 2131363917);
                            if (activity != null) {
                                // layoutType 4 makes getRoot cast the root to ConstraintLayout,
                                // the same cast applied here.
                                return new LayoutBinding((ConstraintLayout) App, forecastCopy, View3, Button2, text, activity, 4);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = App.getResources().getResourceName(SettingNight);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fixes layoutType at 5. The two FrameLayouts fill the first two slots, and the TextView and
     * the two EditTexts fill the last three.
     */
    public LayoutBinding(ConstraintLayout EditText2, TextView App, EditText settingNight, EditText forecastCopy, FrameLayout View3, FrameLayout Button2, TextView text) {
        this.layoutType = 5;
        this.root = EditText2;
        this.thirdView = App;
        this.fourthView = settingNight;
        this.fifthView = forecastCopy;
        this.firstView = View3;
        this.secondView = Button2;
    }

    /**
     * Fixes layoutType at 0, matching getRoot's ScrollView cast. The three FrameLayouts fill slots
     * one to three in order, then come the BrightnessSlideBar and the Space.
     */
    public LayoutBinding(ScrollView scrollView, AlphaSlideBar alphaSlideBar, FrameLayout frameLayout, BrightnessSlideBar brightnessSlideBar, FrameLayout frameLayout2, ColorPickerView colorPickerView, FrameLayout frameLayout3, Space space) {
        this.layoutType = 0;
        this.root = scrollView;
        this.firstView = frameLayout;
        this.fourthView = brightnessSlideBar;
        this.secondView = frameLayout2;
        this.thirdView = frameLayout3;
        this.fifthView = space;
    }
}
