package app.dispatch

import app.ui.material.MaterialSearchPagerAdapter as PageListAdapter // kind 2: a pager of ready fragments
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import autofill.FillAction
import app.page.BaseFragment
import app.page.AdLogMessageSupplier as ErrorMessageFactory // kind 5: "RxJava error"
import base.HeaderClickParams
import org.greenrobot.eventbus.EventBus
import cache.ExploreCache
import io.belvinor.android.box.R
import com.google.android.material.tabs.TabLayoutMediator
import common.CommonExt
import app.viewbinding.ExploreBinding as ExploreHeaderBinding
// The explore header's binding (case 8's receiver, as ExploreHeaderView passes it); its owner is the header view.
import app.viewbinding.GenshinRoleBinding
import app.viewbinding.SwitchSettingBinding as PersonalityBinding
import databinding.SchemeTestBinding
import app.viewbinding.SettingsBinding4 as StandbyTitleBinding
import databinding.WidgetSizeTabsBinding
import app.model.WallpaperSetEvent
import explorecache.ExploreWidgetCache
import exploredata.BannerViewModel
import app.explore.actions.ExploreDataHolder as ExploreClassifyStore
import feature.LifeServiceLogMessage
import feature.SizePageChangeCallback
import feature.WidgetSizeFragment
import floatwindow.ProbeWindowManager
import app.rallanex.RallaNexManager
import app.rallanex.AppState
import app.model.ValueHolder
import app.callbacks.Dispatcher2 as SystemBarInsetsListener
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.base.CustomDialogView
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.Configs
import io.belvinor.android.box.data.ExploreBanner
import io.belvinor.android.box.data.ExploreClassify
import io.belvinor.android.box.data.ExploreDefaultEntryItemData
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.HealthCodeResult
import io.belvinor.android.box.data.PyramidGoodsResponse
import io.belvinor.android.box.data.User
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.main.domain.ExploreHeaderView
import io.belvinor.android.box.standby.StandbyId
import io.belvinor.android.box.ui.GenshinLoginActivity
import io.belvinor.android.box.ui.birth.clock.CustomClock
import io.belvinor.android.box.ui.birth.clock.DeathClock
import java.io.File
import kotlinx.coroutines.launch
import app.callback2.ActiveState as AppOpened
import app.callback2.ProductState as GoodsDetected
import app.callback2.AppPage as LifeApp
import app.callback2.AppState as LifeEvent
import app.callback2.InactiveState as WindowClosed
import lifeservice.AutoPasteJob
import lifeservice.EventLogMessage
import lifeservice.GoodsResultHandler
import lifeservice.LifeServiceWatcher
import loading.PopupHost
import android.util.Log
import logging.Logger
import app.normelio.request.ResponseMapper as GoodsResponseMapper // kind 9: PyramidGoodsResponse.data
import app.bluetooth.ui2.RxMapper as StreamCallbackAdapter // a Kotlin function as Rx Function/Consumer
import auth.HttpFacade
import pagefactory.PageFactory
import app.settings.MineFragmentDelegate as PersonalityFragment
import app.settings.PersonalitySwitchListener
import projection.ProjectionController
import projection.ProjectionDisposable
import app.explore.ui.ExploreViewModel
import standby.CropCallbackReference
import standby.LifecycleStandbyObserver
import standby.StandbyKeySync
import standby.StandbyPreviewHolder
import databinding.FragmentStandbyPresentBinding
import defaults.DefaultCropSettings as StreamDefaults // Rx's no-op consumer/action
import app.observable.MapOperator as MapStream
import app.observable.MappedObservable as PeekStream
import util.ResourceHelper as Toolbox
import app.widget.data.WidgetStyle as BackgroundMode
import android.text.format.DateUtils
import json.JsonUtils
import toast.ToastUtils as Toasts
import toolpanel.NodeTrackParams
import toolpanel.ToolPanel
import toolsweb.ToolsWebFragment
import app.widget.content.ConfigSetter
import app.ui.binding.BaseBindingFragment
import app.explore3.DeviceUtils
import app.explore3.startTargetActivity
import utils.PopupFactory
import app.explore3.AppPrefs as Prefs
import utils.Shapes
import app.explore3.ActivityLauncher
import app.web.WebFragmentCallbacks as ArgumentsReader
import app.web.WebFragment
import app.widget.content.PageType as PageName
import app.widget.content.PreviewLayoutHolder as WidgetInfoBuilder

