package io.belvinor.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import eightbitlab.com.blurview.BlurView;
import io.belvinor.android.box.R;

/** View binding of fragment_film_music_play_detail: the clock, the track title, artist and times, the blurred control bar and the buy-VIP entry. */
public final class FragmentFilmMusicPlayDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View gradientView;
    @NonNull
    public final TextView clock;
    @NonNull
    public final TextView titleMarquee;
    @NonNull
    public final TextView artistMarquee;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final BlurView controlBlurView;
    @NonNull
    public final ImageView ivPrevious;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivLrc;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final FrameLayout frameRight;
    @NonNull
    public final LinearLayout layBuyVip;

    public FragmentFilmMusicPlayDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View gradientView, @NonNull TextView clock, @NonNull TextView titleMarquee, @NonNull TextView artistMarquee, @NonNull TextView timeText, @NonNull TextView durationText, @NonNull BlurView controlBlurView, @NonNull ImageView ivPrevious, @NonNull ImageView ivPlay, @NonNull ImageView ivNext, @NonNull ImageView ivLrc, @NonNull ImageView ivSetting, @NonNull FrameLayout frameRight, @NonNull LinearLayout layBuyVip) {
        this.rootView = rootView;
        this.gradientView = gradientView;
        this.clock = clock;
        this.titleMarquee = titleMarquee;
        this.artistMarquee = artistMarquee;
        this.timeText = timeText;
        this.durationText = durationText;
        this.controlBlurView = controlBlurView;
        this.ivPrevious = ivPrevious;
        this.ivPlay = ivPlay;
        this.ivNext = ivNext;
        this.ivLrc = ivLrc;
        this.ivSetting = ivSetting;
        this.frameRight = frameRight;
        this.layBuyVip = layBuyVip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilmMusicPlayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_film_music_play_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilmMusicPlayDetailBinding bind(@NonNull View root) {
        int id = 0;
        id = R.id.gradient_view;
        View gradientView = ViewBindings.findChildViewById(root, id);
        if (gradientView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.clock;
        TextView clock = ViewBindings.findChildViewById(root, id);
        if (clock == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.title_marquee;
        TextView titleMarquee = ViewBindings.findChildViewById(root, id);
        if (titleMarquee == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.artist_marquee;
        TextView artistMarquee = ViewBindings.findChildViewById(root, id);
        if (artistMarquee == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.time_text;
        TextView timeText = ViewBindings.findChildViewById(root, id);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.duration_text;
        TextView durationText = ViewBindings.findChildViewById(root, id);
        if (durationText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.control_blur_view;
        BlurView controlBlurView = ViewBindings.findChildViewById(root, id);
        if (controlBlurView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.iv_previous;
        ImageView ivPrevious = ViewBindings.findChildViewById(root, id);
        if (ivPrevious == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.iv_play;
        ImageView ivPlay = ViewBindings.findChildViewById(root, id);
        if (ivPlay == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.iv_next;
        ImageView ivNext = ViewBindings.findChildViewById(root, id);
        if (ivNext == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.iv_lrc;
        ImageView ivLrc = ViewBindings.findChildViewById(root, id);
        if (ivLrc == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.iv_setting;
        ImageView ivSetting = ViewBindings.findChildViewById(root, id);
        if (ivSetting == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.frame_right;
        FrameLayout frameRight = ViewBindings.findChildViewById(root, id);
        if (frameRight == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.lay_buy_vip;
        LinearLayout layBuyVip = ViewBindings.findChildViewById(root, id);
        if (layBuyVip == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new FragmentFilmMusicPlayDetailBinding((ConstraintLayout) root, gradientView, clock, titleMarquee, artistMarquee, timeText, durationText, controlBlurView, ivPrevious, ivPlay, ivNext, ivLrc, ivSetting, frameRight, layBuyVip);
    }
}
