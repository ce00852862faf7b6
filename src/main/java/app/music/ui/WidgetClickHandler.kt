/*
 * One function object serves every role of MusicDetailFragment's widget screen, chosen by
 * switchId: view setup (0), user observers (1, 7), click handlers (2–6), Glide request
 * configuration (8), entitlement results (9, 10), argument parsing (11), and widget-record theming
 * (any other id). Branch 0 wires the other roles by creating new instances with their ids. Branch
 * 11 must run first, because branch 0 binds fragment.position into its query and branch 2 reads
 * widgetId. State is shared only through fragment fields such as position, anchor, widgetId,
 * widgetFamily, item and musicPlaying.
 */
package app.music.ui

import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.room.RoomSQLiteQuery
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import app.explore3.AppPrefs
import app.widget.dao.IpodMusicWidgetDaoImpl
import dao.IpodMusicWidgetLoader
import app.viewbinding.MusicPlayerBinding2
import dimen.DimenUtils
import app.widget.settings.WidgetEditFragment
import app.widget.data.IpodMusicWidgetData
import app.explore.actions.ExploreDataHolder
import app.language.ui.readParcelable
import app.navigation.ContextUtils
import androidx.core.os.bundleOf
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.ExploreDefaultEntryItemData
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.User
import auth.HttpFacade
import app.db.migration.WidgetRepository
import io.belvinor.android.box.ui.music.IpodMusicPlaybackReceiver
import app.widget.preview.FunctionObserver
import ui.RoundCornerOutlineProvider
import app.user.UserLiveData
import app.user.UserSession
import app.explore3.setClickListenerSafe
import app.explore3.PermissionUtils
import app.explore3.DeviceUtils
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs as PreferenceStore
import util.ViewUtils
import utils.DrawableUtils