/** One-argument callback that runs the handler selected by [caseId] against [receiver]. */
class WidgetLambdaDispatcher(@JvmField val receiver: Any?, @JvmField val caseId: Int) : (Any?) -> Any? {
  /**
   * The casts are unchecked: a receiver or argument of the wrong type for caseId fails with
   * ClassCastException here, not at construction. Any caseId outside 0..28 falls through to the
   * tools-page case.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    when (caseId) {
      // Every branch returns whatever its handler returns; most handlers return Unit, so callers
      // get Unit except where a handler yields a value, as in case 22.
      0 -> return applyCustomClockAttrs(receiver as CustomClock, p1 as TypedArray)
      1 -> return applyDeathClockAttrs(receiver as DeathClock, p1 as TypedArray)
      2 -> return dispatchBackPressed(receiver as BaseActivity, p1 as OnBackPressedCallback)
      3 -> return onDialogViewClick(receiver as CustomDialogView, p1 as View)
      4 -> return readHubIntent(receiver as FragHubActivity, p1 as Intent)
      5 -> return onRequestError(receiver as Application, p1 as Throwable)
      6 -> return setupSizeTabs(receiver as WidgetSizeFragment, p1 as WidgetSizeTabsBinding)
      7 -> return showHeaderItems(receiver as ExploreHeaderBinding, p1 as List<ExploreBanner>)
      8 -> return onHeaderButtonClick(receiver as GenshinRoleBinding, p1 as View)
      9 -> return postBanners(receiver as BannerViewModel, p1 as Array<ExploreBanner>)
      10 -> return saveClassifies(receiver as ExploreClassifyStore, p1 as Array<ExploreClassify>)
      11 -> return createPopup(receiver as PopupHost)
      12 -> return onLifeEvent(receiver as LifeServiceWatcher, p1 as LifeEvent)
      13 -> return readTutorialArguments(receiver as BaseBindingFragment<*>, p1 as Bundle)
      14 -> return toggleTorch(receiver as ContextWrapper)
      15 -> return closeToolPanel(receiver as ToolPanel)
      16 -> return fillFromFloatWindow(receiver as ProbeWindowManager, p1 as View)
      17 -> return setupPersonalityPage(receiver as PersonalityFragment, p1 as PersonalityBinding)
      18 -> return showStandbyTitle(receiver as StandbyTitleBinding, p1 as String)
      19 -> return postShortcutEntries(receiver as ExploreViewModel, p1 as Array<ExploreDefaultEntryItemData>)
      20 -> return setupStandbyContainers(receiver as StandbyPreviewHolder, p1 as FragmentStandbyPresentBinding)
      21 -> return updateHealthCode(receiver as HealthCodeResult, p1 as Configs)
      22 -> return createProjectionDisposable(receiver as ProjectionController)
      23 -> return applyBackgroundStyle(receiver as BackgroundMode, p1 as WidgetInfoBuilder)
      24 -> return onUserLoaded(receiver as Function1<Any?, Any?>, p1 as User)
      25 -> return forwardValue(receiver as Function1<Any?, Any?>, p1 as ValueHolder)
      26 -> return openGenshinLogin(receiver as GenshinLoginActivity, p1 as Intent)
      27 -> return readScheme(receiver as SchemeTestBinding, p1 as View)
      28 -> return showDownloadFailure(receiver as File, p1 as String)
      else -> return openToolsPage(receiver as ToolsWebFragment, p1 as Bundle)
    }
  }

  private fun applyCustomClockAttrs(clock: CustomClock, array: TypedArray) {
    // TypedArray.getColor returns the default when the attribute at that index is unset, so each
    // index below must match the position of the attribute in the styleable array.
    val color = array.getColor(0, -15658735)
    val paints = clock.paints
    paints.mainPaint.color = color
    clock.displayMode = array.getInt(1, 0)
    clock.displayStyle = array.getInt(2, 0)
    val color1 = array.getColor(3, -1)
    paints.secondaryPaint.color = color1
    // paint is the same object as paints.mainPaint; the style and stroke width set below apply to
    // the main paint whose color was set above.
    val paint = paints.mainPaint
    // Zero or negative dimensions are ignored so the clock keeps its existing lineWidth instead of
    // drawing invisible or inverted lines.
    val dimension = array.getDimension(5, 3.0f)
    if (dimension > 0.0f) {
      paints.lineWidth = dimension
    }
    paints.sizeRatio = array.getFloat(10, 0.4f)
    val drawable1 = array.getDrawable(4)
    if (drawable1 != null) {
      // This is a hard cast: a drawable that is not a BitmapDrawable, such as a vector or shape,
      // throws ClassCastException here and aborts attribute loading.
      clock.backgroundBitmap = (drawable1 as BitmapDrawable).bitmap
    }
    if (array.getBoolean(11, false)) {
      paint.style = Paint.Style.STROKE
      val context = clock.context
      // When stroke mode is on and index 12 is unset, the stroke width falls back to 1dp converted
      // for this context's display density.
      paint.strokeWidth = array.getDimension(12, CommonExt.dp(context, 1))
    } else {
      paint.style = Paint.Style.FILL_AND_STROKE
    }
    val drawable2 = array.getDrawable(7)
    if (drawable2 != null) {
      clock.hourBitmap = (drawable2 as BitmapDrawable).bitmap
    }
    val color2 = array.getColor(6, -16777216)
    paints.hourPaint.color = color2
    val drawable3 = array.getDrawable(9)
    if (drawable3 != null) {
      clock.minuteBitmap = (drawable3 as BitmapDrawable).bitmap
    }
    val color3 = array.getColor(8, -16777216)
    paints.minutePaint.color = color3
    val drawable4 = array.getDrawable(14)
    if (drawable4 != null) {
      clock.secondBitmap = (drawable4 as BitmapDrawable).bitmap
    }
    val color4 = array.getColor(13, -16777216)
    paints.secondPaint.color = color4
  }

  private fun applyDeathClockAttrs(clock: DeathClock, array: TypedArray) {
    val color = array.getColor(0, -15658735)
    val paints = clock.paints
    paints.mainPaint.color = color
    clock.displayMode = array.getInt(1, 0)
    clock.displayStyle = array.getInt(2, 0)
    // Index 3 is read with getInt, not getColor, so only a raw color integer is accepted; a color
    // resource reference is not resolved.
    val secondaryColor = array.getInt(3, -1)
    paints.secondaryPaint.color = secondaryColor
    val paint = paints.mainPaint
    val dimension = array.getDimension(5, 3.0f)
    if (dimension > 0.0f) {
      paints.lineWidth = dimension
    }
    paints.sizeRatio = array.getFloat(10, 0.4f)
    val drawable1 = array.getDrawable(4)
    if (drawable1 != null) {
      // Unlike the custom clock, a non-bitmap drawable is skipped silently here instead of
      // throwing, leaving the previous bitmap in place.
      val bitmapDrawable = drawable1 as? BitmapDrawable
      if (bitmapDrawable != null) {
        clock.backgroundBitmap = bitmapDrawable.bitmap
      }
    }
    if (array.getBoolean(11, false)) {
      paint.style = Paint.Style.STROKE
      val context = clock.context
      paint.strokeWidth = array.getDimension(12, CommonExt.dp(context, 1))
    } else {
      paint.style = Paint.Style.FILL_AND_STROKE
    }
    val drawable2 = array.getDrawable(7)
    if (drawable2 != null) {
      val bitmapDrawable = drawable2 as? BitmapDrawable
      if (bitmapDrawable != null) {
        clock.hourBitmap = bitmapDrawable.bitmap
      }
    }
    // This clock defaults hour and minute colors to white (-1), while the custom clock defaults
    // them to black; it also reads no second-hand attributes.
    val color1 = array.getColor(6, -1)
    paints.hourPaint.color = color1
    val drawable3 = array.getDrawable(9)
    if (drawable3 != null) {
      val bitmapDrawable = drawable3 as? BitmapDrawable
      if (bitmapDrawable != null) {
        clock.minuteBitmap = bitmapDrawable.bitmap
      }
    }
    val color2 = array.getColor(8, -1)
    paints.minutePaint.color = color2
  }

  /**
   * The callback argument is not used; back handling is delegated entirely to the activity.
   */
  private fun dispatchBackPressed(activity: BaseActivity, callback: OnBackPressedCallback) {
    activity.dismissBluetoothHeadsetOrFinish()
  }

