/*
 * Groups references to an ObreNiaCardView root and its image, list and text children, so other
 * code can reach them as typed public fields. Everything arrives through the constructor, and
 * getRoot() returns the root as a plain View.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.ui.obrenia.ObreNiaCardView;

/**
 * Holds the views of a layout whose root is an ObreNiaCardView. This class has no bind(), so
 * callers must build it through the constructor.
 */
public final class ObreNiaCardBinding implements ViewBinding {

    /**
     * Typed as ObreNiaCardView rather than a platform layout, so code holding the binding can call
     * that class's own members without a cast.
     */
    @NonNull
    public final ObreNiaCardView rootView;

    @NonNull
    public final ImageView secondCircleCreatedCountBackgroundIv;

    @NonNull
    public final ImageView shareIv;

    @NonNull
    public final ImageView summaryCreatedCircleIconOneIv;

    @NonNull
    public final ImageView summaryJoinedCircleIconOneIv;

    @NonNull
    public final ImageView summaryCreatedCircleIconTwoIv;

    @NonNull
    public final ImageView summaryJoinedCircleIconTwoIv;

    /**
     * One of three RecyclerViews. A RecyclerView draws no items until it has an adapter and a
     * layout manager, and nothing in this class sets either.
     */
    @NonNull
    public final RecyclerView circleActivitiesRv;

    /**
     * Follows the same rule as circleActivitiesRv, and so does rvTable below: the adapter and
     * layout manager must be set by whoever uses the binding.
     */
    @NonNull
    public final RecyclerView rvSkin;

    @NonNull
    public final RecyclerView rvTable;

    @NonNull
    public final TextView calendarLongestConsecutiveCountMarkTv;

    @NonNull
    public final TextView calendarLongestConsecutiveMarkTv;

    @NonNull
    public final TextView calendarTotalCountMarkTv;

    /**
     * Each CountTv field here has a matching CountDescTv field held as a separate TextView, so a
     * value and its label are set independently.
     */
    @NonNull
    public final TextView firstCircleCreatedCountDescTv;

    @NonNull
    public final TextView firstCircleCreatedCountTv;

    @NonNull
    public final TextView fourthCircleCreatedCountDescTv;

    @NonNull
    public final TextView fourthCircleCreatedCountTv;

    @NonNull
    public final TextView momentLikedCountDescTv;

    @NonNull
    public final TextView momentLikedCountTv;

    @NonNull
    public final TextView photoCountDescTv;

    @NonNull
    public final TextView photoCountTv;

    @NonNull
    public final TextView secondCircleCreatedCountDescTv;

    @NonNull
    public final TextView secondCircleCreatedCountTv;

    @NonNull
    public final TextView sixthCircleCreatedCountDescTv;

    @NonNull
    public final TextView sixthCircleCreatedCountTv;

    /**
     * The created and joined summaries each have their own count, title and two icon fields,
     * matched by name, so either summary can be updated without touching the other.
     */
    @NonNull
    public final TextView summaryCreatedCircleCountTv;

    @NonNull
    public final TextView summaryCreatedCircleTitleTv;

    @NonNull
    public final TextView summaryJoinedCircleCountTv;

    @NonNull
    public final TextView summaryJoinedCircleTitleTv;