class WidgetClickHandler(
    private val fragment: MusicDetailFragment,
    private val switchId: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Each id expects its own value type: 0 a MusicPlayerBinding2, 1 and 7 a User?, 8 a
        // RequestBuilder, 9 an ExploreDefaultEntryItemData, 10 a Throwable, 11 a Bundle, others an
        // IpodMusicWidgetData?; a mismatched value throws ClassCastException.
        when (switchId) {

            0 -> {
                val binding = value as MusicPlayerBinding2

                // Observe the stored widget record for this id
                val dao = WidgetRepository.getInstance().database.ipodMusicWidgetDao() as IpodMusicWidgetDaoImpl
                // The query has one argument slot, and Room's bind indices start at 1.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM IpodMusicWidgetData where id = ?", 1)
                // position must already be set (branch 11 fills it from the "id" argument, -1 when
                // absent).
                query.bindLong(1, fragment.position.toLong())
                // The LiveData reruns the loader whenever the IpodMusicWidgetData table is
                // invalidated; id 12 has no branch of its own, so each emission goes to
                // applyTheme.
                val widgetLiveData = dao.__db.invalidationTracker
                    .createLiveData(arrayOf("IpodMusicWidgetData"), false, IpodMusicWidgetLoader(dao, query))
                widgetLiveData.observe(fragment, FunctionObserver(WidgetClickHandler(fragment, 12), 4))

                binding.apply {
                    // bindNotificationMusic runs twice here: once after bottomLayout's queued
                    // post, and once directly near the end of setup.
                    bottomLayout.post { fragment.bindNotificationMusic(binding) }

                    // The receiver is kept on the fragment and registered for the five
                    // notification-music actions below.
                    fragment.shareReceiver = IpodMusicPlaybackReceiver(fragment, binding)
                    val context = fragment.requireContext()
                    val receiver = fragment.shareReceiver
                    val filter = IntentFilter().apply {
                        addAction("io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION")
                        addAction("io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_PLAYING_STATE_CHANGED")
                        addAction("io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_LRC_UPDATE")
                        addAction("io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_URL_IMAGE_UPDATE")
                        addAction("io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_CURRENT_POSITION")
                    }
                    // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this
                    // receiver.
                    ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

                    // The shared UserLiveData singleton is created on first use; the same check
                    // below means observers 1 and 7 attach to one instance, so a VIP user triggers
                    // loadData(true) twice.
                    var userLiveData = UserLiveData.instance
                    if (userLiveData == null) {
                        userLiveData = UserLiveData()
                        UserLiveData.instance = userLiveData
                    }
                    userLiveData.observe(fragment, FunctionObserver(WidgetClickHandler(fragment, 1), 4))

                    fragment.bindNotificationMusic(binding)

                    // 10 dp becomes pixels for the current density, for example 30 px at density
                    // 3.0.
                    val radius = DimenUtils.dp2px(fragment.currentContext(), 10)
                    binding.bottomLayout.apply {
                        clipToOutline = true
                        outlineProvider = RoundCornerOutlineProvider(radius.toFloat())
                    }

                    binding.coverFrame.background = ViewUtils.roundedDrawable(2131099742, 0, 12.0f, 0.0f, 28)
                    binding.coverFrame.setClickListenerSafe(WidgetClickHandler(fragment, 2))

                    binding.lyricFrame.background = ViewUtils.roundedDrawable(2131100793, 2131099742, 12.0f, 1.0f, 16)

                    // MusicPlayerBinding2's slots are named by guess; in the layout's id order
                    // likeButton is the play button, moreButton previous and prevButton the menu.
                    binding.likeButton.setClickListenerSafe(WidgetClickHandler(fragment, 3))
                    // The next, more and prev slots go to ids 4, 5 and 6 below.
                    binding.nextButton.setClickListenerSafe(WidgetClickHandler(fragment, 4))
                    binding.moreButton.setClickListenerSafe(WidgetClickHandler(fragment, 5))
                    binding.prevButton.setClickListenerSafe(WidgetClickHandler(fragment, 6))

                    // When the permission check fails, the background dialog is shown without
                    // blocking the rest of setup.
                    if (!PermissionUtils.isPermissionGranted(fragment.currentContext())) {
                        DialogHelper.showBackgroundDialog(fragment.currentContext())
                    }

                    var vipLiveData = UserLiveData.instance
                    if (vipLiveData == null) {
                        vipLiveData = UserLiveData()
                        UserLiveData.instance = vipLiveData
                    }
                    vipLiveData.observe(fragment, FunctionObserver(WidgetClickHandler(fragment, 7), 4))

                    // Data is refreshed only after all observers and listeners are attached.
                    fragment.refreshData()
                }
            }

            1 -> {
                // A null or non-VIP user leaves the screen unchanged.
                val user = value as User?
                if (user != null && user.isVip) {
                    fragment.loadData(true)
                }
            }

            2 -> {
                // When no widget data exists for widgetId in "medium", the click does nothing.
                ExploreDataHolder.getInstance().getWidgetData(fragment.widgetId, "medium", "")?.let { item ->
                    val context = fragment.requireContext()
                    ActivityLauncher.openExploreItem(context, item)
                }
            }

            3 -> {
                // Each media key sends its command first and then asks music widgets to refresh.
                DeviceUtils.togglePlayPause(fragment.currentContext())
                DrawableUtils.requestRefreshMusicWidgets(fragment.currentContext())
            }

            4 -> {
                DeviceUtils.skipToNext(fragment.currentContext())
                DrawableUtils.requestRefreshMusicWidgets(fragment.currentContext())
            }

            5 -> {
                DeviceUtils.skipToPrevious(fragment.currentContext())
                DrawableUtils.requestRefreshMusicWidgets(fragment.currentContext())
            }

            6 -> {
                // The same helper as the media keys above (3-5) runs before the editor opens.
                DrawableUtils.requestRefreshMusicWidgets(fragment.currentContext())
                val context = fragment.currentContext()
                // These keys are the same ones branch 11 reads, so the editor receives the same
                // widget_type, widget_family, widget_id and id.
                val widgetExtras = bundleOf("widget_type" to fragment.widgetId, "widget_family" to fragment.widgetFamily, "widget_id" to fragment.anchor, "id" to fragment.position)
                val fragmentHubIntent = Intent(context, FragHubActivity::class.java)
                // The extras combine the WidgetEditFragment class, under "fragment_hub", with the
                // widget keys.
                val extras = bundleOf("fragment_hub" to WidgetEditFragment::class.java)
                extras.putAll(widgetExtras)
                ContextUtils.startActivityWithExtras(fragmentHubIntent, extras, fragmentHubIntent, context, fragmentHubIntent)
            }

            7 -> {
                val user = value as User?
                if (user != null && user.isVip) {
                    fragment.loadData(true)
                }
            }

            8 -> {
                @Suppress("UNCHECKED_CAST")
                val requestBuilder = value as RequestBuilder<Drawable>
                requestBuilder.apply {
                    // Memory and disk caching are both off, so every load fetches the image again.
                    skipMemoryCache(true)
                    diskCacheStrategy(DiskCacheStrategy.NONE)
                    // A non-null loadedId is used as a solid color placeholder, truncated by
                    // toInt; otherwise a drawable resource is the placeholder.
                    fragment.loadedId?.let { color ->
                        placeholder(ColorDrawable(color.toInt()))
                    } ?: placeholder(2131232362)
                    // The 800 ms cross-fade with setCrossFadeEnabled(true) also fades out the
                    // placeholder instead of drawing over it.
                    transition(
                        DrawableTransitionOptions.withCrossFade(
                            DrawableCrossFadeFactory.Builder(800)
                                .setCrossFadeEnabled(true)
                                .build()
                        )
                    )
                }
            }

            9 -> {
                val detail = value as ExploreDefaultEntryItemData
                val binding = (fragment.requireBinding() as MusicPlayerBinding2)
                val isIpodMusicDetailPageIsLocalTrialing =
                    PreferenceStore.getPref(false, "key_ipod_music_detail_page_is_local_trialing") as Boolean
                val session = UserSession.getSession()

                // VIP access needs all of these: the login preference true, an MMKV instance, a
                // non-empty access token, and a current user with isVip.
                val isVipLoggedIn = (PreferenceStore.getPref(false, "key_user_wechat_is_login") as Boolean) &&
                        AppPrefs.getMmkv() != null &&
                        HttpFacade.getCredentials().accessToken.length > 0 &&
                        session.currentUser?.isVip == true &&
                        HttpFacade.getCredentials().accessToken.length > 0 &&
                        AppPrefs.getMmkv() != null

                // VIP or paid content plays. Otherwise "Detail_Page" in vipFeatures shows the
                // prompt with false, the local-trial flag plays, and anything else shows the
                // prompt with true. For example, non-VIP, unpaid, null vipFeatures and trial true
                // gives musicPlaying true.
                if (!isVipLoggedIn && detail.config?.paymentInfo?.isPaid != true) {
                    if (detail.config?.vipFeatures?.contains("Detail_Page") == true) {
                        fragment.musicPlaying = false
                        fragment.showPayPrompt(binding, false)
                        return Unit
                    }
                    if (isIpodMusicDetailPageIsLocalTrialing) {
                        fragment.musicPlaying = true
                        fragment.bindNotificationMusic(binding)
                        return Unit
                    }
                    fragment.musicPlaying = false
                    fragment.showPayPrompt(binding, true)
                    return Unit
                }
                fragment.musicPlaying = true
                fragment.bindNotificationMusic(binding)
            }

            10 -> {
                // The error itself is only cast; the outcome depends on the login and VIP checks
                // alone, ignoring paid status and the trial flag.
                value as Throwable
                val session = UserSession.getSession()

                if ((PreferenceStore.getPref(false, "key_user_wechat_is_login") as Boolean) &&
                    AppPrefs.getMmkv() != null &&
                    HttpFacade.getCredentials().accessToken.length > 0
                ) {
                    val user = session.currentUser
                    // Any failed check falls through to the pay prompt, shown with false.
                    if (user != null && user.isVip && HttpFacade.getCredentials().accessToken.length > 0 &&
                        AppPrefs.getMmkv() != null
                    ) {
                        fragment.musicPlaying = true
                        fragment.bindNotificationMusic(fragment.requireBinding() as MusicPlayerBinding2)
                        return Unit
                    }
                }
                fragment.musicPlaying = false
                fragment.showPayPrompt(fragment.requireBinding() as MusicPlayerBinding2, false)
            }

            11 -> {
                val bundle = value as Bundle
                // The result is cast to ExploreItemData<*>? and may be null, which the code below
                // handles.
                fragment.item = readParcelable(
                    bundle,
                    "<this>",
                    "show_widget_add_tutorial_if_need_is_from_miui",
                    false,
                    "widget_data"
                ) as ExploreItemData<*>?

                if (fragment.isAdded) {
                    // A helper is created only while the fragment is attached.
                    fragment.actionHelper = fragment.createHelper()
                }

                // Missing "widget_id" or "id" arguments become -1.
                fragment.anchor = bundle.getInt("widget_id", -1)
                fragment.position = bundle.getInt("id", -1)

                val data = fragment.item
                if (data == null) {
                    // Without a parcelled item, type and family come from the arguments,
                    // defaulting to "ipod-music" and "medium", and the item is looked up; it stays
                    // null if the lookup finds nothing.
                    fragment.widgetId = bundle.getString("widget_type", "ipod-music")
                    fragment.widgetFamily = bundle.getString("widget_family", "medium")
                    fragment.item = ExploreDataHolder.getInstance().getWidgetData(
                        fragment.widgetId,
                        fragment.widgetFamily,
                        ""
                    )
                } else {
                    fragment.widgetId = data.widgetType ?: "ipod-music"
                    // A null widgetType or widgetFamily on a supplied item falls back to the same
                    // defaults.
                    fragment.widgetFamily = fragment.item?.widgetFamily ?: "medium"
                }

                // This is the same DAO singleton that branch 0 queries through LiveData.
                val dao = WidgetRepository.getInstance().database.ipodMusicWidgetDao() as IpodMusicWidgetDaoImpl
                // Synchronous DAO read keyed by position; it was just assigned above (-1 when the
                // argument is absent).
                fragment.musicInfo = dao.getById(fragment.position)
            }

            else -> fragment.applyTheme(value as IpodMusicWidgetData?)
        }

        // Branches 9 and 10 return early; every other path ends here.
        return Unit
    }
}
