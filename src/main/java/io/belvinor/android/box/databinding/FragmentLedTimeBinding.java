package io.belvinor.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.belvinor.android.box.R;

/** View binding of fragment_led_time: the four clock digits (image_two to image_five) around the blinking colon (image_one). */
public final class FragmentLedTimeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayout listContainer;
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

    public FragmentLedTimeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout listContainer, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour, @NonNull ImageView imageFive) {
        this.rootView = rootView;
        this.listContainer = listContainer;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLedTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_led_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLedTimeBinding bind(@NonNull View root) {
        int id = 0;
        id = R.id.list_container;
        LinearLayout listContainer = ViewBindings.findChildViewById(root, id);
        if (listContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.image_one;
        ImageView imageOne = ViewBindings.findChildViewById(root, id);
        if (imageOne == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.image_two;
        ImageView imageTwo = ViewBindings.findChildViewById(root, id);
        if (imageTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.image_three;
        ImageView imageThree = ViewBindings.findChildViewById(root, id);
        if (imageThree == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.image_four;
        ImageView imageFour = ViewBindings.findChildViewById(root, id);
        if (imageFour == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.image_five;
        ImageView imageFive = ViewBindings.findChildViewById(root, id);
        if (imageFive == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new FragmentLedTimeBinding((FrameLayout) root, listContainer, imageOne, imageTwo, imageThree, imageFour, imageFive);
    }
}
