/*
 * Wraps a payload and an integer kind so that one callable object can carry many small actions.
 * invoke switches on kind, casts payload to the type that kind expects, and passes it to the
 * matching private entry overload. Most overloads only build a log-style message from the
 * payload's fields. Others bind views, read metadata or strings, or act on activities and views.
 * Kind and payload must agree when the task is built, because a mismatch only fails, as a
 * ClassCastException, when invoke runs.
 */
package app.dispatch

import android.app.Application
import android.media.MediaMetadata
import android.media.session.PlaybackState
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import io.belvinor.android.box.R
import com.appsflyer.deeplink.DeepLinkResult
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import io.belvinor.android.box.arch.AppLifecycle
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.AppUpdate
import io.belvinor.android.box.data.ExploreBanner
import io.belvinor.android.box.data.NotificationData
import io.belvinor.android.box.data.PyramidGoods
import io.belvinor.android.box.main.SplashActivity
import io.belvinor.android.box.main.view.NewExploreLayout
import io.belvinor.android.box.pyramid.PyramidGoodsRequest
import io.belvinor.android.box.pyramid.PyramidJumpActivity
import io.belvinor.android.box.pyramid.PyramidWithdrawActivity
import io.belvinor.android.box.service.NotificationMusicListenerService
import io.belvinor.android.box.service.ScreenRecordService
import io.belvinor.android.box.ui.birth.clock.CustomClock
import com.android.billingclient.api.ProductDetails
import app.identity.Identity
import app.identity.IdentityStore
import app.callback2.ClickListener
import app.home.PopupPageFragment
import app.model.AppPackageHolder
import app.explore3.ActivityLauncher
import app.user.UserSession
import app.util.format.LoginPromptEvent
import app.ui.material.TypedPage
import app.viewbinding.ToolbarBinding
import app.home.MineFragment
import app.callback2.AppScreen
import app.callback2.ProductInfo
import org.greenrobot.eventbus.EventBus
import app.toast.ToastUtils
import app.dimen.DimenUtils

// Runs one small action on the payload, chosen by kind.
class ActionTask(@JvmField val payload: Any?, @JvmField val kind: Int) : () -> Any? {

  /**
   * Builds a kind-19 task, so invoke returns the title and artist pair from metadata.
   */
  constructor(service: NotificationMusicListenerService, metadata: MediaMetadata) : this(metadata, 19)

  /**
   * Returns whatever the chosen overload returns, or Unit for overloads that return nothing. Any
   * kind outside 0 to 28, negatives included, falls to the NotificationData branch; for example,
   * kind 29 yields true when the payload has a smallIcon.
   */
  override fun invoke(): Any? = when (kind) {
    // Stops the clock's ticker before invalidate asks for one more redraw.
    0 -> { val c = payload as CustomClock; c.ticker.stop(); c.invalidate() }
    1 -> entry(payload as FragHubActivity)
    2 -> entry(payload as Application)
    3 -> entry(payload as Identity)
    4 -> entry(payload as Task<*>)
    5 -> entry(payload as DeepLinkResult)
    6 -> entry(payload as DeepLinkResult.Error)
    7 -> entry(payload as Exception)
    8 -> { val e = payload as Map.Entry<*, *>; entry(e) }
    9 -> entry(payload as AppUpdate)
    10 -> entry(payload as ClickListener)
    11 -> entry(payload as AppPackageHolder)
    12 -> entry(payload as PopupPageFragment)
    13 -> entry(payload as MineFragment)
    14 -> entry(payload as SplashActivity)
    15 -> entry(payload as ExploreBanner)
    16 -> entry(payload as NewExploreLayout)
    17 -> entry(payload as PyramidGoods)
    18 -> entry(payload as NotificationMusicListenerService)
    19 -> entry(payload as MediaMetadata)
    20 -> entry(payload as PlaybackState)
    21 -> entry(payload as ScreenRecordService)
    22 -> entry(payload as RecyclerView)
    23 -> entry(payload as ProductDetails)
    24 -> entry(payload as AppScreen)
    25 -> entry(payload as ProductInfo)
    26 -> entry(payload as PyramidGoodsRequest)
    27 -> entry(payload as PyramidJumpActivity)
    28 -> entry(payload as PyramidWithdrawActivity)
    else -> entry(payload as NotificationData)
  }

