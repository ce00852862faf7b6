/*
 * Hosts the share-music widget settings screen. loadWidgetData resolves the widget data from the
 * intent, from a lookup in ExploreDataHolder, or from a newly built default. It stores that data
 * with the intent's id, hands both to the view model, and runs on create and on each new intent.
 * Lifecycle callbacks keep the view model current: the friend list loads on start, the
 * notification-listener state is pushed on resume, and friend-list events update friend
 * visibility. The page is registered with ResourceHelper on create and unregistered on destroy.
 */
package io.belvinor.android.box.ui.sharemusic

import app.user.UserSession
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import helpers.ResourceHelper
import auth.HttpFacade
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.ImageHelper
import org.greenrobot.eventbus.Subscribe
import app.model.UserListHolder
import app.explore.actions.ExploreDataHolder
import io.belvinor.android.box.BuildConfig
import io.belvinor.android.box.R
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.User
import json.JsonUtils
import app.widget.content.PageType
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelProvider
import app.sharemusic.ShareMusicSettingLambda
import app.sharemusic.ShareMusicConfigurer
import app.sharemusic.ShareMusicSettingContent
import app.sharemusic.ShareMusicViewModel3
import app.widget.WidgetUtils
import app.chart.dispatch.SelectedAppStore

class ShareMusicSettingActivity : BaseActivity() {
    val shareSettingViewModel: ShareMusicViewModel3 by viewModels(
        factoryProducer = ShareMusicSettingLambda(this, 0) as () -> ViewModelProvider.Factory
    )
    override var widgetId = -1
    override fun getWidgetInfoProvider(): PageType = PageType.COMMON_WIDGET_EDIT

    override fun fillTrackingData(): Function1<Any?, Any?> {
        return ShareMusicConfigurer(this, 0) as Function1<Any?, Any?>
    }

    override fun isLanguageSettingActivity(): Boolean {
        return true
    }

    /**
     * Resolution order is a widget_data parcelable, then the holder's item for widget_type
     * (default share-music) and widget_family (default medium), then a new item titled with the
     * share_music string. For example, an intent with only widget_family=small and no holder match
     * yields a default item with family small.
     */
    private fun loadWidgetData(intent: Intent) {
        val orDefault: String = intent.getStringExtra("widget_family")
            ?: "medium"
        var parcelableExtra: ExploreItemData<*>? = intent.getParcelableExtra("widget_data")
        if (parcelableExtra == null) {
            parcelableExtra = ExploreDataHolder.getInstance().findItem(
                intent.getStringExtra("widget_type") ?: "share-music",
                intent.getStringExtra("widget_family") ?: "medium",
                ""
            )
            if (parcelableExtra == null) {
                parcelableExtra = ExploreItemData<Nothing>(
                    "widget",
                    getString(R.string.share_music),
                    "share-music",
                    orDefault
                )
            }
        }
        widgetData = parcelableExtra
        // A missing id extra leaves widgetId at -1, the same value the field starts with.
        widgetId = intent.getIntExtra("id", -1)
        // initData runs on every call, so a new intent re-initialises the view model with its own
        // data and id.
        shareSettingViewModel.initData(widgetData!!, widgetId)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ResourceHelper.registerPage(this)
        ImageHelper.setTransparentBars(this, 6)
        // Data is loaded before setContent, so the content starts from the resolved widget.
        loadWidgetData(intent)
        setContent {
            ShareMusicSettingContent(this, 1).invoke(currentComposer, 0)
        }
    }

    /** Re-reads the app choice stored under key_share_music_selected_app into the view model. */
    fun refreshSelectedApp() {
        shareSettingViewModel.selectedAppKey.value = SelectedAppStore.readCached("key_share_music_selected_app")
    }

    override fun onDestroy() {
        super.onDestroy()
        ResourceHelper.unregisterPage(this)
    }

    @Subscribe
    fun onEvent(event: UserListHolder) {
        shareSettingViewModel.updateFriendsVisibility(event.users)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        loadWidgetData(intent)
    }

    override fun onResume() {
        super.onResume()
        val notificationListenerEnabled =
            ActivityLauncher.isNotificationListenerEnabled(this)
        // The flag is re-read on every resume, so access granted in system settings is picked up
        // on return.
        shareSettingViewModel.updateLoginRequired(notificationListenerEnabled)
        // Called on every resume, so the service is started again each time the screen comes back
        // into view, if allowed.
        WidgetUtils.startWidgetServiceIfAllowed(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the friend list reloads each time the screen becomes visible
        // again.
        shareSettingViewModel.loadFriendList()
    }

    companion object {
        // Compose's stability flags of this class ($stable), read by ShareMusicConfigurer.
        @JvmField
        val settingFlag = 0

        @JvmStatic
        fun checkLoginAndBindPhone(shareMusicSettingActivity: ShareMusicSettingActivity) {
            val instance = UserSession
            instance.getAccount()
            if (AppPrefs.getPref(false, "key_user_wechat_is_login")) {
                var user: User? = ResourceHelper.cachedUser
                if (user == null) {
                    // Falls back to the user saved in preferences
                    user = runCatching {
                        val userJson: String = AppPrefs.getPref("", "key_user_data")
                        JsonUtils.get().fromJson(User::class.java, userJson) as User
                    }.getOrNull()
                }
                if (user != null && HttpFacade.get().token.isNotEmpty()) {
                    // getAccount() must return non-null here, or the !! throws
                    // NullPointerException.
                    val currentUser: User = instance.getAccount()!!
                    if (!currentUser.isBindPhone) {
                        val releaseGooglePlay: Boolean = BuildConfig.RELEASE_GOOGLE_PLAY
                    }
                }
            }
        }
    }
}
