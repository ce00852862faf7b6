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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import eightbitlab.com.blurview.BlurView;
import io.belvinor.android.box.R;
import io.belvinor.android.box.view.MusicLyricView;
import pl.droidsonroids.gif.GifImageView;

/** View binding of fragment_film_music_play_detail: the clock, the track title, artist and times, the blurred control bar and the buy-VIP entry; the cover, lyric, empty and pay views, the top and bottom bars and the playing GIFs. */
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
    @NonNull
    public final MusicLyricView lrcView;
    @NonNull
    public final TextView tvTopTime;
    @NonNull
    public final Group groupPay;
    @NonNull
    public final ConstraintLayout layTop;
    @NonNull
    public final LinearLayout layLocalTrial;
    @NonNull
    public final ImageView ivPayBg;
    @NonNull
    public final ImageView ivMusicImage;
    @NonNull
    public final ImageView ivEmptyBg;
    @NonNull
    public final TextView tvEmptyTips;
    @NonNull
    public final GifImageView gifOne;
    @NonNull
    public final GifImageView gifTwo;
    @NonNull
    public final ImageView iconLike;
    @NonNull
    public final ConstraintLayout bottomBar;

    public FragmentFilmMusicPlayDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View gradientView, @NonNull TextView clock, @NonNull TextView titleMarquee, @NonNull TextView artistMarquee, @NonNull TextView timeText, @NonNull TextView durationText, @NonNull BlurView controlBlurView, @NonNull ImageView ivPrevious, @NonNull ImageView ivPlay, @NonNull ImageView ivNext, @NonNull ImageView ivLrc, @NonNull ImageView ivSetting, @NonNull FrameLayout frameRight, @NonNull LinearLayout layBuyVip, @NonNull MusicLyricView lrcView, @NonNull TextView tvTopTime, @NonNull Group groupPay, @NonNull ConstraintLayout layTop, @NonNull LinearLayout layLocalTrial, @NonNull ImageView ivPayBg, @NonNull ImageView ivMusicImage, @NonNull ImageView ivEmptyBg, @NonNull TextView tvEmptyTips, @NonNull GifImageView gifOne, @NonNull GifImageView gifTwo, @NonNull ImageView iconLike, @NonNull ConstraintLayout bottomBar) {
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
        this.lrcView = lrcView;
        this.tvTopTime = tvTopTime;
        this.groupPay = groupPay;
        this.layTop = layTop;
        this.layLocalTrial = layLocalTrial;
        this.ivPayBg = ivPayBg;
        this.ivMusicImage = ivMusicImage;
        this.ivEmptyBg = ivEmptyBg;
        this.tvEmptyTips = tvEmptyTips;
        this.gifOne = gifOne;
        this.gifTwo = gifTwo;
        this.iconLike = iconLike;
        this.bottomBar = bottomBar;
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
        id = R.id.lrc_view;
        MusicLyricView lrcView = ViewBindings.findChildViewById(root, id);
        if (lrcView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.tv_top_time;
        TextView tvTopTime = ViewBindings.findChildViewById(root, id);
        if (tvTopTime == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.group_pay;
        Group groupPay = ViewBindings.findChildViewById(root, id);
        if (groupPay == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.lay_top;
        ConstraintLayout layTop = ViewBindings.findChildViewById(root, id);
        if (layTop == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.lay_local_trial;
        LinearLayout layLocalTrial = ViewBindings.findChildViewById(root, id);
        if (layLocalTrial == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.iv_pay_bg;
        ImageView ivPayBg = ViewBindings.findChildViewById(root, id);
        if (ivPayBg == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.iv_music_image;
        ImageView ivMusicImage = ViewBindings.findChildViewById(root, id);
        if (ivMusicImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.iv_empty_bg;
        ImageView ivEmptyBg = ViewBindings.findChildViewById(root, id);
        if (ivEmptyBg == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.tv_empty_tips;
        TextView tvEmptyTips = ViewBindings.findChildViewById(root, id);
        if (tvEmptyTips == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.gif_one;
        GifImageView gifOne = ViewBindings.findChildViewById(root, id);
        if (gifOne == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.gif_two;
        GifImageView gifTwo = ViewBindings.findChildViewById(root, id);
        if (gifTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.icon_like;
        ImageView iconLike = ViewBindings.findChildViewById(root, id);
        if (iconLike == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.bottom_bar;
        ConstraintLayout bottomBar = ViewBindings.findChildViewById(root, id);
        if (bottomBar == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new FragmentFilmMusicPlayDetailBinding((ConstraintLayout) root, gradientView, clock, titleMarquee, artistMarquee, timeText, durationText, controlBlurView, ivPrevious, ivPlay, ivNext, ivLrc, ivSetting, frameRight, layBuyVip, lrcView, tvTopTime, groupPay, layTop, layLocalTrial, ivPayBg, ivMusicImage, ivEmptyBg, tvEmptyTips, gifOne, gifTwo, iconLike, bottomBar);
    }
}