  /**
   * Binds the toolbar layout from the first child of the activity's content view. Views are looked
   * up in a fixed order: appBar, fragmentContainer, toolbar, tvTitle. The first one missing throws
   * a NullPointerException that names its resource. A content view with no child fails earlier at
   * the non-null assertion, and a root that is not a ConstraintLayout fails the cast.
   */
  private fun entry(a: FragHubActivity): ToolbarBinding {
    val cv = a.findViewById<View>(android.R.id.content) as? ViewGroup
    val cv0 = cv?.getChildAt(0)!!
    val cv1 = ViewBindings.findChildViewById<AppBarLayout>(cv0, R.id.appBar)
    if (cv1 != null) {
      val cv2 = ViewBindings.findChildViewById<FrameLayout>(cv0, R.id.fragmentContainer)
      if (cv2 != null) {
        val cv3 = ViewBindings.findChildViewById<Toolbar>(cv0, R.id.toolbar)
        if (cv3 != null) {
          val cv4 = ViewBindings.findChildViewById<TextView>(cv0, R.id.tvTitle)
          if (cv4 != null) {
            return ToolbarBinding(cv0 as ConstraintLayout, cv1, cv2, cv3, cv4)
          }
          throw NullPointerException("Missing required view with ID: " + cv0.resources.getResourceName(R.id.tvTitle))
        }
        throw NullPointerException("Missing required view with ID: " + cv0.resources.getResourceName(R.id.toolbar))
      }
      throw NullPointerException("Missing required view with ID: " + cv0.resources.getResourceName(R.id.fragmentContainer))
    }
    throw NullPointerException("Missing required view with ID: " + cv0.resources.getResourceName(R.id.appBar))
  }

  /**
   * Does nothing while the app is in the background. In the foreground, if a current activity
   * exists, it launches from that activity, unlocks the session mutex and posts a
   * LoginPromptEvent. The login-first toast is shown whether or not an activity was found.
   */
  private fun entry(a: Application) {
    val cv0 = AppLifecycle.currentOrNullActivity
    if (AppLifecycle.isBackground) return
    if (cv0 != null) {
      ActivityLauncher.launchActivity(cv0, null)
      UserSession.sessionMutex.unlock()
      EventBus.getDefault().post(LoginPromptEvent())
    }
    val uv = a.getString(R.string.loginForFirst)
    ToastUtils.showToast(uv)
  }

  /**
   * Puts the observed oaid next to the one IdentityStore currently holds, so the message shows
   * whether the two match.
   */
  private fun entry(a: Identity): String {
    val cv = a.oaid
    val b = StringBuilder()
    b.append("TrackingIdentity observeForever ").append(cv).append(" ").append(IdentityStore.identity.oaid)
    return b.toString()
  }

  /**
   * Flags appear in the order complete, successful, canceled; a task that finished successfully
   * gives "innerReview: true true false".
   */
  private fun entry(a: Task<*>): String {
    val b = StringBuilder()
    b.append("innerReview: ").append(a.isComplete).append(" ").append(a.isSuccessful).append(" ").append(a.isCanceled)
    return b.toString()
  }

  private fun entry(a: DeepLinkResult): String {
    val b = StringBuilder()
    b.append("deepLinkResult=").append(a)
    return b.toString()
  }

  private fun entry(a: DeepLinkResult.Error): String {
    val b = StringBuilder()
    b.append("There was an error getting Deep Link data: ").append(a)
    return b.toString()
  }

  private fun entry(a: Exception): String {
    val b = StringBuilder()
    b.append("There's been an error: ").append(a)
    return b.toString()
  }

  /**
   * Key and value are appended through their string forms, so key "a" with value 1 gives
   * "Conversion attribute: a = 1", and a null key or value prints as null.
   */
  private fun entry(a: Map.Entry<*, *>): String {
    val cv = a.key
    val uv = a.value
    val b = StringBuilder()
    b.append("Conversion attribute: ").append(cv).append(" = ").append(uv)
    return b.toString()
  }

  private fun entry(a: AppUpdate): String {
    val b = StringBuilder()
    b.append("可以更新，判断状态 ").append(a)
    return b.toString()
  }