  private fun onDialogViewClick(view: CustomDialogView, clicked: View) {
    view.onBtnCancelClick.invoke()
  }

  private fun readHubIntent(activity: FragHubActivity, intent: Intent) {
    // The extra must carry a Class object; anything else becomes null through the safe cast, and
    // the fragment can then only come from createFragment.
    val serializableExtra = intent.getSerializableExtra("fragment_hub")
    activity.targetClass = serializableExtra as? Class<*>
    // createFragment takes priority; reflection through newInstance is only the fallback and needs
    // a public no-argument constructor, otherwise it throws.
    val fragment = activity.createFragment() ?: activity.targetClass?.newInstance() as BaseFragment?
    activity.fragment = fragment
    // finish() does not return early, so the notification tracking below still runs for an intent
    // that had no fragment.
    if (fragment == null) {
      Logger.log(Log.ERROR, null, null) { "RgFragHubActivity cant find fragment !! \nClass: [${activity.targetClass}] " }
      activity.finish()
    }
    val booleanExtra = intent.getBooleanExtra("track_noti_click", false)
    val stringExtra = intent.getStringExtra("track_noti_click_title") ?: ""
    // A tracked click with no title extra is reported with an empty title.
    if (booleanExtra) {
      // The notification's title is reported as the clicked content's title.
      CommonExt.trackEvent(2, "noti_click") { it.contentBuilder = { content -> (content as ConfigSetter).setTitle(stringExtra) } }
    }
  }

