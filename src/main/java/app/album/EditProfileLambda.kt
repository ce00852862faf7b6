/*
 * Handles the profile editing screen of AlbumUserInfoFragment through one function object whose
 * integer action picks the branch, so instances serve as click listeners, Rx callbacks and save
 * results. A picked image path is cropped in action 0, and the cropped Uri lands in the fallback
 * branch, which either uploads it at once or keeps it in hasPendingPhoto for a later save. Action
 * 5 binds the header from the fragment's isEditing and isFirstLoad flags, and action 7 sets those
 * flags from the fragment arguments, so the header reflects the arguments only if action 7 ran
 * first. Actions 2, 3 and 6 take a returned User and write it into the session.
 */
package app.album

import analytics.events.ActionHandler
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.net.toFile
import androidx.navigation.OooO0O0_2
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import app.crop.CropSetup
import app.dispatch.WidgetLambdaDispatcher
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.home.PermissionCallback
import app.island.CallbackAdapter
import app.language.ui.UiHelpers
import app.ui.helpers2.DialogHelper
import app.user.UserSession
import app.user.UserViewModel
import app.viewbinding.ProfileHeaderBinding
import app.blur.StringListConverter
import app.image.ImageLoader
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.User
import java.io.File
import org.json.JSONObject
import resources.ResourceHelper
import statusbar.StatusBarHelper
import json.JsonUtils
import toast.ToastUtils

/**
 * Callbacks of the profile editing screen, selected by [action].
 */
