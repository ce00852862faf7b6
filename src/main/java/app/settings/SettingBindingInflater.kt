/*
 * Inflates a layout by resource id and builds a SettingsBinding from it, throwing when any
 * required child view is absent. The invoke function inflates without attaching and adds the root
 * to the parent itself if asked. It then runs forty child lookups nested in ascending id order,
 * each reached only when the one before it found a view. Before each lookup the local id is set to
 * the id being searched, so a null at any depth falls out of the whole chain to one throw naming
 * that resource. Nine lookups only test for presence; the other thirty-one views, with the root
 * cast to FrameLayout and passed twice, fill the binding's thirty-three constructor arguments.
 */
package app.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.viewbinding.SettingsBinding
import io.belvinor.android.box.setting.SettingItemView

/**
 * A stateless singleton implementing the three-argument inflater function type, so callers can
 * pass it wherever that function type is expected and share one instance.
 */
object SettingBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> SettingsBinding {
    /**
     * Either returns a binding with every argument non-null or throws; no path returns a partly
     * filled binding or null.
     */
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        isAttachedToParent: Boolean
    ): SettingsBinding {
        // Passing the parent with attachToRoot false lets the parent's layout params apply while
        // returning the inflated view itself; with true, inflate would return the parent, and
        // every lookup and the FrameLayout cast below would act on it.
        val root =
            layoutInflater.inflate(2131558736, viewGroup, false) // root view

        // Attachment is done by hand only when requested, so root is the inflated view in both
        // cases and the lookups below search the same tree either way.
        if (isAttachedToParent) {
            // The !! makes a call with isAttachedToParent true and a null parent throw
            // NullPointerException here, before any child lookup and without the missing-view
            // message.
            viewGroup!!.addView(root)
        }

        // every child below is required; id holds the one looked up last for the error message
        var id = 2131362509

        // Inside let, it is root; reaching the return needs all forty lookups to succeed, and a
        // null at any level skips every deeper if and lands on the throw after the chain.
        return root.let {
            // findChildViewById searches the root's descendants, not root itself, and returns null
            // when none has the id; this first lookup relies on the value id already received at
            // its declaration, so no assignment precedes it.
            val firstImageView = ViewBindings.findChildViewById<ImageView>(it, 2131362509)
            // If this first view is missing, id still holds 2131362509 and the error names that
            // resource; none of the other thirty-nine lookups run.
            if (firstImageView != null) {
                // Each assignment like this one comes just before its lookup; placing it after
                // would make a failure report the id of the previous, already found view.
                id = 2131362564
                // Kept as secondImageView and passed third to the binding, right after
                // firstImageView.
                val secondImageView = ViewBindings.findChildViewById<ImageView>(it, 2131362564)
                // Each nested if hands the next lookup a chain of found views; with two found, a
                // failure from here on can only name a later id.
                if (secondImageView != null) {
                    id = 2131362708
                    // Third ImageView, the binding's fourth argument; a layout missing both this
                    // and a later view reports only this id, because the chain stops at the first
                    // null.
                    val thirdImageView = ViewBindings.findChildViewById<ImageView>(it, 2131362708)
                    if (thirdImageView != null) {
                        id = 2131362709
                        // This ImageView is only tested for presence: it is required, since its
                        // absence throws, but it is neither stored nor handed to SettingsBinding.
                        if (ViewBindings.findChildViewById<ImageView>(it, 2131362709) != null) {
                            id = 2131362748
                            // First SettingItemView, passed fifth, directly after the three
                            // ImageViews kept above.
                            val firstSettingItem = ViewBindings.findChildViewById<SettingItemView>(it, 2131362748)
                            if (firstSettingItem != null) {
                                id = 2131362757
                                // Second SettingItemView, passed sixth; only once it is found does
                                // the root cast that follows run.
                                val secondSettingItem = ViewBindings.findChildViewById<SettingItemView>(it, 2131362757)
                                if (secondSettingItem != null) {
                                    // The root is cast only after six lookups succeed; a root that
                                    // is not a FrameLayout then throws ClassCastException instead
                                    // of the missing-view error, and a layout also missing an
                                    // earlier child never reaches the cast.
                                    val rootLayout = it as FrameLayout
                                    id = 2131362863
                                    // Third SettingItemView, passed eighth, after rootLayout fills
                                    // the seventh slot a second time.
                                    val thirdSettingItem = ViewBindings.findChildViewById<SettingItemView>(it, 2131362863)
                                    if (thirdSettingItem != null) {
                                        id = 2131362864
                                        // First LinearLayout, the ninth argument; if it is
                                        // missing, id holds 2131362864 and the message names that
                                        // resource.
                                        val firstLinearLayout = ViewBindings.findChildViewById<LinearLayout>(it, 2131362864)
                                        if (firstLinearLayout != null) {
                                            id = 2131362865
                                            // Typed as plain View, so the binding takes whatever
                                            // view carries this id; passed tenth.
                                            val firstView = ViewBindings.findChildViewById<View>(it, 2131362865)
                                            if (firstView != null) {
                                                id = 2131362866
                                                // Second LinearLayout, passed eleventh; firstView
                                                // sits between it and firstLinearLayout, so the
                                                // LinearLayouts are not adjacent in the binding.
                                                val secondLinearLayout = ViewBindings.findChildViewById<LinearLayout>(it, 2131362866)
                                                if (secondLinearLayout != null) {
                                                    id = 2131362867
                                                    // Third LinearLayout, passed twelfth; the three kept
                                                    // LinearLayouts and firstView fill binding slots
                                                    // nine to twelve.
                                                    val thirdLinearLayout = ViewBindings.findChildViewById<LinearLayout>(it, 2131362867)
                                                    if (thirdLinearLayout != null) {
                                                        id = 2131362869
                                                        // Fourth SettingItemView, passed thirteenth; it is
                                                        // the twelfth lookup, so a failure here means the
                                                        // eleven views searched before it all exist.
                                                        val fourthSettingItem = ViewBindings.findChildViewById<SettingItemView>(it, 2131362869)
                                                        if (fourthSettingItem != null) {
                                                            id = 2131362885
                                                            // Fifth SettingItemView, passed fourteenth; the
                                                            // setting items are not contiguous in the binding,
                                                            // since the root's second slot splits the second and
                                                            // third and slots nine to twelve split the third and
                                                            // fourth.
                                                            val fifthSettingItem = ViewBindings.findChildViewById<SettingItemView>(it, 2131362885)
                                                            if (fifthSettingItem != null) {
                                                                id = 2131362909
                                                                // First ConstraintLayout, passed fifteenth; its
                                                                // lookup comes after the fourth and fifth setting
                                                                // items and before the sixth, following the
                                                                // ascending id order of the chain.
                                                                val firstConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(it, 2131362909)
                                                                if (firstConstraintLayout != null) {
                                                                    id = 2131362917
                                                                    // Sixth SettingItemView, passed sixteenth, the last
                                                                    // kept view before the LinearLayout presence checks
                                                                    // that follow.
                                                                    val sixthSettingItem = ViewBindings.findChildViewById<SettingItemView>(it, 2131362917)
                                                                    if (sixthSettingItem != null) {
                                                                        id = 2131362927
                                                                        // Presence-only LinearLayout check; it is not passed
                                                                        // to the binding, but a missing view still ends the
                                                                        // chain here.
                                                                        if (ViewBindings.findChildViewById<LinearLayout>(it, 2131362927) != null) {
                                                                            id = 2131362963
                                                                            // A second presence-only LinearLayout check; if the
                                                                            // previous check passes and this one fails, id holds
                                                                            // 2131362963 when the throw runs.
                                                                            if (ViewBindings.findChildViewById<LinearLayout>(it, 2131362963) != null) {
                                                                                id = 2131362965
                                                                                // Seventh SettingItemView, passed seventeenth; the
                                                                                // two checks above add no binding slots, so it
                                                                                // follows sixthSettingItem directly.
                                                                                val seventhSettingItem = ViewBindings.findChildViewById<SettingItemView>(it, 2131362965)
                                                                                if (seventhSettingItem != null) {
                                                                                    id = 2131362983
                                                                                    // Another presence-only LinearLayout; it separates
                                                                                    // the seventh and eighth setting items in the lookup
                                                                                    // order but not in the binding.
                                                                                    if (ViewBindings.findChildViewById<LinearLayout>(it, 2131362983) != null) {
                                                                                        id = 2131362992
                                                                                        // Eighth SettingItemView, passed eighteenth; the
                                                                                        // presence-only LinearLayout checked just above
                                                                                        // leaves no slot between it and the seventh.
                                                                                        val eighthSettingItem = ViewBindings.findChildViewById<SettingItemView>(it, 2131362992)
                                                                                        if (eighthSettingItem != null) {
                                                                                            id = 2131363009
                                                                                            // Second ConstraintLayout, passed nineteenth,
                                                                                            // between the eighth and ninth setting items just as
                                                                                            // in the lookup order.
                                                                                            val secondConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(it, 2131363009)
                                                                                            if (secondConstraintLayout != null) {
                                                                                                id = 2131363022
                                                                                                // Ninth and last SettingItemView, passed twentieth;
                                                                                                // the binding holds nine setting items, in slots
                                                                                                // five, six, eight, thirteen, fourteen, sixteen,
                                                                                                // seventeen, eighteen and twenty.
                                                                                                val ninthSettingItem = ViewBindings.findChildViewById<SettingItemView>(it, 2131363022)
                                                                                                if (ninthSettingItem != null) {
                                                                                                    id = 2131363055
                                                                                                    // The first of four plain View lookups in a row,
                                                                                                    // passed twenty-first to twenty-fourth in the order
                                                                                                    // found.
                                                                                                    val secondView = ViewBindings.findChildViewById<View>(it, 2131363055)
                                                                                                    if (secondView != null) {
                                                                                                        id = 2131363069
                                                                                                        // Third plain View overall, counting firstView;
                                                                                                        // passed twenty-second.
                                                                                                        val thirdView = ViewBindings.findChildViewById<View>(it, 2131363069)
                                                                                                        if (thirdView != null) {
                                                                                                            id = 2131363071
                                                                                                            // Third of the four consecutive plain Views, passed
                                                                                                            // twenty-third.
                                                                                                            val fourthView = ViewBindings.findChildViewById<View>(it, 2131363071)
                                                                                                            if (fourthView != null) {
                                                                                                                id = 2131363072
                                                                                                                // Last of the four plain Views, passed
                                                                                                                // twenty-fourth; it is the twenty-sixth lookup, so a
                                                                                                                // failure here reports 2131363072.
                                                                                                                val fifthView = ViewBindings.findChildViewById<View>(it, 2131363072)
                                                                                                                if (fifthView != null) {
                                                                                                                    id = 2131363343
                                                                                                                    // The only RecyclerView, passed twenty-fifth between
                                                                                                                    // the plain Views and the TextViews; if it is
                                                                                                                    // missing, id holds 2131363343 and none of the
                                                                                                                    // thirteen TextView lookups run.
                                                                                                                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(it, 2131363343)
                                                                                                                    if (recyclerView != null) {
                                                                                                                        id = 2131363860
                                                                                                                        // Presence-only TextView check, the first of five
                                                                                                                        // TextViews that are required but never passed to
                                                                                                                        // the binding.
                                                                                                                        if (ViewBindings.findChildViewById<TextView>(it, 2131363860) != null) {
                                                                                                                            id = 2131363917
                                                                                                                            // First kept TextView, passed twenty-sixth; the
                                                                                                                            // eight kept TextViews take the last eight slots,
                                                                                                                            // twenty-six to thirty-three.
                                                                                                                            val firstTextView = ViewBindings.findChildViewById<TextView>(it, 2131363917)
                                                                                                                            if (firstTextView != null) {
                                                                                                                                id = 2131363925
                                                                                                                                // Second kept TextView, passed twenty-seventh.
                                                                                                                                val secondTextView = ViewBindings.findChildViewById<TextView>(it, 2131363925)
                                                                                                                                if (secondTextView != null) {
                                                                                                                                    id = 2131364015
                                                                                                                                    // The third and fourth kept TextViews, found here
                                                                                                                                    // and next, take slots twenty-eight and twenty-nine.
                                                                                                                                    val thirdTextView = ViewBindings.findChildViewById<TextView>(it, 2131364015)
                                                                                                                                    if (thirdTextView != null) {
                                                                                                                                        id = 2131364016
                                                                                                                                        val fourthTextView = ViewBindings.findChildViewById<TextView>(it, 2131364016)
                                                                                                                                        if (fourthTextView != null) {
                                                                                                                                            id = 2131364091
                                                                                                                                            // Fifth kept TextView, passed thirtieth; two
                                                                                                                                            // presence-only TextView checks follow before the
                                                                                                                                            // sixth.
                                                                                                                                            val fifthTextView = ViewBindings.findChildViewById<TextView>(it, 2131364091)
                                                                                                                                            if (fifthTextView != null) {
                                                                                                                                                id = 2131364111
                                                                                                                                                // Presence-only TextView check; the found view is
                                                                                                                                                // dropped right after the null test.
                                                                                                                                                if (ViewBindings.findChildViewById<TextView>(it, 2131364111) != null) {
                                                                                                                                                    id = 2131364122
                                                                                                                                                    // Presence-only too; if it fails after the check
                                                                                                                                                    // above passes, the message names 2131364122.
                                                                                                                                                    if (ViewBindings.findChildViewById<TextView>(it, 2131364122) != null) {
                                                                                                                                                        id = 2131364152
                                                                                                                                                        // Sixth kept TextView, passed thirty-first; the two
                                                                                                                                                        // presence-only checks just above add no slots
                                                                                                                                                        // between it and the fifth.
                                                                                                                                                        val sixthTextView = ViewBindings.findChildViewById<TextView>(it, 2131364152)
                                                                                                                                                        if (sixthTextView != null) {
                                                                                                                                                            id = 2131364209
                                                                                                                                                            // Presence-only TextView, followed at once by
                                                                                                                                                            // another.
                                                                                                                                                            if (ViewBindings.findChildViewById<TextView>(it, 2131364209) != null) {
                                                                                                                                                                id = 2131364235
                                                                                                                                                                // Last presence-only check of the chain; after it
                                                                                                                                                                // only the seventh and eighth kept TextViews remain.
                                                                                                                                                                if (ViewBindings.findChildViewById<TextView>(it, 2131364235) != null) {
                                                                                                                                                                    id = 2131364289
                                                                                                                                                                    // Seventh kept TextView, passed thirty-second, after
                                                                                                                                                                    // the last two presence-only checks.
                                                                                                                                                                    val seventhTextView = ViewBindings.findChildViewById<TextView>(it, 2131364289)
                                                                                                                                                                    if (seventhTextView != null) {
                                                                                                                                                                        id = 2131364292
                                                                                                                                                                        // Fortieth and last lookup; finding this view is the
                                                                                                                                                                        // only way to reach the return, and it fills the
                                                                                                                                                                        // thirty-third slot.
                                                                                                                                                                        val eighthTextView = ViewBindings.findChildViewById<TextView>(it, 2131364292)
                                                                                                                                                                        // Reaching this if means none of the thirty-nine
                                                                                                                                                                        // earlier lookups returned null.
                                                                                                                                                                        if (eighthTextView != null) {
                                                                                                                                                                            // The argument order has to match SettingsBinding's
                                                                                                                                                                            // constructor, since no names are given; rootLayout
                                                                                                                                                                            // fills both the first and the seventh slot, and no
                                                                                                                                                                            // presence-only view appears.
                                                                                                                                                                            return SettingsBinding(
                                                                                                                                                                                rootLayout,
                                                                                                                                                                                firstImageView,
                                                                                                                                                                                secondImageView,
                                                                                                                                                                                thirdImageView,
                                                                                                                                                                                firstSettingItem,
                                                                                                                                                                                secondSettingItem,
                                                                                                                                                                                rootLayout,
                                                                                                                                                                                thirdSettingItem,
                                                                                                                                                                                firstLinearLayout,
                                                                                                                                                                                firstView,
                                                                                                                                                                                secondLinearLayout,
                                                                                                                                                                                thirdLinearLayout,
                                                                                                                                                                                fourthSettingItem,
                                                                                                                                                                                fifthSettingItem,
                                                                                                                                                                                firstConstraintLayout,
                                                                                                                                                                                sixthSettingItem,
                                                                                                                                                                                seventhSettingItem,
                                                                                                                                                                                eighthSettingItem,
                                                                                                                                                                                secondConstraintLayout,
                                                                                                                                                                                ninthSettingItem,
                                                                                                                                                                                secondView,
                                                                                                                                                                                thirdView,
                                                                                                                                                                                fourthView,
                                                                                                                                                                                fifthView,
                                                                                                                                                                                recyclerView,
                                                                                                                                                                                firstTextView,
                                                                                                                                                                                secondTextView,
                                                                                                                                                                                thirdTextView,
                                                                                                                                                                                fourthTextView,
                                                                                                                                                                                fifthTextView,
                                                                                                                                                                                sixthTextView,
                                                                                                                                                                                seventhTextView,
                                                                                                                                                                                eighthTextView
                                                                                                                                                                            )
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; getResourceName turns the id into
            // package:type/entry form, and it throws Resources.NotFoundException instead if the id
            // has no resource.
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }
    }
}
