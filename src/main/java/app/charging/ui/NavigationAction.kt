/*
 * Maps an integer type, fixed at construction, to one navigation or UI action that runs against
 * the stored Context when invoked. Branches show a dialog, start an activity with a Bundle of
 * extras, open a URL, show a toast, or finish the current activity through DeviceUtils. Fragment
 * screens open in FragHubActivity, with the fragment class under "fragment_hub" and extra flags
 * merged into the same Bundle. Any type outside 0..14 shows a string-resource toast and then
 * finishes the activity.
 */
package app.charging.ui

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.ui.distance.FriendsListActivity
import io.belvinor.android.box.ui.sharemusic.ShareMusicFlowActivity
import app.ui.helpers2.DialogHelper
import app.widget.WidgetUtils
import app.language.ui.UiHelpers
import app.album.AlbumUserInfoFragment
import app.userprofile.EditProfileFragment
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.explore3.startTargetActivity
import app.explore3.ActivityLauncher
import toast.ToastUtils

class NavigationAction(private val context: Context, private val type: Int): Function0<Unit> {
    override fun invoke() {
        when (type) {
            0 -> DialogHelper.showBluetoothHeadsetBgTips(context)
            1 -> DialogHelper.showAccessibilityTutorialIfNeeded(context)
            2 -> {
                // The tab type is the only extra handed to AgreementActivity.
                val pairArr = androidx.core.os.bundleOf(Pair("home_square_tab_type", "home_square_tab_type_charging_animation"))
                startTargetActivity(context, AgreementActivity::class, pairArr)
            }
            3 -> DeviceUtils.finishActivity(context)
            4 -> {
                val setupProfileArgs = arrayOf(Pair("from_distance", true))
                val intent = Intent(context, FragHubActivity::class.java)
                // The Bundle starts with the fragment class, and putAll then adds from_distance =
                // true to it, so a single Bundle carries both the target fragment and its flag.
                UiHelpers.startActivityWithExtras(intent, bundleOf(Pair("fragment_hub", AlbumUserInfoFragment::class.java)).apply {
                    putAll(bundleOf(*setupProfileArgs))
                }, intent, context, intent)
            }
            5 -> {
                val customCreateArgs = arrayOf(
                    Pair("from_distance", true),
                    Pair("edit_profile_is_create", false)
                )
                val intent = Intent(context, FragHubActivity::class.java)
                // Same pattern as type 4, with EditProfileFragment plus two flags: from_distance
                // true and edit_profile_is_create false.
                UiHelpers.startActivityWithExtras(intent, bundleOf(Pair("fragment_hub", EditProfileFragment::class.java)).apply {
                    putAll(bundleOf(*customCreateArgs))
                }, intent, context, intent)
            }
            6 -> DeviceUtils.finishActivity(context)
            7 -> {
                val friendListArgs = arrayOf(Pair("select_friend_is_single_mode", false))
                startTargetActivity(context, FriendsListActivity::class, bundleOf(*friendListArgs))
            }
            8 -> startTargetActivity(context, ShareMusicFlowActivity::class, null)
            9 -> DeviceUtils.finishActivity(context)
            10 -> {
                // AgreementActivity opens only if a medium english-sentence widget exists;
                // otherwise a toast is shown and nothing starts.
                if (WidgetUtils.hasWidget("english-sentence", "medium")) {
                    val pairArgs = bundleOf(Pair("home_main_tab_type", "home_main_tab_type_english_sentence"))
                    startTargetActivity(context, AgreementActivity::class, pairArgs)
                } else {
                    ToastUtils.showToast("请添加组件")
                }
            }
            11 -> {
                // The beta host is used when AppPrefs reports network beta enabled; otherwise the
                // production host is used.
                val mbtiUrl = if (AppPrefs.isNetworkBetaEnabled()) {
                    "https://h5-beta.service.example/mbti"
                } else {
                    "https://h5.service.example/mbti"
                }
                ActivityLauncher.openUrl(context, mbtiUrl)
            }
            12 -> DeviceUtils.finishActivity(context)
            13 -> DeviceUtils.finishActivity(context)
            14 -> DeviceUtils.finishActivity(context)
            else -> {
                // The toast comes before finishing, while the context still belongs to a live
                // activity.
                ToastUtils.showToast(context.getString(2131887989))
                DeviceUtils.finishActivity(context)
            }
        }
    }
}