  private fun onRequestError(application: Application, e: Throwable) {
    val context: Context = application
    // The error is logged first for every failure; the toast is shown only for rate-limit errors,
    // matched by class name inside the message text.
    Toolbox.logThrowable(1, e, ErrorMessageFactory(5))
    val message = e.message
    // A null message is treated as empty so it never matches.
    if ((message ?: "").contains("TrafficLimiterException", false)) {
      Toasts.show(context.getString(2131888167))
    }
  }

  private fun setupSizeTabs(fragment: WidgetSizeFragment, binding: WidgetSizeTabsBinding) {
    ViewCompat.setOnApplyWindowInsetsListener(fragment.requireBinding().rootLayout, SystemBarInsetsListener(13))
    val toolbar = binding.toolbar
    toolbar.navigationIcon = DeviceUtils.tint(Toolbox.getDrawable(fragment.hostContext(), 2131231684), -16777216)
    toolbar.setNavigationOnClickListener(androidx.navigation.OooO0O0_2(fragment, 10))
    val pager = binding.viewPager
    val childFragmentManager = fragment.childFragmentManager
    val lifecycle = fragment.lifecycle
    val adapter = PageListAdapter(childFragmentManager, lifecycle, 2)
    val list = adapter.pages
    list.addAll(
      listOf(
        PageFactory.newSizePage("small"),
        PageFactory.newSizePage("medium"),
        PageFactory.newSizePage("large"),
      )
    )
    // The adapter is stored on the fragment before being attached so the tab strategy and page
    // callback can reach it.
    fragment.pagerAdapter = adapter
    // With three pages the limit is 2, so all size pages stay created and swiping never rebuilds
    // one.
    pager.offscreenPageLimit = list.size - 1
    pager.adapter = adapter
    val layout = binding.tabLayout
    val strategy = androidx.privacysandbox.ads.adservices.java.internal.OooO00o_2(27, fragment, binding)
    // attach() must follow setting the pager adapter; TabLayoutMediator requires the adapter to be
    // present when it attaches.
    TabLayoutMediator(layout, pager, strategy).attach()
    pager.registerOnPageChangeCallback(SizePageChangeCallback(fragment))
  }

  private fun showHeaderItems(binding: ExploreHeaderBinding, list: List<ExploreBanner>) {
    val view = binding.header
    val items = view.banners
    // Clearing then adding keeps the header's own list object but replaces its content with the
    // new banners; an empty list leaves the header with no items.
    items.clear()
    items.addAll(list)
    view.bindBanners(view.binding, list)
  }

