/*
 * Keeps final references to the 24 views of one ConstraintLayout screen. It mixes platform widgets
 * with library and app views: a BlurView, two GifImageViews, two MarqueeTextViews, a
 * MusicLyricView and a TextClock. Nothing is looked up here. The caller passes every view to the
 * constructor, and getRoot returns the root for attaching.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import eightbitlab.com.blurview.BlurView;

import io.belvinor.android.box.view.MarqueeTextView;
import io.belvinor.android.box.view.MusicLyricView;

import pl.droidsonroids.gif.GifImageView;

public final class MusicPlayerBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final BlurView blurView;

   @NonNull
   public final View overlay;

   /**
    * A ConstraintLayout Group applies its visibility to the views it references. Changing this one
    * field therefore shows or hides those views together.
    */
   @NonNull
   public final Group controlsGroup;

   /**
    * These are eight ImageView controls of the same type. In the constructor their order (play,
    * next, prev, shuffle, repeat, like, share, more) is the only thing that tells them apart.
    */
   @NonNull
   public final ImageView iconPlay;

   @NonNull
   public final ImageView iconNext;

   @NonNull
   public final ImageView iconPrev;

   @NonNull
   public final ImageView iconShuffle;

   @NonNull
   public final ImageView iconRepeat;

   @NonNull
   public final ImageView iconLike;

   @NonNull
   public final ImageView iconShare;

   @NonNull
   public final ImageView iconMore;

   @NonNull
   public final ConstraintLayout bottomBar;

   @NonNull
   public final FrameLayout frameLeft;

   @NonNull
   public final FrameLayout frameRight;

   @NonNull
   public final ConstraintLayout lyricsLayout;

   @NonNull
   public final MusicLyricView lyricView;

   @NonNull
   public final GifImageView gifOne;

   @NonNull
   public final GifImageView gifTwo;

   @NonNull
   public final TextView timeText;

   @NonNull
   public final TextView durationText;

   @NonNull
   public final MarqueeTextView titleMarquee;

   @NonNull
   public final MarqueeTextView artistMarquee;

   /**
    * A TextClock updates its own text from the system time, so unlike timeText it needs no caller
    * to set it.
    */
   @NonNull
   public final TextClock clock;

   /**
    * Takes 24 positional arguments and stores them in the same order as the fields. Same-typed
    * pairs such as timeText and durationText, or titleMarquee and artistMarquee, can be swapped
    * without a compile error.
    */
   public MusicPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView,
       @NonNull View overlay, @NonNull Group controlsGroup, @NonNull ImageView iconPlay,
       @NonNull ImageView iconNext, @NonNull ImageView iconPrev, @NonNull ImageView iconShuffle,
       @NonNull ImageView iconRepeat, @NonNull ImageView iconLike, @NonNull ImageView iconShare,
       @NonNull ImageView iconMore, @NonNull ConstraintLayout bottomBar,
       @NonNull FrameLayout frameLeft, @NonNull FrameLayout frameRight,
       @NonNull ConstraintLayout lyricsLayout, @NonNull MusicLyricView lyricView,
       @NonNull GifImageView gifOne, @NonNull GifImageView gifTwo, @NonNull TextView timeText,
       @NonNull TextView durationText, @NonNull MarqueeTextView titleMarquee,
       @NonNull MarqueeTextView artistMarquee, @NonNull TextClock clock) {
     this.rootView = rootView;
     this.blurView = blurView;
     this.overlay = overlay;
     this.controlsGroup = controlsGroup;
     this.iconPlay = iconPlay;
     this.iconNext = iconNext;
     this.iconPrev = iconPrev;
     this.iconShuffle = iconShuffle;
     this.iconRepeat = iconRepeat;
     this.iconLike = iconLike;
     this.iconShare = iconShare;
     this.iconMore = iconMore;
     this.bottomBar = bottomBar;
     this.frameLeft = frameLeft;
     this.frameRight = frameRight;
     this.lyricsLayout = lyricsLayout;
     this.lyricView = lyricView;
     this.gifOne = gifOne;
     this.gifTwo = gifTwo;
     this.timeText = timeText;
     this.durationText = durationText;
     this.titleMarquee = titleMarquee;
     this.artistMarquee = artistMarquee;
     this.clock = clock;
   }

   @Override
   @NonNull
   public final View getRoot() {
     return rootView;
   }
 }
