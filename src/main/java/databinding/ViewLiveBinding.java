package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.viewbinding.LiveProfileBinding;
import androidx.viewbinding.ViewBindings;
import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.birth.clock.CustomClock;
import io.belvinor.android.box.ui.birth.view.UserAgeView;

/** View binding of the birth clock's "live" page (layout 0x7f0d01d6): title, clock, age, hint, date picker and the life/death buttons. */
public final class ViewLiveBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView birthTitle;
    @NonNull
    public final CustomClock clock;
    @NonNull
    public final UserAgeView userAgeView;
    @NonNull
    public final LinearLayout hintLayout;
    @NonNull
    public final TextView dateButton;
    @NonNull
    public final ImageView ivChooseDateButton;
    @NonNull
    public final TextView yourLifeButton;
    @NonNull
    public final FrameLayout deathButton;
    @NonNull
    public final TextView tvDeath;

    @NonNull
    public final LiveProfileBinding profileView;

    private ViewLiveBinding(@NonNull FrameLayout rootView, @NonNull TextView birthTitle, @NonNull CustomClock clock, @NonNull UserAgeView userAgeView, @NonNull LinearLayout hintLayout, @NonNull TextView dateButton, @NonNull ImageView ivChooseDateButton, @NonNull TextView yourLifeButton, @NonNull FrameLayout deathButton, @NonNull TextView tvDeath, @NonNull LiveProfileBinding profileView) {
        this.rootView = rootView;
        this.birthTitle = birthTitle;
        this.clock = clock;
        this.userAgeView = userAgeView;
        this.hintLayout = hintLayout;
        this.dateButton = dateButton;
        this.ivChooseDateButton = ivChooseDateButton;
        this.yourLifeButton = yourLifeButton;
        this.deathButton = deathButton;
        this.tvDeath = tvDeath;
        this.profileView = profileView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.birth_title;
            TextView birthTitle = ViewBindings.findChildViewById(rootView, id);
            if (birthTitle == null) {
                break missingId;
            }
            id = R.id.clock;
            CustomClock clock = ViewBindings.findChildViewById(rootView, id);
            if (clock == null) {
                break missingId;
            }
            id = R.id.user_age_view;
            UserAgeView userAgeView = ViewBindings.findChildViewById(rootView, id);
            if (userAgeView == null) {
                break missingId;
            }
            id = R.id.hint_layout;
            LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
            if (hintLayout == null) {
                break missingId;
            }
            id = R.id.date_button;
            TextView dateButton = ViewBindings.findChildViewById(rootView, id);
            if (dateButton == null) {
                break missingId;
            }
            id = R.id.iv_choose_date_button;
            ImageView ivChooseDateButton = ViewBindings.findChildViewById(rootView, id);
            if (ivChooseDateButton == null) {
                break missingId;
            }
            id = R.id.your_life_button;
            TextView yourLifeButton = ViewBindings.findChildViewById(rootView, id);
            if (yourLifeButton == null) {
                break missingId;
            }
            id = R.id.death_button;
            FrameLayout deathButton = ViewBindings.findChildViewById(rootView, id);
            if (deathButton == null) {
                break missingId;
            }
            id = R.id.tv_death;
            TextView tvDeath = ViewBindings.findChildViewById(rootView, id);
            if (tvDeath == null) {
                break missingId;
            }
            id = R.id.profile_view;
            View profileView = ViewBindings.findChildViewById(rootView, id);
            if (profileView == null) {
                break missingId;
            }
            LiveProfileBinding binding_profileView = LiveProfileBinding.bind(profileView);
            return new ViewLiveBinding((FrameLayout) rootView, birthTitle, clock, userAgeView, hintLayout, dateButton, ivChooseDateButton, yourLifeButton, deathButton, tvDeath, binding_profileView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
