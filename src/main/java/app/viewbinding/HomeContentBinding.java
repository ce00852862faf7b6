/*
 * Binds a FrameLayout-rooted layout with many required children. bind() searches for each child in
 * a fixed order inside one labeled block, keeping 26 of them for the constructor and only checking
 * that the other ten exist. The first absent child ends the search and is reported by its resource
 * name. The constructor copies the views into public final fields, and getRoot() returns the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.belvinor.android.box.R;

import io.belvinor.android.box.view.TriangleProgressView;

public final class HomeContentBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView activityHintTv;

    @NonNull
    public final TextView activityHolderHintTv;

    @NonNull
    public final TextView activitySideTitleTv;

    @NonNull
    public final FrameLayout imageProcessingWrapperFl;

    /**
     * This is a ConstraintLayout Group, so setting its visibility also changes the visibility of
     * the views it references, showing or hiding several children at once.
     */
    @NonNull
    public final Group flippingGroup;

    /**
     * Has the same Group behaviour as flippingGroup, applied to its own set of referenced views.
     */
    @NonNull
    public final Group guidingGroup;

    @NonNull
    public final ImageView activityBackIv;

    @NonNull
    public final ImageView activityCloseIv;

    @NonNull
    public final ImageView circleMineIconIv;

    @NonNull
    public final ImageView collectArrowIv;

    /**
     * Filled from the child with R.id.card, not from an id that matches this field's name.
     */
    @NonNull
    public final ImageView collectionIconIv;

    @NonNull
    public final ImageView imageProcessingAvatarIv;

    @NonNull
    public final ConstraintLayout collectionContainerCl;

    /**
     * Filled from the child with R.id.widget_usage_info. Other bindings in this package read that
     * same id as a ConstraintLayout, so the type depends on the layout being bound.
     */
    @NonNull
    public final FrameLayout contentFl;

    /**
     * Filled from the child with R.id.scroll_view, which in this layout must be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout countdownLayout;

    @NonNull
    public final ConstraintLayout processLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final ProgressBar progressBar3;

    /**
     * Its class is app code, so the layout must declare exactly this type under its id for bind()
     * to succeed.
     */
    @NonNull
    public final TriangleProgressView triangleProgressView;

    @NonNull
    public final TextView screenSwitchTv;

    @NonNull
    public final TextView sunTimeDescTv;

    @NonNull
    public final TextView sunTimeTv;

    @NonNull
    public final TextView todayMomentTv;

    @NonNull
    public final TextView tvHint;

    /**
     * The last child bind() looks up; it is reached only when every earlier child was found.
     */
    @NonNull
    public final ImageView iv;

    /**
     * Arguments are assigned by position, and many parameters share a type. Swapping two TextViews
     * or ImageViews in a call still compiles but wires the wrong fields; bind() passes them in
     * field order.
     */
    public HomeContentBinding(@NonNull FrameLayout rootView, @NonNull TextView activityHintTv,
            @NonNull TextView activityHolderHintTv, @NonNull TextView activitySideTitleTv,
            @NonNull FrameLayout imageProcessingWrapperFl, @NonNull Group flippingGroup,
            @NonNull Group guidingGroup, @NonNull ImageView activityBackIv,
            @NonNull ImageView activityCloseIv, @NonNull ImageView circleMineIconIv,
            @NonNull ImageView collectArrowIv, @NonNull ImageView collectionIconIv,
            @NonNull ImageView imageProcessingAvatarIv, @NonNull ConstraintLayout collectionContainerCl,
            @NonNull FrameLayout contentFl, @NonNull ConstraintLayout countdownLayout,
            @NonNull ConstraintLayout processLayout, @NonNull ProgressBar progressBar,
            @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
            @NonNull TriangleProgressView triangleProgressView, @NonNull TextView screenSwitchTv,
            @NonNull TextView sunTimeDescTv, @NonNull TextView sunTimeTv,
            @NonNull TextView todayMomentTv, @NonNull TextView tvHint, @NonNull ImageView iv) {
        this.rootView = rootView;
        this.activityHintTv = activityHintTv;
        this.activityHolderHintTv = activityHolderHintTv;
        this.activitySideTitleTv = activitySideTitleTv;
        this.imageProcessingWrapperFl = imageProcessingWrapperFl;
        this.flippingGroup = flippingGroup;
        this.guidingGroup = guidingGroup;
        this.activityBackIv = activityBackIv;
        this.activityCloseIv = activityCloseIv;
        this.circleMineIconIv = circleMineIconIv;
        this.collectArrowIv = collectArrowIv;
        this.collectionIconIv = collectionIconIv;
        this.imageProcessingAvatarIv = imageProcessingAvatarIv;
        this.collectionContainerCl = collectionContainerCl;
        this.contentFl = contentFl;
        this.countdownLayout = countdownLayout;
        this.processLayout = processLayout;
        this.progressBar = progressBar;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.triangleProgressView = triangleProgressView;
        this.screenSwitchTv = screenSwitchTv;
        this.sunTimeDescTv = sunTimeDescTv;
        this.sunTimeTv = sunTimeTv;
        this.todayMomentTv = todayMomentTv;
        this.tvHint = tvHint;
        this.iv = iv;
    }

    /**
     * Each step sets id before its lookup, so when a result is null, break leaves id naming the
     * missing child. A view that is present under the right id but has another class passes the
     * null check and then fails with ClassCastException on assignment.
     */
    @NonNull
    public static HomeContentBinding bind(@NonNull View rootView) {
        int id;
        // Java keeps labels and variables in separate namespaces, so the String declared after
        // this block can reuse the name missingId.
        missingId: {
            // The barrier must exist but is not kept. The cast only states the expected type,
            // since the comparison with null works on any View.
            id = R.id.barrier;
            if ((Barrier) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // From here the ids are plain numbers rather than R fields. Each still goes to the
            // same lookup and, on failure, to getResourceName.
            id = 2131362048;
            TextView activityHintTv = ViewBindings.findChildViewById(rootView, id);
            if (activityHintTv == null) {
                break missingId;
            }

            id = 2131362058;
            TextView activityHolderHintTv = ViewBindings.findChildViewById(rootView, id);
            if (activityHolderHintTv == null) {
                break missingId;
            }

            id = 2131362082;
            TextView activitySideTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (activitySideTitleTv == null) {
                break missingId;
            }

            id = 2131362107;
            FrameLayout imageProcessingWrapperFl = ViewBindings.findChildViewById(rootView, id);
            if (imageProcessingWrapperFl == null) {
                break missingId;
            }

            id = 2131362415;
            Group flippingGroup = ViewBindings.findChildViewById(rootView, id);
            if (flippingGroup == null) {
                break missingId;
            }

            id = 2131362416;
            Group guidingGroup = ViewBindings.findChildViewById(rootView, id);
            if (guidingGroup == null) {
                break missingId;
            }

            id = 2131362512;
            ImageView activityBackIv = ViewBindings.findChildViewById(rootView, id);
            if (activityBackIv == null) {
                break missingId;
            }

            // These three ImageViews must exist for bind() to succeed, yet none of them is passed
            // to the constructor.
            id = 2131362514;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362516;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362517;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362518;
            ImageView activityCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (activityCloseIv == null) {
                break missingId;
            }

            id = 2131362519;
            ImageView circleMineIconIv = ViewBindings.findChildViewById(rootView, id);
            if (circleMineIconIv == null) {
                break missingId;
            }

            id = 2131362592;
            ImageView collectArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (collectArrowIv == null) {
                break missingId;
            }

            id = R.id.card;
            ImageView collectionIconIv = ViewBindings.findChildViewById(rootView, id);
            if (collectionIconIv == null) {
                break missingId;
            }

            id = 2131362711;
            ImageView imageProcessingAvatarIv = ViewBindings.findChildViewById(rootView, id);
            if (imageProcessingAvatarIv == null) {
                break missingId;
            }

            id = 2131362766;
            ConstraintLayout collectionContainerCl = ViewBindings.findChildViewById(rootView, id);
            if (collectionContainerCl == null) {
                break missingId;
            }

            // This ConstraintLayout, the three RelativeLayouts that follow and the
            // ConstraintLayout after them are presence checks only, handled the same way.
            id = 2131362768;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362770;
            if ((RelativeLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362772;
            if ((RelativeLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362773;
            if ((RelativeLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131362774;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.widget_usage_info;
            FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
            if (contentFl == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ConstraintLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
            if (countdownLayout == null) {
                break missingId;
            }

            id = 2131363015;
            ConstraintLayout processLayout = ViewBindings.findChildViewById(rootView, id);
            if (processLayout == null) {
                break missingId;
            }

            // Another presence-only check; processLayout, just above, is the one that is kept.
            id = 2131363016;
            if ((RelativeLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131363451;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131363453;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) {
                break missingId;
            }

            id = 2131363454;
            ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar3 == null) {
                break missingId;
            }

            // The inferred target type is the app's own view class, so a plain ProgressBar under
            // this id would pass the null test and then throw ClassCastException.
            id = 2131363456;
            TriangleProgressView triangleProgressView = ViewBindings.findChildViewById(rootView, id);
            if (triangleProgressView == null) {
                break missingId;
            }

            id = 2131363875;
            TextView screenSwitchTv = ViewBindings.findChildViewById(rootView, id);
            if (screenSwitchTv == null) {
                break missingId;
            }

            id = 2131363877;
            TextView sunTimeDescTv = ViewBindings.findChildViewById(rootView, id);
            if (sunTimeDescTv == null) {
                break missingId;
            }

            id = 2131363879;
            TextView sunTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (sunTimeTv == null) {
                break missingId;
            }

            id = 2131364235;
            TextView todayMomentTv = ViewBindings.findChildViewById(rootView, id);
            if (todayMomentTv == null) {
                break missingId;
            }

            id = 2131364293;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = 2131364384;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            // Reached only when all 36 lookups succeeded. The cast of rootView to FrameLayout
            // happens here, so a wrong root type shows up only once every child is present.
            return new HomeContentBinding((FrameLayout) rootView, activityHintTv,
                    activityHolderHintTv, activitySideTitleTv, imageProcessingWrapperFl,
                    flippingGroup, guidingGroup, activityBackIv, activityCloseIv,
                    circleMineIconIv, collectArrowIv, collectionIconIv, imageProcessingAvatarIv,
                    collectionContainerCl, contentFl, countdownLayout, processLayout,
                    progressBar, progressBar2, progressBar3, triangleProgressView,
                    screenSwitchTv, sunTimeDescTv, sunTimeTv, todayMomentTv, tvHint, iv
            );
        }
        // getResourceName gives the package:type/name form and throws Resources.NotFoundException
        // for an id with no name. The missing view is reported as a NullPointerException whose
        // message carries that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the FrameLayout given to the constructor, typed as View to meet the ViewBinding
     * contract.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
