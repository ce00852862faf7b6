/*
 * Handles the steps of editing a profile through one function object whose caseIndex picks the
 * branch: cropping a picked image, wiring the top binding's views, uploading a new avatar,
 * applying the updated user and requesting the profile update. The cases chain into each other.
 * Case 0 sends the crop result to a case 2 instance. Case 2 uploads, flatMaps through case 4, and
 * then passes each result through a handler wrapping case 3. Each subscription is handed to the
 * fragment through addDisposable, and any index other than 0–4 forwards a Bundle to
 * WidgetLambdaDispatcher.
 */
package app.userprofile

import android.net.Uri
import android.os.Bundle
import androidx.core.net.toFile
import io.belvinor.android.box.data.User
import java.io.File
import org.json.JSONObject
import app.dispatch.WidgetLambdaDispatcher
import app.blur.StringListConverter
import app.viewbinding.EditProfileTopBinding
import app.widget.settings.ClickDispatchListener
import app.widget.edit.PhotoActionLambda
import app.cache2.CallbackAdapter
import app.subsidy.widget.ActionDispatcher
import app.fliptime.UiActionHandler
import app.user.UserSession
import app.user.UserLiveData
import app.user.UserViewModel
import app.explore3.DeviceUtils
import app.explore3.ImageHelper
import app.explore3.uploadImagePaths
import app.explore3.setClickListenerSafe
import app.crop.CropSetup
import io.reactivex.functions.Consumer
import androidx.core.content.ContextCompat
import app.statusbar.StatusBarHelper
import app.image.ImageLoader
import app.toast.ToastUtils

/**
 * The argument is cast without a check to the type its branch expects: a String path, a binding, a
 * Uri, a User or a List. Passing the wrong type throws ClassCastException.
 */
class EditProfileAction(val fragment: EditProfileFragment, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> {
            // Crop picked image
            val path = arg as String
            // A successful crop goes to a CallbackAdapter wrapping the case 2 step. Errors show a
            // toast with the message, or with an empty string when the message is null.
            val disposable = CropSetup.createCropper(fragment.requireActivity(), File(path), PhotoActionLambda(28))
                .subscribe(CallbackAdapter(EditProfileAction(fragment, 2), 6), Consumer<Throwable> { e -> ToastUtils.showToast(e.message ?: "") })
            // The subscription is passed to the fragment rather than dropped.
            fragment.addDisposable(disposable)
            Unit
        }

        1 -> {
            // Bind views
            (arg as EditProfileTopBinding).apply {
                toolbar.setNavigationIcon(
                    ImageHelper.applyTint(ContextCompat.getDrawable(fragment.hostContext(), 2131231684), -16777216)
                )
                toolbar.setNavigationOnClickListener(ClickDispatchListener(fragment, 10))

                // The status bar height becomes the root's top padding so the content starts below
                // it. The other three paddings are kept as they were.
                fragment.prepareWindow()
                StatusBarHelper.setDarkIcons(fragment.requireActivity(), true)
                val statusBarHeight = StatusBarHelper.getStatusBarHeight(fragment.hostContext())
                root.setPadding(root.paddingLeft, statusBarHeight, root.paddingRight, root.paddingBottom)

                contentLayout.background = DeviceUtils.createRoundedDrawable(2131099919, 0, 12.0f, 0.0f, 28)
                // The nickname row, title and avatar each get an EditProfileMenuClickAction that
                // differs only by its index of 0, 1 or 2.
                contentLayout.setClickListenerSafe(EditProfileMenuClickAction(fragment, this, 0))
                // With no current user, the nickname and avatar URL both fall back to an empty
                // string.
                val user = UserSession.sessionMutex.userViewModel().currentUser
                subtitleText.text = user?.nickname.orEmpty()
                ImageLoader.load(avatar, user?.avatar?.picUrl.orEmpty(), StringListConverter())

                titleText.background = DeviceUtils.createRoundedDrawable(2131099742, 0, 12.0f, 0.0f, 28)
                titleText.setClickListenerSafe(EditProfileMenuClickAction(fragment, this, 1))

                avatar.setClickListenerSafe(EditProfileMenuClickAction(fragment, this, 2))

                cover.setClickListenerSafe(UiActionHandler(this, 3))

                root.setOnTouchListener(PressScaleTouchListener(0, fragment, this))
                topMenu.cancelUserConfirmListener = { ActionDispatcher(fragment, 2)() }
            }
            Unit
        }

        2 -> {
            // Upload avatar
            val localPath = arg as Uri?
            if (localPath != null) {
                // The local image is shown in the avatar right away, before the upload finishes.
                val avatarView = (fragment.requireBinding() as EditProfileTopBinding).avatar
                ImageLoader.load(avatarView, localPath, StringListConverter(23))
                // toFile only accepts a Uri with the file scheme and throws
                // IllegalArgumentException otherwise.
                val paths = arrayListOf(localPath.toFile().toString())
                val onUpdated = EditProfileAction(fragment, 3)
                val uploaded = DeviceUtils.composeWithContext(ImageHelper.uploadImagePaths(paths), fragment.hostContext())
                // Upload results go to the case 4 step, and the Observable it returns replaces the
                // upload stream.
                val profileUpdate = uploaded.flatMap(CallbackAdapter(EditProfileAction(fragment, 4), 7) as io.reactivex.functions.Function<Any?, io.reactivex.Observable<Any?>>)
                val disposable = DeviceUtils.composeWithContext(profileUpdate, fragment.hostContext())
                    .doOnNext(CallbackAdapter(UiActionHandler(onUpdated, 4), 8))
                    .subscribe()
                fragment.addDisposable(disposable)
            }
            Unit
        }

        3 -> {
            // Update finish
            val user = arg as User
            // Only the avatar is copied from the returned user. If there is no current user, null
            // is passed to both updates below.
            val currentUser = UserSession.sessionMutex.userViewModel().currentUser?.apply { avatar = user.avatar }
            // The shared UserLiveData is created on first use and stored, so later calls reuse the
            // same instance.
            var liveData = UserLiveData.instance
            if (liveData == null) {
                liveData = UserLiveData()
                UserLiveData.instance = liveData
            }
            liveData.update(currentUser)
            UserSession.sessionMutex.userViewModel().updateUser(currentUser)

            ToastUtils.show(fragment.getString(2131888067))
            Unit
        }

        4 -> {
            // Request the profile update with the first uploaded picture
            val pairList = arg as List<*>
            // An empty list gives null here, and the update is then requested with a null JSON
            // body.
            val first = pairList.getOrNull(0) as Pair<*, *>?
            val json = if (first != null) first.second as JSONObject? else null
            // The returned value becomes this branch's result, which case 2's flatMap uses as the
            // next Observable.
            UserViewModel.requestProfileUpdate(json)
        }

        else -> {
            // The argument must be a Bundle.
            WidgetLambdaDispatcher(fragment, 13).invoke(arg as Bundle)
            Unit
        }
    }
}