  private fun onHeaderButtonClick(holder: GenshinRoleBinding, clicked: View) {
    val context = clicked.context
    val tracker = CommonExt.findPageTracker(context)
    if (tracker != null) {
      CommonExt.trackPageEvent("explore_header_btn_click", tracker, HeaderClickParams(21))
    }
    val hostContext = (holder.owner as ExploreHeaderView).context
    val bundle = bundleOf("home_square_tab_type" to "home_square_tab_type_wallpaper")
    startTargetActivity(hostContext, AgreementActivity::class, bundle)
    val event = WallpaperSetEvent()
    EventBus.getDefault().post(event)
  }

  private fun postBanners(viewModel: BannerViewModel, items: Array<ExploreBanner>) {
    viewModel.banners.value = items.toList()
  }

  private fun saveClassifies(store: ExploreClassifyStore, classifies: Array<ExploreClassify>) {
    // asList wraps the array without copying, so the store, the cache and the saved JSON all share
    // one list view backed by the array.
    val list = classifies.asList()
    store.classifies = list
    ExploreCache.exploreClassifies = list
    // asList never returns null, so the remove branch is not taken from this path and the saved
    // key is always overwritten.
    if (list != null) {
      Prefs.put("key_explore_widget_data", JsonUtils.toJson(list))
    } else {
      Prefs.remove("key_explore_widget_data")
    }
    // The widget cache is reloaded after the preference write so it reads the newly saved
    // classifies.
    ExploreWidgetCache.reload()
  }

  private fun createPopup(holder: PopupHost) {
    holder.popup = PopupFactory.create(holder.host as Context, 7, null)
  }

  private fun onLifeEvent(watcher: LifeServiceWatcher, event: LifeEvent) {
    val zero = 0L
    // Every life event is logged before dispatch, whatever its type.
    Toolbox.log(null, EventLogMessage(event, 1))
    when (event) {
      is AppOpened -> {
        val app = event.app
        val active = event.inDetail
        // Only an active app of these two kinds takes this branch; an inactive one falls through
        // to the later branches.
        if ((app == LifeApp.Elem || app == LifeApp.Elem2) && active) {
          Toolbox.log(null, LifeServiceLogMessage(29))
          (Prefs.get(zero, "key_show_eleme_window_time") as Number).toLong()
          if (!DateUtils.isToday((Prefs.get(zero, "key_click_eleme_window_time") as Number).toLong())) {
            System.currentTimeMillis()
          }
        } else if ((app == LifeApp.Meituan || app == LifeApp.Meituan2 || app == LifeApp.MeituanWaimai ||
            app == LifeApp.MeituanWaimai2) && active
        ) {
          Toolbox.log(null, LifeServiceLogMessage(22))
          (Prefs.get(zero, "key_show_meituan_window_time") as Number).toLong()
          if (!DateUtils.isToday((Prefs.get(zero, "key_click_meituan_window_time") as Number).toLong())) {
            System.currentTimeMillis()
          }
        } else if (app == LifeApp.Didi) {
          Toolbox.log(null, LifeServiceLogMessage(23))
          val clickTime = (Prefs.get(zero, "key_click_didi_window_time") as Number).toLong()
          (Prefs.get(zero, "key_show_didi_window_time") as Number).toLong()
          if (!DateUtils.isToday(clickTime)) {
            System.currentTimeMillis()
          }
        } else if (Prefs.get(false, "key_life_service_is_open") as Boolean && active && event.inHistoryPage) {
          Toolbox.log(null, LifeServiceLogMessage(24))
          // The auto-paste flag is consumed once: it is cleared before the job starts so a later
          // first entry does not paste again.
          if (Prefs.get(false, "key_need_auto_paste") as Boolean) {
            Prefs.put("key_need_auto_paste", false)
            Toolbox.log(null, LifeServiceLogMessage(25))
            watcher.scope.launch(block = AutoPasteJob(2, null))
          } else {
            Toolbox.log(null, LifeServiceLogMessage(26))
          }
          watcher.dynamicProbeWindowManager.dismiss()
        } else {
          Toolbox.log(null, LifeServiceLogMessage(28))
          watcher.dynamicProbeWindowManager.dismiss()
        }
      }
      is GoodsDetected -> {
        // Goods are searched only while the life service is switched on; otherwise the event is
        // ignored after logging.
        if (Prefs.get(false, "key_life_service_is_open") as Boolean) {
          Toolbox.log(null, EventLogMessage(event, 0))
          val goods = event.product
          val product = goods.product
          val title = product.name
          val label = goods.source.label
          // A product without a price is passed to the result handlers as 0.0.
          val price = product.price ?: 0.0
          val platform = event.product.source.platform
          val request = HttpFacade.requests.create(
            PyramidGoodsResponse::class.java,
            "/1.0/widget-pyramid/goods/searchAndPromotion"
          )
          request.param(title, "text")
          request.param(platform, "platformType")
          val source = request.toStream()
          // The response is mapped first and then both handlers receive the mapped result: the
          // peek stage and the attached handler use GoodsResultHandler with modes 0 and 1.
          val mapped = MapStream(source, StreamCallbackAdapter(GoodsResponseMapper(9), 6), 1)
          val withResult = PeekStream(
            mapped,
            StreamCallbackAdapter(GoodsResultHandler(watcher, price, label, 0), 11),
            StreamDefaults.emptyConsumer,
            StreamDefaults.emptyAction
          )
          // Nothing is sent until it is subscribed.
          withResult.subscribe(StreamCallbackAdapter(GoodsResultHandler(watcher, price, label, 1), 12))
        }
      }
      is WindowClosed -> {
        Toolbox.log(null, LifeServiceLogMessage(28))
        watcher.dynamicProbeWindowManager.dismiss()
        watcher.dynamicProbeWindowManager
      }
    }
  }

