/*
 * Editor action listener for the friend search field. Only action id 3, the IME search action,
 * runs FriendSearchFragment.searchUser and hides the keyboard for editSearch; it then returns true
 * to consume the event. Every other id returns false, so default editor handling continues.
 */
package app.album;

import android.view.KeyEvent;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;

import app.parcel4.FragmentAlbumFriendsBinding;

public final class DoneEditorActionListener implements TextView.OnEditorActionListener {
    public final FriendSearchFragment viewModel;
    public final FragmentAlbumFriendsBinding view;

    public DoneEditorActionListener(FriendSearchFragment viewModel, FragmentAlbumFriendsBinding view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId != 3) {
            return false;
        }
        // The search starts before the keyboard is hidden for searchInput.
        viewModel.searchUser();
        KeyboardUtils.hideSoftInput(view.editSearch);
        return true;
    }
}
