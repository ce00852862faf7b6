/*
 * Hosts the profile-editing page with a view binding and passes binding setup, tracking parameters
 * and photo results to EditProfileAction kinds. Creating its data source starts a user refresh. A
 * photo picked through onActivityResult is passed to the kind 0 action.
 */
package app.userprofile

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.anim.ViewAnimations
import app.widget.content.PageType
import io.reactivex.Observable
import app.ui.binding.BaseBindingFragment
import app.user.UserSession
import app.user.UserViewModel
import app.viewbinding.EditProfileTopBinding
import app.statusbar.StatusBarHelper

class EditProfileFragment : BaseBindingFragment<EditProfileTopBinding>() {

    companion object {
        @JvmStatic
        fun hideTopMenu(binding: EditProfileTopBinding) {
            val layMenu = binding.topMenu
            // 0 is View.VISIBLE, so the animation runs only for a shown menu. An invisible or gone
            // menu is left alone.
            if (layMenu.visibility == 0) {
                ViewAnimations.animate(binding.topMenu, 0.5f, 300L).start()
            }
        }
    }

    // The fragment's own view model store (the expansion of viewModels()).
    val viewModel: UserViewModel by viewModels()

    /** The page draws under a transparent status bar; the binding callback then pads the top by its height. */
    fun prepareWindow() = StatusBarHelper.setTransparentStatusBar(requireActivity())

    override fun defaultPageName(): PageType = PageType.ALBUM_USER_INFO_SET

    override fun isSpecialPage(): Boolean = true

    override fun createAltTrackingParams(): (Any?) -> Any? = EditProfileAction(this, 5)

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> EditProfileTopBinding = EditProfileBindingInflater.INSTANCE::invoke

    override fun createBindingCallback(): (Any?) -> Any? = EditProfileAction(this, 1)

    /**
     * Returns null, so no observable is supplied here. The refresh call is a side effect of each
     * call.
     */
    override fun createDataSource(): Observable<*>? {
        UserSession.Instance.userManager().refresh()
        return null
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val action: (Any?) -> Any? = EditProfileAction(this, 0)
        // Only request code 112 is handled here. Other results only reach the superclass.
        if (requestCode == 112) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Only the first selected path is passed on.
                val selectedImagePath = data.getStringArrayListExtra("extra_result_selection_path")!!
                // An empty list returns without calling the action. A missing extra throws from !!
                // instead.
                val firstPhotoPath = selectedImagePath.getOrNull(0) ?: return
                action(firstPhotoPath)
            }
        }
    }
}