  private fun readTutorialArguments(fragment: BaseBindingFragment<*>, bundle: Bundle) {
    bundle.getBoolean("show_widget_add_tutorial_if_need_is_from_miui", false)
    // A missing widget_data entry sets the item to null.
    fragment.item = bundle.getParcelable<ExploreItemData<*>>("widget_data")
    // The helper is created only when the fragment is attached; otherwise it is left as it was.
    if (fragment.isAdded) {
      fragment.actionHelper = fragment.createHelper()
    }
    // Missing ids are stored as -1.
    fragment.anchor = bundle.getInt("widget_id", -1)
    fragment.position = bundle.getInt("id", -1)
  }

  private fun toggleTorch(wrapper: ContextWrapper) {
    val context: Context = wrapper
    // The torch state is tracked in DeviceUtils, not read from the camera, so it can disagree with
    // the hardware if another app changes the torch.
    val on = DeviceUtils.torchOn
    if (!on) {
      if (!DeviceUtils.torchOn) {
        // The manager is kept so the later switch-off call uses the same instance; if switch-off
        // runs first it is null and nothing is called.
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        DeviceUtils.cameraManager = manager
        try {
          // Camera id "0" is assumed to have the flash. The state is marked on even when this call
          // throws.
          manager.setTorchMode("0", true)
        } catch (e: Exception) {
          e.printStackTrace()
        }
        DeviceUtils.torchOn = true
      }
    } else if (on) {
      try {
        // Only CameraAccessException is caught when turning off; other exceptions propagate and
        // leave torchOn set to true.
        DeviceUtils.cameraManager?.setTorchMode("0", false)
      } catch (e: CameraAccessException) {
        e.printStackTrace()
      }
      DeviceUtils.torchOn = false
    }
  }

  private fun closeToolPanel(panel: ToolPanel) {
    panel.close()
  }

  private fun fillFromFloatWindow(manager: ProbeWindowManager, clicked: View) {
    // With no current root, or no config for its package, nothing is filled but the window is
    // still dismissed.
    val info = ProbeWindowManager.currentRoot
    if (info != null) {
      val config = manager.configs[info.packageName]
      if (config != null) {
        // The flag is set before the actions run so the life watcher can paste on the next first
        // entry of the target app.
        Prefs.put("key_need_auto_paste", true)
        val service = manager.service
        // Actions run in the order the rule lists them, all with the same service, node and
        // content.
        for (action in config.rule.actions as Iterable<FillAction>) {
          action.perform(service, info, config.content)
        }
        CommonExt.trackPageNameEvent(PageName.PAGE_NAME_UNSPECIFIED, "float_window_click", NodeTrackParams(info, 0))
      }
    }
    manager.dismiss()
  }

