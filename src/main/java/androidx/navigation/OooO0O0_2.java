package androidx.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.explore3.AppPrefs;
import app.viewbinding.SearchBarBinding;
import app.viewbinding.SettingsBinding4;
import standby.StandbyPreviewHolder;

/**
 * R8 merged click listener; kind picks the action. The toolbar kinds take the page's fragment and
 * go back from it; 16 stores the shortcut-scheme switch, 18 shows or hides a standby slot's menu.
 */
public final class OooO0O0_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OooO0O0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 19:
            case 22:
            case 24:
            case 26:
                // Toolbar back arrow: the activity's back dispatcher lets the page's own back
                // handling run first, else it leaves the page.
                ((Fragment) target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 16:
                {
                    // The switch has already toggled itself when the click arrives.
                    SettingsBinding4 binding = (SettingsBinding4) target;
                    AppPrefs.putPref("key_shortcut_scheme_2", binding.switchView.isOpened());
                    return;
                }
            case 18:
                {
                    // A tap on a slot's edit row toggles that slot's edit menu, which hides itself
                    // again later.
                    StandbyPreviewHolder holder = (StandbyPreviewHolder) target;
                    holder.setPreviewVisible(SearchBarBinding.bind((View) view.getParent()).editView, null);
                    return;
                }
            default:
                return;
        }
    }
}
