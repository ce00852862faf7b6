/*
 * Gives three dialog roots one binding type: a BackgroundPermissionDialogView (type 0), an
 * EditEventDialogView (type 1) and a VipPurchaseMaskView (type 2). dialogType records which
 * constructor ran. Each constructor spreads its views over the same generic fields, so a field
 * such as titleView or secondLayout holds a different view, and sometimes a different class, in
 * each type. inflate builds type 1 by inflating into an existing EditEventDialogView, and bind
 * builds type 0 from an already inflated view. Type 2 has no factory here and must be constructed
 * directly.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.base.VipPurchaseMaskView;
import io.belvinor.android.box.ui.dialog.BackgroundPermissionDialogView;
import io.belvinor.android.box.ui.dialog.EditEventDialogView;

public final class DialogHostBinding implements ViewBinding {
    // Which dialog layout this binding was created for (0, 1 or 2)
    public final int dialogType;
    /**
     * Typed as ViewGroup so it can take each of the three dialog root classes; getRoot returns it.
     */
    public final ViewGroup hostView;
    public final View contentView;
    public final FrameLayout frameLayout;
    /**
     * A LinearLayout in type 0, a FrameLayout in type 1 and a Group in type 2, hence declared as
     * View.
     */
    public final View firstLayout;
    /**
     * Type 0 stores a TextView here, type 1 a FrameLayout and type 2 a Group.
     */
    public final View secondLayout;
    public final TextView titleView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    /** The cancel text of type 1; null in the other types. */
    public TextView cancelView;

    /**
     * Type 0: the ninth argument, a TextView, goes to secondLayout rather than to a text field,
     * and bind passes the tv_title view in that position.
     */
    public DialogHostBinding(BackgroundPermissionDialogView bookMemoMaxTxt, ImageView bookMemoArrow, LinearLayout bookMemoLayout, FrameLayout bookMemoIconHint, TextView bookMinVertion, TextView bookMinVertionText, TextView bookMinVertionHint, TextView bookSlotSSize, TextView bookExamList) {
        this.dialogType = 0;
        this.hostView = bookMemoMaxTxt;
        this.contentView = bookMemoArrow;
        this.firstLayout = bookMemoLayout;
        this.frameLayout = bookMemoIconHint;
        this.titleView = bookMinVertion;
        this.firstTextView = bookMinVertionText;
        this.secondTextView = bookMinVertionHint;
        this.thirdTextView = bookSlotSSize;
        this.secondLayout = bookExamList;
    }

    /**
     * Type 1: the root is an EditEventDialogView. bookMinVertionTag, the cancel text, is kept in
     * cancelView, so the remaining TextViews stay shifted by one field.
     */
    public DialogHostBinding(EditEventDialogView bookMemoTitle, EditText bookMemoText, FrameLayout bookScoreLayout, FrameLayout bookMinVertionLayout, FrameLayout bookMaxVertionLayout, TextView bookMinVertionSign, TextView bookMinVertionTag, TextView bookMinVertionIcon, TextView bookScoreValue, TextView bookTalentValue) {
        this.dialogType = 1;
        this.hostView = bookMemoTitle;
        this.contentView = bookMemoText;
        this.frameLayout = bookScoreLayout;
        this.firstLayout = bookMinVertionLayout;
        this.secondLayout = bookMaxVertionLayout;
        this.titleView = bookMinVertionSign;
        this.cancelView = bookMinVertionTag;
        this.firstTextView = bookMinVertionIcon;
        this.secondTextView = bookScoreValue;
        this.thirdTextView = bookTalentValue;
    }

    /**
     * Type 2: contentView takes the generic View argument, and the two Group arguments fill
     * firstLayout and secondLayout.
     */
    public DialogHostBinding(VipPurchaseMaskView bookTalentName, ImageView bookTalentIcon, View bookTalentDesc, FrameLayout bookLevelImage, Group bookLevelName, Group bookLevelDesc, TextView bookMinHits, TextView bookSlotWrightsSize, TextView bookGift, TextView bookGiftForm) {
        this.dialogType = 2;
        this.hostView = bookTalentName;
        this.contentView = bookTalentDesc;
        this.frameLayout = bookLevelImage;
        this.firstLayout = bookLevelName;
        this.secondLayout = bookLevelDesc;
        this.titleView = bookMinHits;
        this.firstTextView = bookSlotWrightsSize;
        this.secondTextView = bookGift;
        this.thirdTextView = bookGiftForm;
    }

    /**
     * Inflates the event form's children into parent and binds them (type 1): name field, the
     * repeat, date and name frames, repeat text, cancel, confirm, mode label and date text.
     */
    public static DialogHostBinding inflate(LayoutInflater inflater, EditEventDialogView parent) {
        // The two-argument inflate with a non-null root attaches the inflated children to parent,
        // so the lookups below search parent itself.
        inflater.inflate(R.layout.dialog_edit_event, parent);
        // Lookups are cast without null checks: a missing id leaves its field null, and a view of
        // another class throws ClassCastException here. tv_cancel goes to cancelView and
        // tv_confirm to firstTextView.
        return new DialogHostBinding(parent, (EditText) parent.findViewById(R.id.et_event_name),
                (FrameLayout) parent.findViewById(R.id.fl_repeat_info), (FrameLayout) parent.findViewById(R.id.fl_target_date),
                (FrameLayout) parent.findViewById(R.id.frame_layout1), (TextView) parent.findViewById(R.id.text_view),
                (TextView) parent.findViewById(R.id.tv_cancel), (TextView) parent.findViewById(R.id.tv_confirm),
                (TextView) parent.findViewById(R.id.tv_mode), (TextView) parent.findViewById(R.id.tv_target_date));
    }

    /**
     * Binds the children already inflated into a BackgroundPermissionDialogView (type 0): top
     * image, two-button panel, one-button footer, and the cancel, confirm, footer confirm, content
     * and title texts.
     */
    public static DialogHostBinding bind(View rootView) {
        // rootView must be a BackgroundPermissionDialogView or the cast throws. The argument order
        // puts tv_cancel in titleView, tv_confirm and tv_confirm_without_cancel in firstTextView
        // and secondTextView, tv_content in thirdTextView and tv_title in secondLayout.
        return new DialogHostBinding((BackgroundPermissionDialogView) rootView,
                (ImageView) rootView.findViewById(R.id.iv_top_tips), (LinearLayout) rootView.findViewById(R.id.lay_bottom),
                (FrameLayout) rootView.findViewById(R.id.lay_bottom_without_cancel), (TextView) rootView.findViewById(R.id.tv_cancel),
                (TextView) rootView.findViewById(R.id.tv_confirm), (TextView) rootView.findViewById(R.id.tv_confirm_without_cancel),
                (TextView) rootView.findViewById(R.id.tv_content), (TextView) rootView.findViewById(R.id.tv_title));
    }

    @Override
    public View getRoot() {
        return (View)hostView;
    }
}