  private fun setupPersonalityPage(fragment: PersonalityFragment, binding: PersonalityBinding) {
    ViewCompat.setOnApplyWindowInsetsListener(fragment.getBinding().root, SystemBarInsetsListener(17))
    val toolbar = binding.toolbar
    toolbar.navigationIcon = DeviceUtils.tint(Toolbox.getDrawable(fragment.requireContext(), 2131231684), -16777216)
    toolbar.setNavigationOnClickListener(androidx.navigation.OooO0O0_2(fragment, 14))
    val switchView = binding.switchView
    // Personalization defaults to on when never saved.
    switchView.setOpened(Prefs.get(true, "key_personality_is_open") as Boolean)
    switchView.setOnStateChangedListener(PersonalitySwitchListener(2))
    binding.contentLayout.background = Shapes.roundedBackground(6)
    binding.descText.text = buildSpannedString {
      append("\n")
      // Sizes are in dp because the second AbsoluteSizeSpan argument is true; the title is 18dp
      // and the body 14dp.
      inSpans(AbsoluteSizeSpan(18, true), ForegroundColorSpan(fragment.requireContext().getColor(2131099989))) {
        append("\u4ec0\u4e48\u662f\u4e2a\u6027\u5316\u5185\u5bb9\u63a8\u8350\uff1f")
      }
      append("\n\n")
      inSpans(AbsoluteSizeSpan(14, true), ForegroundColorSpan(fragment.requireContext().getColor(2131100115))) {
        append(
          "\u4e2a\u6027\u5316\u63a8\u8350\u670d\u52a1\u7684\u8303\u56f4\u5305\u62ec\u5c55\u793a\u56fe\u6587\u6216\u89c6\u9891\u5185\u5bb9\uff0c\u63d0\u4f9b\u641c\u7d22\u7ed3\u679c\u7b49\u3002\u4e3a\u5411\u60a8\u63a8\u8350\u76f8\u5173\u6027\u66f4\u9ad8\u7684\u5185\u5bb9\uff0c\u63d0\u4f9b\u4e2a\u6027\u5316\u7684\u670d\u52a1\uff0c" +
            fragment.getString(R.string.app_name) +
            "\u4f1a\u6536\u96c6\u3001\u4f7f\u7528\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u3001\u8bbe\u5907\u4fe1\u606f\u3001\u4f4d\u7f6e\u4fe1\u606f\u4ee5\u53ca\u5728\u4f7f\u7528\u65f6\u7684\u884c\u4e3a\u4fe1\u606f\uff0c\u884c\u4e3a\u4fe1\u606f\uff08\u5305\u62ec\u60a8\u5728\u8bbf\u95ee/\u4f7f\u7528\u65f6\u7684\u6d4f\u89c8\u3001\u70b9\u51fb\u3001\u70b9\u8d5e\u3001\u8bc4\u8bba\u3001\u5173\u6ce8\u3001\u6536\u85cf\u3001\u641c\u7d22\u3001\u5206\u4eab\u7b49\u64cd\u4f5c\u76f8\u5173\u8bb0\u5f55\uff09\u3002\n\u5f53\u60a8\u9009\u62e9\u5173\u95ed\u4e2a\u6027\u5316\u5185\u5bb9\u63a8\u8350\u540e\uff0c\u6211\u4eec\u4e0d\u518d\u57fa\u4e8e\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u63a8\u8350\u4e2a\u6027\u5316\u5185\u5bb9\uff0c\u4ec5\u57fa\u4e8e\u5185\u5bb9\u70ed\u5ea6\u7b49\u975e\u4e2a\u6027\u5316\u56e0\u7d20\u5411\u4f60\u63a8\u8350\u5185\u5bb9\uff0c\u4f60\u53ef\u80fd\u4f1a\u770b\u5230\u4e0d\u611f\u5174\u8da3\u7684\u5185\u5bb9\uff0c\u4f60\u7684\u4f7f\u7528\u4f53\u9a8c\u53ef\u80fd\u4f1a\u53d7\u5230\u5f71\u54cd\u3002"
        )
      }
    }
  }

  private fun showStandbyTitle(binding: StandbyTitleBinding, title: String) {
    binding.textSeven.text = title
  }

