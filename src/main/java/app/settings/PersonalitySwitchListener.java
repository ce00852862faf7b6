/*
 * Reacts to a switch's checked and unchecked events by storing the new state under
 * key_personality_is_open and setting the switch to match.
 */
package app.settings;

import com.github.iielse.switchbutton.SwitchView;

import app.explore3.AppPrefs;

import app.ui.switches.SwitchStateListener;

/**
 * Only kinds other than 0, 1 and 13 do anything. Kinds 0 and 1 (the settings switches) and 13 (the
 * audio-photo page's accessibility switch, which onResume sets from the system) ignore every event.
 */
public final class PersonalitySwitchListener implements SwitchStateListener {
    public PersonalitySwitchListener(int kind) {
        this.kind = kind;
    }

    private final void onSwitchCancel(SwitchView switchView) {
    }

    private final void onSwitchEnd(SwitchView switchView) {
    }

    private final void onSwitchReset(SwitchView switchView) {
    }

    private final void onSwitchStart(SwitchView switchView) {
    }

    @Override // app.ui.switches.SwitchStateListener
    public final void onChecked(SwitchView switchView) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 13:
                return;
            default:
                // Stores true and then opens the view, so the preference and the switch agree
                // after a check.
                AppPrefs.putPref("key_personality_is_open", true);
                switchView.setOpened(true);
                return;
        }
    }

    @Override // app.ui.switches.SwitchStateListener
    public final void onUnchecked(SwitchView switchView) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 13:
                return;
            default:
                // Mirrors onChecked: false is stored and the switch is closed.
                AppPrefs.putPref("key_personality_is_open", false);
                switchView.setOpened(false);
                return;
        }
    }

    /**
     * Fixed at construction. For example, kind 5 takes the default branches and writes the
     * preference, while 13 does nothing.
     */
    public final int kind;
}
