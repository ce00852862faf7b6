/*
 * Edits the user's profile and reports each outcome through a callback supplied by the caller.
 * saveUserInfo sends the nickname typed into infoText3. searchAndSelectUsers either sends a given
 * nickname and then maps the list, or uploads the list's image paths. In both cases it then runs
 * the result through an EditProfileLambda built with 4. Every request is wrapped by
 * DeviceUtils.composeWithContext with rootContext, and its subscription is kept through
 * addDisposable. A picker result with request code 112 passes its first selected path to an
 * EditProfileLambda built with 0.
 */
package app.album

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.callback.CallbackInvoker
import app.collection.ArrayListHelper
import app.explore3.DeviceUtils
import app.explore3.ImageHelper
import app.explore3.uploadImagePaths
import app.island.CallbackAdapter
import app.normelio.request.updateProfile
import app.observable.MappedObservable
import io.reactivex.internal.functions.Functions
import app.search.ListResultMapper
import app.widget.content.PageType
import app.ui.binding.BaseBindingFragment
import app.user.UserViewModel
import app.viewbinding.ProfileHeaderBinding
import java.util.ArrayList

class AlbumUserInfoFragment : BaseBindingFragment<ProfileHeaderBinding>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ProfileHeaderBinding = EditProfileBindingInflater
    var isEditing = false
    var hasPendingPhoto: Uri? = null
    var isFirstLoad = true
    /**
     * The view model is scoped to the hosting activity, so it is shared with other fragments there
     * and outlives this fragment.
     */
    val viewModel: UserViewModel by viewModels(ownerProducer = { requireActivity() })
    var isLoading = false
    override fun isSpecialPage(): Boolean {
        return true
    }

    override fun defaultPageName(): PageType {
        return PageType.ALBUM_USER_INFO_SET
    }

    override fun createBindingCallback(): EditProfileLambda {
        return EditProfileLambda(this, 5)
    }

    override fun createAltTrackingParams(): EditProfileLambda {
        return EditProfileLambda(this, 7)
    }

    fun saveUserInfo(callback: (Any?) -> Any?) {
        // Makes sure the view model exists before the request is built
        viewModel
        // The nickname is read when the method is called, so text typed afterwards is not sent.
        val request = DeviceUtils.composeWithContext(updateProfile(nickname = binding.infoText3.text.toString()), rootContext)
        // Success reaches the caller's callback through a CallbackInvoker built with 7, wrapped in
        // a CallbackAdapter built with 23.
        val disposable = MappedObservable(request, CallbackAdapter(CallbackInvoker(callback, 7), 23), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).subscribe()
        addDisposable(disposable)
    }

    fun searchAndSelectUsers(list: List<Any?>, s: String?, callback: (Any?) -> Any?) {
        // A null or empty query skips the profile request and only uploads the photos of the list.
        val observable = if (!s.isNullOrEmpty()) {
            // Makes sure the view model exists before the request is built
            viewModel
            DeviceUtils.composeWithContext(updateProfile(nickname = s), rootContext).flatMap(CallbackAdapter(ListResultMapper(2, list), 20))
        } else {
            // The cast is unchecked, so in this branch every element must be a String path.
            ImageHelper.uploadImagePaths(list as List<String>)
        }
        // Both branches are wrapped with rootContext again before and after the shared
        // EditProfileLambda step. The final value reaches callback through a CallbackInvoker built
        // with 6.
        val disposable = MappedObservable(DeviceUtils.composeWithContext(DeviceUtils.composeWithContext(observable, rootContext).flatMap(CallbackAdapter(EditProfileLambda(this, 4), 21)), rootContext),
                CallbackAdapter(CallbackInvoker(callback, 6), 22),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION).subscribe()
        addDisposable(disposable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val onResult = EditProfileLambda(this, 0)
        // The result is used only when request 112, RESULT_OK and a non-null intent all hold; any
        // other result is ignored.
        if (requestCode == 112 && resultCode == Activity.RESULT_OK && intent != null) {
            ArrayListHelper.first(0, intent.getStringArrayListExtra("extra_result_selection_path"))?.let {
                onResult(it)
            }
        }
    }
}
