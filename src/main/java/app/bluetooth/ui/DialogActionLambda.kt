/*
 * Dispatches a dialog button press by an integer action code and implements () -> Unit, so an
 * instance can be passed directly as an onClick. Code 0 allows onDone only after payment or
 * account checks pass, 1 runs onDone and then opens a no-device alert, and 2 stores a preference
 * flag and starts widget work before onDone. Code 3 reads onDone's result to choose a friend
 * screen, and every other code runs onDone and then opens a web page that depends on the locale.
 * onDone returns Any? so that action 3 can read a Boolean back from it.
 */
package app.bluetooth.ui

import app.user.UserSession as UserManager
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import auth.HttpFacade as TokenStore
import callbacks.ContextCallback
import app.language.ui.LocaleUtils
// The distance feature's profile page: the one other callers open with "from_distance" in a FragHubActivity (NavigationAction 4).
import app.album.AlbumUserInfoFragment as DistanceFragment
import app.explore.actions.ExploreDataHolder as ExploreItemRepository
import io.belvinor.android.box.R
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.ui.distance.FriendsListActivity
import app.widget.WidgetUtils as WidgetServiceLauncher
import app.resource.ResourceHelper as Session
import toast.showToast
import app.explore3.AppPrefs as PreferenceStore
import app.explore3.startTargetActivity as launchActivity
import app.explore3.ActivityLauncher.openVipPage
import app.explore3.ActivityLauncher.openWebUrl as openWebPage
import app.explore3.DialogFactory.showConfirmDialog as showAlertDialog
import app.widget9.WidgetManager

class DialogActionLambda(
    private val onDone: () -> Any?,
    private val context: Context,
    private val action: Int
) : () -> Unit {

    /**
     * Takes the context first and fixes the action code at 2.
     */
    constructor(context: Context, onDone: () -> Any?) : this(onDone, context, 2)

    override fun invoke() {
        when (action) {
            0 -> {
                // A null item, config or paymentInfo counts as unpaid here, because only an exact
                // true for isPaid skips the account checks.
                if (ExploreItemRepository.getInstance().findItem("bluetooth", "small", "")
                        ?.config?.paymentInfo?.isPaid != true
                ) {
                    val userManager = UserManager.getInstance()
                    // If any check fails (the login flag, which defaults to false, is unset, there
                    // is no current account, the token is empty, or the user is not VIP), a toast
                    // is shown, the VIP page opens, and the method returns without calling onDone.
                    if (!PreferenceStore.get(false, "key_user_wechat_is_login") ||
                        Session.getCurrentAccount() == null ||
                        TokenStore.get().token.length <= 0 ||
                        userManager.user?.isVip != true ||
                        TokenStore.get().token.length <= 0 ||
                        Session.getCurrentAccount() == null
                    ) {
                        showToast(context.getString(R.string.module_box_bluetooth_open_vip))
                        openVipPage(context, null)
                        return
                    }
                }
                // Reached when the item is paid or when every account check passes.
                onDone()
            }

            1 -> {
                onDone()
                // onDone runs before the alert is shown, and the alert's confirm callback is a
                // ContextCallback built with the same context.
                showAlertDialog(
                    context = context,
                    title = context.getString(R.string.module_box_bluetooth_no_device_title),
                    message = context.getString(R.string.module_box_bluetooth_no_device_content),
                    onConfirm = ContextCallback(context, 14),
                )
            }

            2 -> {
                // Stores false under the background-tips key before refreshing widgets and
                // starting the widget service, and onDone runs last.
                PreferenceStore.mmkv().encode("key_miui_background_tips_dialog_need_show", false)
                WidgetManager.refreshWidgetsOnBackgroundTips()
                WidgetServiceLauncher.startWidgetService(context)
                onDone()
            }

            3 -> {
                // The callback reports whether the friend flow may be opened
                if (onDone() as Boolean) {
                    UserManager.getInstance()
                    // With a friend, FriendsListActivity opens with single mode set to false.
                    // Without one, the distance profile opens inside FragHubActivity.
                    if (UserManager.hasFriend()) {
                        launchActivity(
                            context,
                            FriendsListActivity::class,
                            bundleOf("select_friend_is_single_mode" to false)
                        )
                    } else {
                        val params = bundleOf("from_distance" to true)
                        val intent = Intent(context, FragHubActivity::class.java)
                        // The fragment class and from_distance are merged into one bundle with
                        // putAll, so the activity receives both as extras of a single intent.
                        val extras = bundleOf("fragment_hub" to DistanceFragment::class.java)
                        extras.putAll(params)
                        intent.putExtras(extras)
                        context.startActivity(intent)
                    }
                }
            }

            else -> {
                // Covers every code other than 0 to 3, negative ones included; onDone runs before
                // the page opens.
                onDone()
                val litePaperUrl =
                    if (LocaleUtils.isChineseLocale()) {
                        "https://docs.example/copyright-cn"
                    } else {
                        "https://docs.example/copyright-statement/"
                    }
                openWebPage(this.context, litePaperUrl)
            }
        }
    }
}
