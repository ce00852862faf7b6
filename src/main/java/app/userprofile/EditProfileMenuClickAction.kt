/*
 * Handles the three top-menu items of the profile page, and each one first hides the menu through
 * EditProfileFragment.hideTopMenu. Kind 0 opens an input dialog filled in with the current
 * subtitle text. Kind 1 logs out and finishes the page. Any other kind launches the cancel-account
 * sheet.
 */
package app.userprofile

import android.view.View
import app.explore3.DeviceUtils
import app.explore3.DialogFactory
import app.userprofile.CancelAccountSheet as BoxContentHelper
import app.language.ui.ActionLambda
import app.ui.helpers2.DialogHelper
import app.user.UserSession
import app.util.format.LogoutEvent
import app.viewbinding.EditProfileTopBinding
import app.widget9.WidgetManager
import org.greenrobot.eventbus.EventBus

class EditProfileMenuClickAction(val fragment: EditProfileFragment, val menuHolder: EditProfileTopBinding, val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                EditProfileFragment.hideTopMenu(menuHolder)
                DialogFactory.showInputDialog(
                    fragment.rootContext,
                    fragment.getString(2131886327),
                    fragment.getString(2131886328),
                    menuHolder.subtitleText.text.toString(),
                    ActionLambda(5, menuHolder, fragment)
                )
            }

            1 -> {
                EditProfileFragment.hideTopMenu(menuHolder)
                // The LogoutEvent is posted and the widget refreshed only after logout() returns,
                // and then the hosting activity is finished.
                UserSession.Instance.userManager().logout()
                EventBus.getDefault().post(LogoutEvent())
                WidgetManager.refresh("delivery", null)
                fragment.finishActivity()
            }

            else -> {
                EditProfileFragment.hideTopMenu(menuHolder)
                // If the fragment is detached, its context is null and the branch returns after
                // hiding the menu.
                DeviceUtils.launch(fragment.getContext() ?: return, BoxContentHelper(fragment, 1))
            }
        }
    }
}
