/*
 * Runs one of two guarded dialog displays on an activity, picked by index. Index 0 shows the home
 * widget kit dialog and then keeps it hidden while shouldShowHomeDialog stays false; any other
 * index shows the star comments dialog. Both skip an activity that is finishing, and both depend
 * on static flags in HomeDialogLifecycleCallbacks.
 */
package app.home.popup;


import android.app.Activity;

import app.lifecycle.LifecycleLogger;

import ads.reward.LogMessageSupplier;

import app.explore3.DialogFactory;
import app.explore3.AppPrefs;

import kotlin.Lazy;

public final class DialogShowTask implements Runnable {
    public final int index;
    public final Activity activity;

    public DialogShowTask(Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int idx = index;
        Activity act = activity;
        switch (idx) {
            case 0:
                if (!act.isFinishing() && HomeDialogLifecycleCallbacks.shouldShowHomeDialog) {
                    // The flag is cleared before the dialog is shown, so running the task again
                    // does nothing until the flag is set back to true.
                    HomeDialogLifecycleCallbacks.shouldShowHomeDialog = false;
                    Lazy settings = AppPrefs.prefs;
                    // Stores the current epoch time in milliseconds as the moment this dialog was
                    // last shown.
                    AppPrefs.putPref("key_home_operate_dialog_last_show_time_mills", System.currentTimeMillis());
                    DialogFactory.INSTANCE.showHomeWidgetKitDialog(act, new LifecycleLogger(act, 3));
                }
                return;
            default:
                // Unlike case 0, this branch leaves shouldShowPopup set, so each run can show the
                // dialog again.
                if (!act.isFinishing() && HomeDialogLifecycleCallbacks.shouldShowPopup) {
                    DialogFactory.INSTANCE.showUserStarCommentsDialog(act, new LogMessageSupplier(4));
                }
                return;
        }
    }
}