  private fun postShortcutEntries(viewModel: ExploreViewModel, datas: Array<ExploreDefaultEntryItemData>) {
    viewModel.widgets.value = datas.toList()
  }

  private fun setupStandbyContainers(fragment: StandbyPreviewHolder, binding: FragmentStandbyPresentBinding) {
    // The preview pair's two slot bars (layout_standby_present: rcmdBar, then widgetView), one per
    // side of the StandBy screen.
    val containers = mapOf(
      StandbyId.left to binding.rcmdBar,
      StandbyId.right to binding.widgetView,
    )
    // Each slot is set up (menu, layout listener, click handler, background) before the collecting
    // jobs start, so the jobs find them ready.
    val setupSlot = CropCallbackReference(0, fragment)
    containers.forEach { (id, bar) -> setupSlot.invoke(id, bar) }
    // Both jobs use the view lifecycle scope, so they are cancelled when the fragment's view is
    // destroyed: one collects each slot's state flow, the other re-observes while started.
    fragment.viewLifecycleOwner.lifecycleScope.launch { StandbyKeySync(containers, fragment).run() }
    fragment.viewLifecycleOwner.lifecycleScope.launch { LifecycleStandbyObserver(containers, fragment).run() }
  }

  private fun updateHealthCode(result: HealthCodeResult, configs: Configs) {
    val match = configs.data.health_code.firstOrNull {
      // An entry matches when its area and name joined together equal the saved area and name
      // joined; with nothing saved the right side becomes the text "null", which a real entry does
      // not normally produce.
      val key = "${it.area}${it.name}"
      val saved = RallaNexManager.getCachedHealthCode()
      val savedArea = saved?.area
      val savedAgain = RallaNexManager.getCachedHealthCode()
      key == savedArea + savedAgain?.name
    }
    // When nothing matches, the selection and saved JSON are left unchanged.
    if (match != null) {
      // The use type from the result is copied onto the configured entry before it is saved, so
      // the stored JSON carries it.
      match.useType = result.useType
      AppState.healthCode = match
      Prefs.put("key_shortcut_health_code_json", JsonUtils.toJson(match))
    }
  }

  private fun createProjectionDisposable(controller: ProjectionController): Any? {
    return ProjectionDisposable(controller, 0)
  }

  private fun applyBackgroundStyle(mode: BackgroundMode, builder: WidgetInfoBuilder) {
    // Only TRANSPARENT gets its own style name; every other mode is labeled with the default name.
    val styleName = when (mode) {
      BackgroundMode.TRANSPARENT -> "\u900f\u660e"
      else -> "\u9ed8\u8ba4"
    }
    builder.setStyle(styleName)
  }

  private fun onUserLoaded(callback: Function1<Any?, Any?>, user: User) {
    callback.invoke(user)
  }

  private fun forwardValue(callback: Function1<Any?, Any?>, holder: ValueHolder) {
    callback.invoke(holder.value)
  }

  private fun openGenshinLogin(loginActivity: GenshinLoginActivity, intent: Intent) {
    val activity: Activity = loginActivity
    // The widget id is stored before the page opens so the login result can be tied to that
    // widget; a missing extra stores -1.
    val widgetId = intent.getIntExtra("widget_id", -1)
    Prefs.put("key_widget_current_id", widgetId)
    ActivityLauncher.openWeb(activity, "https://h5.widgetapp.example/genshin-routes#/login", false, false, true, 438)
    // The activity finishes straight after opening the web page, so it stays out of the back
    // stack.
    activity.finish()
  }

  private fun readScheme(binding: SchemeTestBinding, clicked: View) {
    binding.schemeInput.text.toString()
  }

  private fun showDownloadFailure(file: File, error: String) {
    // The failure message names the file; the error argument is not shown.
    Toasts.show("\u4e0b\u8f7d\u5931\u8d25\uff1a" + file)
  }

  private fun openToolsPage(toolsFragment: ToolsWebFragment, bundle: Bundle) {
    val fragment: WebFragment = toolsFragment
    // Arguments are applied first, then the fixed URL and display flags override whatever they
    // set.
    ArgumentsReader(fragment, 3).invoke(bundle)
    fragment.url = "https://h5.widgetapp.example/widgetbox-tools"
    fragment.showToolbar = false
    fragment.fullscreen = true
    fragment.immersive = true
  }
}
