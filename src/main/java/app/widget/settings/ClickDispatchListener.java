/*
 * Handles clicks for many fragment screens with a single listener. The kind chooses which fragment
 * class the target is cast to, and almost every kind just closes the host through finishActivity.
 * Kind 4 is the exception: a VelroZaWidgetFragment with a position goes through VelroZaTipsDialogs
 * with a PhotoPickAction instead of closing. A kind that doesn't match the target's real class
 * throws ClassCastException on click, not at construction.
 */
package app.widget.settings;

import android.view.View;

import app.ui.helpers2.DialogHelper;
import app.ui.helpers2.VelroZaTipsDialogs;

import app.ui.binding.BaseBindingFragment;

import app.widget.edit.VelroZaWidgetFragment;
import app.widget.edit.PhotoPickAction;
import app.widget.edit.CommonWidgetEditFragment;
import app.widget.edit.LocalWidgetListFragment;

import app.alvadex.AlvaDexSettingFragment;

import app.music.ui.FilmMusicFragment2;

import app.userprofile.EditProfileFragment;

import vip.VipInfoFragment;

import app.web.WebFragment;

import guide.GuideFragment;

import app.smoking.SmokingFragment;

public final class ClickDispatchListener implements View.OnClickListener {
    // selects which fragment type the target is cast to
    public final int kind;
    /**
     * Held as the common base type, so each branch casts it before calling finishActivity.
     */
    public final BaseBindingFragment target;

    public ClickDispatchListener(BaseBindingFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: ((WidgetChooserFragment2) target).finishActivity(); break;
            // This unqualified name resolves to the WidgetEditFragment in this package, not the
            // app.widget.edit class used by kind 6.
            case 1: ((WidgetEditFragment) target).finishActivity(); break;
            case 2: ((AlvaDexSettingFragment) target).finishActivity(); break;
            case 3: ((FilmMusicFragment2) target).finishActivity(); break;
            case 4:
                VelroZaWidgetFragment fragment = (VelroZaWidgetFragment) target;
                // A position of -1 closes the screen. Any other position, for example 0, calls
                // checkVelroZaFirstTips with the fragment's context and PhotoPickAction(fragment,
                // 1) instead of finishing.
                if (fragment.getPosition() != -1) {
                    // requireContext throws if the fragment isn't attached, so this branch relies
                    // on the click arriving while it is.
                    VelroZaTipsDialogs.checkVelroZaFirstTips(DialogHelper.INSTANCE, fragment.requireContext(), new PhotoPickAction(fragment, 1));
                } else {
                    fragment.finishActivity();
                }
                break;
            case 5: ((LocalWidgetListFragment) target).finishActivity(); break;
            case 6: ((app.widget.edit.WidgetEditFragment) target).finishActivity(); break;
            case 7: ((CommonWidgetEditFragment) target).finishActivity(); break;
            // A third WidgetEditFragment, from app.fliptime, distinct from those of kinds 1 and 6.
            case 8: ((app.fliptime.WidgetEditFragment) target).finishActivity(); break;
            case 9: ((GuideFragment) target).finishActivity(); break;
            case 10: ((EditProfileFragment) target).finishActivity(); break;
            case 11: ((VipInfoFragment) target).finishActivity(); break;
            case 12: ((WebFragment) target).finishActivity(); break;
            // Any kind from 13 up falls here and expects a SmokingFragment.
            default: ((SmokingFragment) target).finishActivity(); break;
        }
    }
}