class EditProfileLambda(
    val fragment: AlbumUserInfoFragment,
    val action: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Any action without its own branch is handled as a Uri callback, including the 8 used for
        // the crop result.
        when (action) {
            0 -> {
                // arg must be a file path String; any other type throws ClassCastException here.
                val path = arg as String
                val options = CropSetup.options
                val activity = fragment.requireActivity()
                val cropper = CropSetup.createCropper(activity, File(path), ActionHandler(23))
                // The cropper is subscribed as a Maybe. A successful crop goes to the success
                // consumer, which wraps EditProfileLambda action 8 and so reaches the fallback Uri
                // branch below. An error shows its message as a toast, or an empty toast when the
                // message is null. Completion without a value does nothing.
                val observer = MaybeCallbackObserver(
                    CallbackAdapter(
                        EditProfileLambda(
                            fragment,
                            8,
                        ), 24
                    ),
                    Consumer<Throwable> { e -> ToastUtils.showToast(e.message ?: "") },
                    Functions.EMPTY_ACTION
                )
                cropper.subscribe(observer)
                // The observer is also a Disposable and is handed to the fragment, so it can be
                // disposed along with the fragment's other subscriptions.
                fragment.addDisposable(observer)
                return Unit
            }

            1 -> {
                // Uses the nullable context so that a call arriving after the fragment is detached
                // does nothing instead of throwing.
                val ctx = fragment.context
                if (ctx != null) {
                    DialogHelper.requestAllPermissions(
                        ctx,
                        PermissionCallback(
                            fragment,
                            1,
                        )
                    )
                }
                return Unit
            }

            2 -> {
                val user = arg as User
                // Action 2 is the callback given to the immediate avatar upload in the fallback
                // branch. It replaces the session user with the returned copy and confirms with a
                // toast.
                UserSession.instance.session.updateUser(user)
                ToastUtils.showToast(fragment.getString(2131888067))
                return Unit
            }

            3 -> {
                val info = arg as User
                UserSession.instance.session.updateUser(info)
                ToastUtils.showToast(fragment.getString(2131888067))
                return Unit
            }

            4 -> {
                val pairs = arg as List<*>
                val uvm = fragment.viewModel
                // Only the second value of the first pair is used. An empty list yields a null
                // JSONObject, which is still passed on. Unlike the other branches, this one
                // returns the result of requestProfileUpdate instead of Unit.
                val first = pairs.getOrNull(0) as Pair<*, *>?
                val json = first?.second as JSONObject?
                return UserViewModel.requestProfileUpdate(json)
            }

            5 -> {
                val binding = arg as ProfileHeaderBinding

                // Editing mode colors the background and labels from resources. Otherwise three of
                // the labels become white and the background changes, while infoText5 gets the
                // same color in both modes.
                if (fragment.isEditing) {
                    binding.root.setBackgroundColor(
                        ResourceHelper.getColor(
                            fragment.getRootContext(),
                            2131100884
                        )
                    )
                    binding.infoText6.setTextColor(
                        ResourceHelper.getColor(
                            fragment.getRootContext(),
                            2131099989
                        )
                    )
                    binding.infoText4.setTextColor(
                        ResourceHelper.getColor(
                            fragment.getRootContext(),
                            2131099989
                        )
                    )
                    binding.infoText3.setTextColor(
                        ResourceHelper.getColor(
                            fragment.getRootContext(),
                            2131099989
                        )
                    )
                    binding.infoText2.setTextColor(
                        ResourceHelper.getColor(
                            fragment.getRootContext(),
                            2131099989
                        )
                    )
                    binding.infoText5.setTextColor(
                        ResourceHelper.getColor(
                            fragment.getRootContext(),
                            2131100115
                        )
                    )
                } else {
                    binding.root.setBackgroundColor(
                        ResourceHelper.getColor(
                            fragment.getRootContext(),
                            2131099793
                        )
                    )
                    binding.infoText6.setTextColor(
                        ResourceHelper.getColor(
                            fragment.getRootContext(),
                            2131100884
                        )
                    )
                    binding.infoText4.setTextColor(Color.WHITE)
                    binding.infoText3.setTextColor(Color.WHITE)
                    binding.infoText2.setTextColor(Color.WHITE)
                    binding.infoText5.setTextColor(
                        ResourceHelper.getColor(
                            fragment.getRootContext(),
                            2131100115
                        )
                    )
                }
                val tvNickname = binding.infoText3
                val layVoucher = binding.buttonRow
                val ivAvatar = binding.image
                val layNickname = binding.card
                val tvConfirm = binding.infoText1
                val inviteCodeView = binding.infoText7

                // Tinted drawable shown on the right of the nickname
                val drawable = DeviceUtils.tintDrawable(
                    ResourceHelper.getDrawable(
                        fragment.getRootContext(),
                        2131231348
                    ),
                    if (fragment.isEditing) ResourceHelper.getColor(
                        fragment.getRootContext(),
                        2131099989
                    ) else -1
                )
                // The current compound drawables are read first so that the left, top and bottom
                // ones survive; only index 2, the right slot, is replaced.
                val compoundDrawables = tvNickname.compoundDrawables
                // setCompoundDrawables draws a drawable only within its bounds, so the tinted icon
                // is sized to its minimum dimensions before it is set.
                if (drawable != null) {
                    drawable.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                }
                tvNickname.setCompoundDrawables(
                    compoundDrawables[0],
                    compoundDrawables[1],
                    drawable,
                    compoundDrawables[3]
                )
                val materialToolbar = binding.toolbar
                // Uses the same tint rule as the nickname icon: the editing color, or outside
                // editing -1, which as an ARGB int is opaque white.
                val drawable2 = DeviceUtils.tintDrawable(
                    ResourceHelper.getDrawable(
                        fragment.getRootContext(),
                        2131231684
                    ),
                    if (fragment.isEditing) ResourceHelper.getColor(
                        fragment.getRootContext(),
                        2131099989
                    ) else -1
                )
                materialToolbar.setNavigationIcon(drawable2)
                materialToolbar.setNavigationOnClickListener(OooO0O0_2(fragment, 19))
                val activity = fragment.requireActivity()
                // The status bar style follows isEditing, the same flag that picks the header
                // colors above.
                StatusBarHelper.setLightStatusBar(activity, fragment.isEditing)
                val root = binding.root
                val statusBarHeight = StatusBarHelper.getStatusBarHeight(fragment.getRootContext())
                // The top padding is replaced by the status bar height rather than added to it, so
                // binding the header again does not stack padding.
                root.setPadding(
                    root.paddingLeft,
                    statusBarHeight,
                    root.paddingRight,
                    root.paddingBottom
                )

                layNickname.background = ImageHelper.createRoundedDrawable(
                    if (fragment.isEditing) 2131099925 else 2131099804,
                    0,
                    12f,
                    0f,
                    28
                )
                // Tapping the nickname card runs ProfileClickListener action 0, an input dialog
                // prefilled with the shown nickname.
                layNickname.setClickListenerSafe(ProfileClickListener(fragment, binding, 0))
                // Outside first load, the nickname, invite code and avatar are filled from the
                // session user and the voucher row is made visible. A null user gives empty texts
                // and an empty avatar URL. On first load these views are left untouched.
                if (!fragment.isFirstLoad) {
                    val currentUser = UserSession.instance.session.currentUser
                    tvNickname.text = currentUser?.nickname ?: ""
                    inviteCodeView.text = currentUser?.inviteCode ?: ""
                    val picUrl = currentUser?.avatar?.picUrl ?: ""
                    ImageLoader.load(ivAvatar, picUrl, StringListConverter())
                    layVoucher.visibility = View.VISIBLE
                    layVoucher.background = ImageHelper.createRoundedDrawable(
                        if (fragment.isEditing) 2131099925 else 2131099804,
                        0,
                        12f,
                        0f,
                        28
                    )
                    inviteCodeView.background = ImageHelper.createRoundedDrawable(
                        if (fragment.isEditing) 2131099908 else 2131099831,
                        0,
                        10f,
                        0f,
                        28
                    )
                    // Long-pressing the invite code hands the current session user to
                    // CopyOrSaveLongClickListener action 0.
                    inviteCodeView.setOnLongClickListener(
                        CopyOrSaveLongClickListener(0, currentUser, fragment)
                    )
                }
                val `string`: String
                // The confirm label differs between first load and later visits. Its click,
                // ProfileClickListener action 1, saves on first load and logs out otherwise.
                if (fragment.isFirstLoad == false) {
                    `string` = fragment.getString(2131888024)
                } else {
                    `string` = fragment.getString(2131887978)
                }

                tvConfirm.text = `string`
                tvConfirm.background = ImageHelper.createRoundedDrawable(2131099742, 0, 12f, 0f, 28)
                tvConfirm.setClickListenerSafe(ProfileClickListener(fragment, binding, 1))
                // Tapping the avatar runs action 1 of this class, the permission request.
                ivAvatar.setClickListenerSafe(EditProfileLambda(
                        fragment,
                        1,
                    )
                )
                return Unit
            }

            6 -> {
                val freshUser = arg as User

                // Action 6 is the save callback used by SaveProfileAction. The returned user is
                // stored through onPhoneLogin before the next screen is chosen.
                UserSession.instance.session.onPhoneLogin(freshUser)
                // The user comes from ResourceHelper.cachedUser, or else is parsed from the
                // key_user_data preference. A failing cast or JSON parse becomes null through
                // runCatching, which leads to the error toast and keeps the screen open.
                val cachedUser = ResourceHelper.cachedUser ?: runCatching {
                    val raw = AppPrefs.getPref("", "key_user_data") as String
                    JsonUtils.getGson().fromJson(User::class.java, raw)
                }.getOrNull()
                if (cachedUser == null) {
                    ToastUtils.showToast(fragment.getString(2131888161))
                } else {
                    val context = fragment.getRootContext()
                    // On success the hub activity is started with AlbumMainFragment under the
                    // fragment_hub extra. The current activity is then finished, so it leaves the
                    // back stack.
                    val intent = Intent(context, FragHubActivity::class.java)
                    UiHelpers.launchWithExtras(
                        intent,
                        mapOf("fragment_hub" to AlbumMainFragment::class.java),
                        intent,
                        context,
                        intent
                    )
                    fragment.finishActivity()
                }
                return Unit
            }

            7 -> {
                val args = arg as Bundle
                // The dispatcher receives the arguments before the flags are written, so anything
                // it reads from isFirstLoad or isEditing still has the earlier values.
                WidgetLambdaDispatcher(fragment, 13).invoke(args)
                // A missing key counts as first load (true), and a missing from_distance counts as
                // not editing (false).
                fragment.isFirstLoad = args.getBoolean("edit_profile_is_create", true)
                fragment.isEditing = args.getBoolean("from_distance", false)
                return Unit
            }

            else -> {
                // A null Uri is ignored. Otherwise the new avatar is previewed at once, before any
                // upload.
                val uri = arg as Uri?
                if (uri != null) {
                    val avatarImage = (fragment.getBinding() as ProfileHeaderBinding).image
                    ImageLoader.load(avatarImage, uri, StringListConverter(23))
                    // Outside first load, the file behind the Uri is uploaded immediately and
                    // action 2 updates the session. On first load, the Uri is only kept in
                    // hasPendingPhoto so that SaveProfileAction can upload it together with the
                    // nickname. toFile accepts only file-scheme Uris and throws for others.
                    if (!fragment.isFirstLoad) {
                        fragment.searchAndSelectUsers(listOf(uri.toFile().toString()), null,
                            EditProfileLambda(
                                fragment,
                                2,
                            ))
                    } else {
                        fragment.hasPendingPhoto = uri
                    }
                }
                return Unit
            }
        }
    }
}
