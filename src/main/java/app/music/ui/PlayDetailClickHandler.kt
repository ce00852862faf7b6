/*
 * Routes the callbacks of the music play-detail fragment through one function object, and the
 * integer given at construction picks which work runs. Branch 9 does the view setup: it registers
 * a playback broadcast receiver, observes the shared user live data with handlers 11 and 6, and
 * attaches handlers 1 to 5 to the buy, playback and settings controls. Branches 0 and 8 choose
 * between the player and the pay screen when entry data loads or fails to load. Both set the
 * fragment's needsUpdate flag to match that choice. Branch 10 fills the fragment's widget identity
 * fields from its arguments, and branch 7 configures the cover image request.
 */
package app.music.ui

import app.core.ResourceHelper
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import io.belvinor.android.box.ui.music.FilmMusicPlaybackReceiver
import io.belvinor.android.box.R
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.ExploreDefaultEntryItemData
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.User
import io.belvinor.android.box.databinding.FragmentFilmMusicPlayDetailBinding
import app.widget.updateSizeOptional
import app.widget.preview.FunctionObserver
import app.user.UserSession
import app.user.UserLiveData
import app.explore3.ImageHelper
import app.explore3.DeviceUtils
import app.explore3.AppPrefs
import app.explore3.ActivityLauncher
import app.explore3.setClickListenerSafe
import auth.HttpFacade
import app.ui.helpers2.DialogHelper
import app.common.screenMetrics
import app.widget.settings.WidgetEditFragment
import app.explore.actions.ExploreDataHolder

/**
 * Callbacks of [FilmMusicFragment]; [branch] selects which one this instance runs.
 */