    /**
     * Arguments are assigned by position, and long runs of parameters share the TextView type. A
     * swapped pair compiles and silently binds the wrong view to a field, so callers must match
     * each argument to the parameter of the same name.
     */
    public ObreNiaCardBinding(@NonNull ObreNiaCardView rootView,
            @NonNull ImageView secondCircleCreatedCountBackgroundIv, @NonNull ImageView shareIv,
            @NonNull ImageView summaryCreatedCircleIconOneIv,
            @NonNull ImageView summaryJoinedCircleIconOneIv, @NonNull ImageView decorationIv,
            @NonNull ImageView summaryCreatedCircleIconTwoIv,
            @NonNull ImageView summaryJoinedCircleIconTwoIv, @NonNull RecyclerView circleActivitiesRv,
            @NonNull RecyclerView rvSkin, @NonNull RecyclerView rvTable,
            @NonNull TextView calendarLongestConsecutiveCountMarkTv,
            @NonNull TextView calendarLongestConsecutiveMarkTv,
            @NonNull TextView calendarTotalCountMarkTv,
            @NonNull TextView firstCircleCreatedCountDescTv,
            @NonNull TextView firstCircleCreatedCountTv,
            @NonNull TextView fourthCircleCreatedCountDescTv,
            @NonNull TextView fourthCircleCreatedCountTv, @NonNull TextView momentLikedCountDescTv,
            @NonNull TextView momentLikedCountTv, @NonNull TextView tvSkinTitle,
            @NonNull TextView photoCountDescTv, @NonNull TextView photoCountTv,
            @NonNull TextView secondCircleCreatedCountDescTv, @NonNull TextView userNicknameTv,
            @NonNull TextView secondCircleCreatedCountTv,
            @NonNull TextView thirdCircleCreatedCountTv, @NonNull TextView fifthCircleCreatedCountTv,
            @NonNull TextView sixthCircleCreatedCountDescTv,
            @NonNull TextView sixthCircleCreatedCountTv,
            @NonNull TextView summaryCreatedCircleCountTv,
            @NonNull TextView summaryCreatedCircleTitleTv,
            @NonNull TextView summaryJoinedCircleCountTv,
            @NonNull TextView summaryJoinedCircleTitleTv) {
        this.rootView = rootView;
        this.secondCircleCreatedCountBackgroundIv = secondCircleCreatedCountBackgroundIv;
        this.shareIv = shareIv;
        this.summaryCreatedCircleIconOneIv = summaryCreatedCircleIconOneIv;
        this.summaryJoinedCircleIconOneIv = summaryJoinedCircleIconOneIv;
        this.summaryCreatedCircleIconTwoIv = summaryCreatedCircleIconTwoIv;
        this.summaryJoinedCircleIconTwoIv = summaryJoinedCircleIconTwoIv;
        this.circleActivitiesRv = circleActivitiesRv;
        this.rvSkin = rvSkin;
        this.rvTable = rvTable;
        this.calendarLongestConsecutiveCountMarkTv = calendarLongestConsecutiveCountMarkTv;
        this.calendarLongestConsecutiveMarkTv = calendarLongestConsecutiveMarkTv;
        this.calendarTotalCountMarkTv = calendarTotalCountMarkTv;
        this.firstCircleCreatedCountDescTv = firstCircleCreatedCountDescTv;
        this.firstCircleCreatedCountTv = firstCircleCreatedCountTv;
        this.fourthCircleCreatedCountDescTv = fourthCircleCreatedCountDescTv;
        this.fourthCircleCreatedCountTv = fourthCircleCreatedCountTv;
        this.momentLikedCountDescTv = momentLikedCountDescTv;
        this.momentLikedCountTv = momentLikedCountTv;
        this.photoCountDescTv = photoCountDescTv;
        this.photoCountTv = photoCountTv;
        this.secondCircleCreatedCountDescTv = secondCircleCreatedCountDescTv;
        this.secondCircleCreatedCountTv = secondCircleCreatedCountTv;
        this.sixthCircleCreatedCountDescTv = sixthCircleCreatedCountDescTv;
        this.sixthCircleCreatedCountTv = sixthCircleCreatedCountTv;
        this.summaryCreatedCircleCountTv = summaryCreatedCircleCountTv;
        this.summaryCreatedCircleTitleTv = summaryCreatedCircleTitleTv;
        this.summaryJoinedCircleCountTv = summaryJoinedCircleCountTv;
        this.summaryJoinedCircleTitleTv = summaryJoinedCircleTitleTv;
    }

    /**
     * rootView is final and set once in the constructor, so every call returns the same object.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