  private fun entry(a: ClickListener): String {
    val i = a.tabIndex
    val b = StringBuilder()
    b.append("TabSelectedEvent ").append(i)
    return b.toString()
  }

  private fun entry(a: AppPackageHolder): String {
    val cv = a.packageName
    val b = StringBuilder()
    b.append("MainPageTabSelectedEvent:").append(cv)
    return b.toString()
  }

  /**
   * Copies only the fragment's type into a new TypedPage.
   */
  private fun entry(a: PopupPageFragment): TypedPage {
    val cv = a.type
    return TypedPage(cv)
  }

  /**
   * requireContext throws IllegalStateException when the fragment is not attached; the strings
   * come back in the fixed order used_cache_file, used_cache_key, used_code.
   */
  private fun entry(a: MineFragment): List<String?> {
    val cv = a.requireContext()
    return listOf(cv.getString(R.string.used_cache_file), cv.getString(R.string.used_cache_key), cv.getString(R.string.used_code))
  }

  private fun entry(a: SplashActivity) {
    a.jumpToNext()
  }

  private fun entry(a: ExploreBanner): String {
    val cv = a.widgetType
    val b = StringBuilder()
    b.append("FragmentExploreNewBinding showBanner ").append(cv)
    return b.toString()
  }

  /**
   * Returns the touch slop for the layout's context: the distance a touch may move before it
   * counts as a drag, scaled for the device.
   */
  private fun entry(a: NewExploreLayout): Int {
    val cv = a.context
    return ViewConfiguration.get(cv).scaledTouchSlop
  }

  /**
   * The message content comes from the goods object's toString.
   */
  private fun entry(a: PyramidGoods): String = ">> goods: " + a

  private fun entry(a: NotificationMusicListenerService): String {
    val cv = a.controllers
    val b = StringBuilder()
    b.append("registerSessionCallbacks clearSessions ").append(cv.size).append(" ").append(cv.size)
    return b.toString()
  }

  /**
   * Reads the values stored under MediaMetadata's title and artist keys. A missing value becomes
   * an empty string, so neither half of the pair is null, and only the title goes through
   * trimTitle.
   */
  private fun entry(a: MediaMetadata): Pair<String, String> {
    val cv1 = a.getString("android.media.metadata.TITLE") ?: ""
    val cv2 = a.getString("android.media.metadata.ARTIST")
    val uv = cv2 ?: ""
    return Pair(NotificationMusicListenerService.trimTitle(cv1), uv)
  }

  private fun entry(a: PlaybackState): String {
    val b = StringBuilder()
    b.append("音乐分享->state=").append(a)
    return b.toString()
  }

  /**
   * The message starts with a space; a 720 by 1280 recording gives " setVideoSize 720 1280".
   */
  private fun entry(a: ScreenRecordService): String {
    val cv1 = a.width
    val cv2 = a.height
    val b = StringBuilder()
    b.append(" setVideoSize ").append(cv1).append(" ").append(cv2)
    return b.toString()
  }

  /**
   * Disables whatever DimenUtils.attachTo returns for this list.
   */
  private fun entry(a: RecyclerView) {
    val cv = DimenUtils.attachTo(a)
    cv.isEnabled = false
  }

  private fun entry(a: ProductDetails): String {
    val b = StringBuilder()
    b.append("Request purchase: ").append(a)
    return b.toString()
  }

  private fun entry(a: AppScreen): String {
    val b = StringBuilder()
    b.append("App Screen => ").append(a)
    return b.toString()
  }

  private fun entry(a: ProductInfo): String {
    val b = StringBuilder()
    b.append("Product Info => ").append(a)
    return b.toString()
  }

  private fun entry(a: PyramidGoodsRequest): String {
    val b = StringBuilder()
    b.append(">>>>>> jump: ").append(a)
    return b.toString()
  }

  /**
   * Passing 0, 0 suppresses the transition animation. finishAffinity then closes this activity and
   * the ones below it in the task that share its affinity.
   */
  private fun entry(a: PyramidJumpActivity) {
    a.overridePendingTransition(0, 0)
    a.finishAffinity()
  }

  private fun entry(a: PyramidWithdrawActivity) {
    a.finish()
  }

  /**
   * True exactly when the notification carries a small icon.
   */
  private fun entry(a: NotificationData): Boolean {
    val cv = a.smallIcon
    return cv != null
  }
}