class PlayDetailClickHandler(
    val fragment: FilmMusicFragment,
    val branch: Int
) : (Any?) -> Unit {

    /**
     * Each branch casts arg to the type its caller passes, and a wrong type throws
     * ClassCastException; every branch returns Unit.
     */
    override fun invoke(arg: Any?) {
        when (branch) {
            // Entry data loaded: show the player or the pay state
            0 -> {
                val it = arg as ExploreDefaultEntryItemData
                
                // The `as` cast throws if the fragment's binding is null, so this branch needs the
                // view to exist already.
                val binding = fragment.binding as FragmentFilmMusicPlayDetailBinding
                
                // The local trial flag defaults to false when the pref was never written, and it
                // is used only in the last fallback below.
                val isLocalTrial = AppPrefs.getBooleanPref(false, "key_music_detail_page_is_local_trialing")
                val userSession = UserSession.instance
                
                val isWxLogin = AppPrefs.getBooleanPref(false, "key_user_wechat_is_login")
                // Authenticated means the login pref is set, an account exists and the stored
                // access token is non-empty.
                val isAuthenticated = isWxLogin && ResourceHelper.currentAccount() != null && HttpFacade.getCredentials().accessToken.isNotEmpty()
                
                // Subscribed also requires the current user to be marked VIP; a null user counts
                // as not subscribed.
                val isSubscribed0 = isAuthenticated && userSession.currentUser?.isVip == true && 
                                    HttpFacade.getCredentials().accessToken.isNotEmpty() && ResourceHelper.currentAccount() != null

                // The checks run in order: subscription or a paid entry wins, then an entry
                // listing Detail_Page as a VIP feature shows the pay state, and only after that
                // does the trial flag decide. Example: a non-VIP user with an unpaid entry, null
                // vipFeatures and the trial flag true gets the player.
                if (isSubscribed0 || it.config?.paymentInfo?.isPaid == true) {
                    // Here and in branch 8, needsUpdate is true whenever the player is shown and
                    // false whenever the pay state is shown.
                    fragment.needsUpdate = true
                    fragment.showMusicOrEmpty(binding)
                } else if (it.config?.vipFeatures?.contains("Detail_Page") == true) {
                    fragment.needsUpdate = false
                    fragment.showPayState(binding, false)
                } else {
                    if (isLocalTrial) {
                        fragment.needsUpdate = true
                        fragment.showMusicOrEmpty(binding)
                    } else {
                        fragment.needsUpdate = false
                        fragment.showPayState(binding, true)
                    }
                }
                return Unit
            }
            // Buy VIP
            1 -> {
                // Looks up the medium variant of this widget type in the shared explore data; if
                // nothing is found, the click does nothing.
                val item = ExploreDataHolder.getInstance().findItem(fragment.widgetId, "medium", "")
                item?.let { ActivityLauncher.openExploreItem(fragment.requireContext(), it) }
                return Unit
            }
            2 -> {
                // Branches 2 to 4 ignore arg and forward to DeviceUtils with the fragment's root
                // context.
                DeviceUtils.togglePlayPause(fragment.rootContext)
                return Unit
            }
            3 -> {
                DeviceUtils.skipToNext(fragment.rootContext)
                return Unit
            }
            4 -> {
                DeviceUtils.skipToPrevious(fragment.rootContext)
                return Unit
            }
            // Open the widget settings
            5 -> {
                // Uses the same argument keys that branch 10 reads, carrying the widget's type,
                // family, widget id and position.
                val args = bundleOf(
                    "widget_type" to fragment.widgetId,
                    "widget_family" to fragment.nameCache,
                    "widget_id" to fragment.anchor,
                    "id" to fragment.position
                )
                // The hub activity receives the fragment class under fragment_hub, with the widget
                // arguments merged into the same extras bundle.
                val intent = Intent(fragment.rootContext, FragHubActivity::class.java)
                    .putExtras(bundleOf("fragment_hub" to WidgetEditFragment::class.java).also { it.putAll(args) })
                fragment.rootContext.startActivity(intent)
                return Unit
            }
            6 -> {
                // Runs on user live-data changes: a VIP user forces a reload, while a null or
                // non-VIP user leaves the screen unchanged.
                if ((arg as User?)?.isVip == true) fragment.loadData(true)
                return Unit
            }
            // Glide request options for the cover image
            7 -> {
                // Mutates the given builder in place and does not start the request.
                val it = arg as RequestBuilder<Drawable>
                // With both caches disabled, the cover is never served from the memory or disk
                // cache.
                it.skipMemoryCache(true)
                it.diskCacheStrategy(DiskCacheStrategy.NONE)
                // The placeholder is a solid color built from playbackStatus when that is
                // non-null, and the default drawable otherwise.
                fragment.playbackStatus?.let { color -> it.placeholder(ColorDrawable(color.toInt())) } ?: it.placeholder(R.drawable.ic_sleep_placehold)
                // Uses an 800 ms cross-fade with cross-fading enabled, so the previous image fades
                // out while the new one fades in.
                it.transition(DrawableTransitionOptions.withCrossFade(DrawableCrossFadeFactory.Builder(800).setCrossFadeEnabled(true).build()))
                return Unit
            }
            // Loading the entry data failed
            8 -> {
                // The error itself is never inspected; the outcome rests only on the subscription
                // check.
                val it = arg as Throwable
                val userSession = UserSession.instance
                val userVerified = AppPrefs.getBooleanPref(false, "key_user_wechat_is_login") && ResourceHelper.currentAccount() != null && HttpFacade.getCredentials().accessToken.isNotEmpty()
                val isSubscribed1 = userVerified && userSession.currentUser?.isVip == true && HttpFacade.getCredentials().accessToken.isNotEmpty() && ResourceHelper.currentAccount() != null
                // Unlike branch 0, there is no paid, VIP-feature or trial check here, so every
                // non-subscriber gets the pay state with false.
                if (isSubscribed1) {
                    fragment.needsUpdate = true
                    fragment.showMusicOrEmpty(fragment.binding as FragmentFilmMusicPlayDetailBinding)
                } else {
                    fragment.needsUpdate = false
                    fragment.showPayState(fragment.binding as FragmentFilmMusicPlayDetailBinding, false)
                }
                return Unit
            }
            // View setup
            9 -> {
                val it = arg as FragmentFilmMusicPlayDetailBinding
                // The receiver is stored on the fragment and registered as not exported, so other
                // apps cannot deliver these four actions to it.
                fragment.musicReceiver = FilmMusicPlaybackReceiver(it, fragment)
                ContextCompat.registerReceiver(fragment.requireContext(), fragment.musicReceiver, IntentFilter().apply {
                    addAction("io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION")
                    addAction("io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_PLAYING_STATE_CHANGED")
                    addAction("io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_LRC_UPDATE")
                    addAction("io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_URL_IMAGE_UPDATE")
                }, ContextCompat.RECEIVER_NOT_EXPORTED)

                // Shared instance, created on first use
                var userLiveData = UserLiveData.instance
                if (userLiveData == null) {
                    userLiveData = UserLiveData()
                    UserLiveData.instance = userLiveData
                }
                // Handler 11 falls to the else branch, which reloads data once the user becomes
                // VIP.
                userLiveData.observe(fragment, FunctionObserver(PlayDetailClickHandler(fragment, 11)))
                // Shows the player or empty state before any entry data arrives; branches 0 and 8
                // may later switch to the pay state.
                fragment.showMusicOrEmpty(it)
                
                it.ivLrc.setClickListenerSafe(ClickListener(it, fragment))
                
                // Fonts are loaded from assets on every setup, and a missing asset file makes
                // createFromAsset throw.
                val customFont = Typeface.createFromAsset(fragment.rootContext.assets, "fonts/DINNextSlabPro-Black.otf")
                it.clock.typeface = customFont
                
                val font = Typeface.createFromAsset(fragment.rootContext.assets, "fonts/HelveticaNowDisplay-Black.otf")
                arrayOf(it.artistMarquee, it.titleMarquee, it.durationText, it.timeText).forEach { it2 -> it2.typeface = font }
                
                // The gradient height is 18% of the screen height; for example, 2400 px gives 432
                // px.
                it.gradientView.updateSizeOptional(height = (fragment.rootContext.screenMetrics().heightPixels * 0.18f).toInt())
                
                // The blur samples the binding root with radius 20 and tints the result with the
                // overlay color.
                it.controlBlurView.setupWith(it.root)
                    .setBlurRadius(20f)
                    .setOverlayColor(ResourceHelper.getColor(fragment.rootContext, R.color.blurOverlay))
                DeviceUtils.setRoundedCorners(it.controlBlurView, 27.5f)
                
                it.layBuyVip.background = ImageHelper.createRoundedDrawable(R.color.colorSurface, 0, 12f)
                it.layBuyVip.setClickListenerSafe(PlayDetailClickHandler(fragment, 1))
                
                it.frameRight.background = ImageHelper.createRoundedDrawable(R.color.widgetDetailMenuBar, R.color.colorSurface, 12f, 1f)
                
                // Each click target gets its own handler instance that shares this fragment.
                it.ivPlay.setClickListenerSafe(PlayDetailClickHandler(fragment, 2))
                it.ivNext.setClickListenerSafe(PlayDetailClickHandler(fragment, 3))
                it.ivPrevious.setClickListenerSafe(PlayDetailClickHandler(fragment, 4))
                it.ivSetting.setClickListenerSafe(PlayDetailClickHandler(fragment, 5))
                
                it.root.setClickListenerSafe(ClickListener(fragment, it, 0))
                
                // Shows the dialog when background activity is not allowed; setup continues either
                // way.
                if (!ActivityLauncher.isBackgroundAllowed(fragment.rootContext)) {
                    DialogHelper.showBackgroundDialog(fragment.rootContext)
                }
                
                var liveData = UserLiveData.instance
                if (liveData == null) {
                    liveData = UserLiveData()
                    UserLiveData.instance = liveData
                }
                // The same shared live data is observed a second time, this time with branch 6.
                liveData.observe(fragment, FunctionObserver(PlayDetailClickHandler(fragment, 6)))
                // The data refresh is requested last, after the receiver, the observers and the
                // click handlers are in place.
                fragment.refreshData()
                return Unit
            }
            // Reads the fragment arguments
            10 -> {
                // The argument keys mirror those written by branch 5.
                val args = arg as Bundle
                fragment.item = args.getParcelable<ExploreItemData<*>>("widget_data")
                // The helper is created only while the fragment is added, and before widgetId and
                // nameCache are set below.
                if (fragment.isAdded) fragment.actionHelper = fragment.createHelper()
                // A missing widget id or position defaults to -1.
                fragment.anchor = args.getInt("widget_id", -1)
                fragment.position = args.getInt("id", -1)
                val item = fragment.item
                // Without a parcelled item, type and family come from the arguments (defaulting to
                // film-music and medium), and the item is looked up in the shared explore data,
                // which can still give null.
                if (item == null) {
                    fragment.widgetId = args.getString("widget_type", "film-music")
                    fragment.nameCache = args.getString("widget_family", "medium")
                    fragment.item = ExploreDataHolder.getInstance().findItem(fragment.widgetId, fragment.nameCache, "")
                } else {
                    // With an item present, its own type and family are used, falling back to the
                    // same defaults when null.
                    fragment.widgetId = item.widgetType ?: "film-music"
                    fragment.nameCache = fragment.item?.widgetFamily ?: "medium"
                }
                return Unit
            }
            else -> {
                // Reached for branch 11 and any other unlisted number, and behaves the same as
                // branch 6.
                if ((arg as User?)?.isVip == true) fragment.loadData(true)
                return Unit
            }
        }
    }
}
