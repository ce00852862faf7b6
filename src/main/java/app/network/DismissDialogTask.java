/*
 * Rx Action whose run does one of two UI cleanups chosen by kind. Kind 0 dismisses a purchase
 * manager's dialog if one is held; any other kind turns off a shared album fragment's loading-more
 * flag.
 */
package app.network;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.album.SharedAlbumFragment;
import io.reactivex.functions.Action;
import app.purchase.PurchaseManager;

public final class DismissDialogTask implements Action {
    public final int kind;
    public final Object target;

    public DismissDialogTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // For kind 0 the target must be a PurchaseManager whose dialog is an AlertDialog,
                // or the cast throws ClassCastException. A null dialog is skipped.
                AppCompatDialog appCompatDialog = (AlertDialog) ((PurchaseManager) this.target).dialog;
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                    break;
                }
                break;
            default:
                ((SharedAlbumFragment) this.target).setLoadingMore(false);
                break;
        }
    }
}
