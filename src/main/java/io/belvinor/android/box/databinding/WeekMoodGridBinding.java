package io.belvinor.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.belvinor.android.box.R;

/**
 * View binding of week_mood_grid: the 4x2 daily-mood card, one icon and label per weekday (One is
 * Monday) and the Eight pair for today.
 */
public final class WeekMoodGridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final TextView textSeven;
    @NonNull
    public final TextView textEight;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final ImageView imageFive;
    @NonNull
    public final ImageView imageSix;
    @NonNull
    public final ImageView imageSeven;
    @NonNull
    public final ImageView imageEight;

    private WeekMoodGridBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour, @NonNull ImageView imageFive, @NonNull ImageView imageSix, @NonNull ImageView imageSeven, @NonNull ImageView imageEight) {
        this.rootView = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeekMoodGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.week_mood_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeekMoodGridBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text_one;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }
            id = R.id.text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }
            id = R.id.text_three;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }
            id = R.id.text_four;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }
            id = R.id.text_five;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }
            id = R.id.text_six;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }
            id = R.id.text_seven;
            TextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }
            id = R.id.text_eight;
            TextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }
            id = R.id.image_one;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }
            id = R.id.image_two;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }
            id = R.id.image_three;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }
            id = R.id.image_four;
            ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }
            id = R.id.image_five;
            ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
            if (imageFive == null) {
                break missingId;
            }
            id = R.id.image_six;
            ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
            if (imageSix == null) {
                break missingId;
            }
            id = R.id.image_seven;
            ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
            if (imageSeven == null) {
                break missingId;
            }
            id = R.id.image_eight;
            ImageView imageEight = ViewBindings.findChildViewById(rootView, id);
            if (imageEight == null) {
                break missingId;
            }
            return new WeekMoodGridBinding((ConstraintLayout) rootView, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix, imageSeven, imageEight);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
