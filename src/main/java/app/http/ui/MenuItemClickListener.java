/*
 * Handles a menu item on the HTTP detail screen, using the action number fixed at construction.
 * Action 0 copies the fragment's curl command to the clipboard and shows it in a toast. Any other
 * value shares the command as plain text through a chooser.
 */
package app.http.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.fragment.app.FragmentActivity;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    /**
     * Selects the branch in onMenuItemClick: only 0 copies, and every other value shares.
     */
    public final int action;
    public final HttpDetailFragment fragment;

    public MenuItemClickListener(HttpDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.action) {
            case 0:
                // Copy the text to the clipboard
                HttpDetailFragment httpDetailFragment = this.fragment;
                Context context = httpDetailFragment.getContext();
                Object systemService = null;
                if (context != null) {
                    systemService = context.getSystemService(Context.CLIPBOARD_SERVICE);
                }
                // If the fragment has no context, or the service is not a ClipboardManager,
                // nothing is copied, yet the toast still shows.
                ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("belvinor", httpDetailFragment.getCurlCommand()));
                }
                Toast.makeText(httpDetailFragment.getContext(), "已复制\n" + httpDetailFragment.getCurlCommand(), Toast.LENGTH_SHORT).show();
                // Both branches return true, so the click counts as handled even when nothing was
                // copied or shared.
                return true;
            default:
                // Share the text as plain text
                HttpDetailFragment detailFragment = this.fragment;
                FragmentActivity activity = detailFragment.getActivity();
                // A fragment with no activity skips sharing without any message.
                if (activity != null) {
                    ShareCompat.IntentBuilder.from(activity).setText(detailFragment.getCurlCommand()).setType("text/plain").startChooser();
                }
                return true;
        }
    }
}
