/*
 * Builds a callable whose behaviour is chosen by `index`: with 0 it receives the settings screen's
 * view binding and wires every control on it, and with any other value it receives a file path and
 * opens a video floating window for it. The setup branch sets up the toolbar, shows debug-only
 * views, restores two switch states and attaches click handlers. Those handlers launch setting
 * activities and widget setting pages, open pickers, post a notification, switch the network
 * environment and bind or unbind an account. Several handlers read the beta flag in `AppPrefs` at
 * click time, so switching environments changes where later requests and pages go. Two handlers
 * share one mutable selected-path reference created during setup.
 */
package app.actions.lambda

import android.app.PendingIntent
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import app.bind.AccountBinder
import app.binding.BindingAction
import app.debug.GlobalStateFlags
import app.device.brand.MemoryInfoKind
import org.greenrobot.eventbus.EventBus as EventDispatcher
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.imageEngine
import app.explore3.setClickListenerSafe
import app.explore3.startTargetActivity
import app.explore3.tintDrawable
import app.explore3.withErrorHandler
import app.alvadex.AlvaDexSettingFragment
import app.home.HomeActionLambda as AvatarClickAction
import app.intents.IntentHelper
import app.links.WebUrls
import app.util.format.LogoutEvent
import app.network.HttpClientProvider
import app.picker.PickerResultListener
import app.rallanex.AppSettings as SettingsHolder
import app.normelio.request.FunctionalAdapter
import app.normelio.request.ResponseMapper
import app.selection.SelectionResultListener
import app.service.WidgetServiceStarter
import app.settings.ActionDispatcher
import app.ui.helpers2.DialogHelper
import app.user.UserSession
import app.util2.ResourceHelper
import json.JsonUtils
import app.viewability.ScreenMetrics
import app.viewability.ToastUtils
import app.viewbinding.SettingsBinding2
import app.charging.WidgetEditFragment
import auth.HttpFacade
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemConfig
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.SuccessResponse
import io.belvinor.android.box.data.User
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.pyramid.PyramidSettingActivity
import io.belvinor.android.box.pyramid.PyramidWithdrawActivity
import io.belvinor.android.box.ui.AdvanceSettingActivity
import io.belvinor.android.box.ui.birth.BirthSettingActivity
import io.belvinor.android.box.ui.bluetooth.BluetoothHeadsetActivity
import io.belvinor.android.box.ui.charging.ChargingAnimationUploadActivity
import io.belvinor.android.box.ui.folder.FolderSettingActivity
import io.belvinor.android.box.ui.invocation.InvocationImageSettingActivity
import io.belvinor.android.box.ui.invocation.InvocationTempleSettingActivity
import io.belvinor.android.box.ui.invocation.InvocationTextSettingActivity
import io.belvinor.android.box.ui.subsidy.SubsidySettingActivity
import io.belvinor.android.box.ui.sysinfo.SystemInfoWidgetSettingActivity
import kotlin.jvm.internal.Ref

/**
 * `fragment` supplies every context, activity and launcher owner used below, and `index` selects
 * the branch in `invoke`. The parameter is cast without a type check, so each instance must be
 * called with the argument type its index expects, or the cast throws `ClassCastException`.
 */
class SettingsActionHandler(val fragment: SettingsFragment, val index: Int) : Function1<Any?, Any?> {
    /**
     * Both branches end in `Unit`, so callers get `Unit` back whatever the index.
     */
    override fun invoke(params: Any?): Any {
        return when (index) {
            0 -> {
                run {
                    // Index 0 expects the screen's binding. Everything below runs once per call
                    // and only attaches listeners and initial states; nothing here runs until a
                    // control is clicked.
                    val viewBinding = params as SettingsBinding2

                    //顶部导航栏
                    viewBinding.toolbar.run {
                        // The arrow is tinted black before it is assigned. Pressing it finishes
                        // the whole hosting activity, not only this fragment.
                        navigationIcon = ResourceHelper.getDrawable(fragment.rootContext, R.drawable.ic_arrow_left).tintDrawable(Color.BLACK)
                        setNavigationOnClickListener {
                            fragment.requireActivity().finish()
                        }
                    }
                    // Both switches are held in locals because they are configured further down,
                    // after the click handlers for the buttons.
                    var switchB = viewBinding.switchB
                    var adOpenSwitch = viewBinding.adOpenSwitch

                    (fragment.requireContext().getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager).let { dpm ->
                        ComponentName("io.belvinor.android.box", "io.belvinor.android.box.admin.BoxAdminReceiver").let {
                            // Debug mode is checked once, when the binding is set up. If the mode
                            // changes later, these views keep their visibility until setup runs
                            // again.
                            viewBinding.btnVivoPush.run {
                                visibility = if (ScreenMetrics.isDebugMode()) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            }
                            viewBinding.etScheme.run {
                                visibility = if (ScreenMetrics.isDebugMode()) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            }

                            // The handler gets the whole binding plus selector 27, so it can read
                            // other views such as the scheme field shown above.
                            viewBinding.btnVivoPush.setClickListenerSafe(BindingAction(viewBinding, 27))

                            viewBinding.btnWithdraw.setClickListenerSafe {
                                startTargetActivity(fragment.rootContext, PyramidWithdrawActivity::class, null)
                            }

                            // The stored value is cast straight to `Boolean`, so the switch opens
                            // in the saved state. Clicks go to `SettingClickListener` with
                            // selector 1, the counterpart of selector 0 used on `adOpenSwitch`.
                            switchB.setOpened(SettingsHolder.admobDebug.get() as Boolean)
                            switchB.setOnClickListener(SettingClickListener(viewBinding, 1))

                            // The policy manager and the admin receiver component built just above
                            // are both handed to this action together with selector 23.
                            viewBinding.btnAdmin.setClickListenerSafe(AvatarClickAction(dpm, it, 23, fragment))

                            viewBinding.btn2x2Systeminfo.setClickListenerSafe {
                                startTargetActivity(fragment.requireContext(), SystemInfoWidgetSettingActivity::class, null)
                            }
                            viewBinding.btn4x2Photo.setClickListenerSafe {
                                val context = fragment.requireContext()
                                // The item describes a medium photo widget and gives `createTime`
                                // explicitly as null.
                                val exploreItemData = ExploreItemData("widget", "photo", "photo", "medium", config = ExploreItemConfig("在桌面自动轮播希望展示的照片"), createTime = null)
                                // Two bundles are merged. `hubExtras` carries the fragment class
                                // under "fragment_hub", and `putAll` adds "widget_data", so
                                // `FragHubActivity` receives both keys in a single bundle.
                                val extras = bundleOf("widget_data" to exploreItemData)
                                val intent = Intent(context, FragHubActivity::class.java)
                                val hubExtras = bundleOf("fragment_hub" to WidgetEditFragment::class.java)
                                hubExtras.putAll(extras)
                                IntentHelper.startWithExtras(intent, hubExtras, intent, context, intent)
                            }
                            // The three text widget buttons differ only in the style identifier
                            // (dark, light, red). Each opens the same widget setting page with a
                            // small-size item.
                            viewBinding.btn2x2HitokotoDark.setClickListenerSafe {
                                val context = fragment.requireContext()
                                val exploreItemData = ExploreItemData("widget", "hitokoto-dark", "hitokoto-dark", "small", config = ExploreItemConfig("古诗"))
                                ActivityLauncher.openWidgetSettingPage(context, exploreItemData)
                            }
                            viewBinding.btn2x2HitokotoWhite.setClickListenerSafe {
                                val context = fragment.requireContext()
                                val exploreItemData = ExploreItemData("widget", "hitokoto-light", "hitokoto-light", "small", config = ExploreItemConfig("古诗"))
                                ActivityLauncher.openWidgetSettingPage(context, exploreItemData)
                            }
                            viewBinding.btn2x2HitokotoRed.setClickListenerSafe {
                                val context = fragment.requireContext()
                                val exploreItemData = ExploreItemData("widget", "hitokoto-red", "hitokoto-red", "small", config = ExploreItemConfig("古诗"))
                                ActivityLauncher.openWidgetSettingPage(context, exploreItemData)
                            }

                            // Plain launches: each of these buttons starts a setting activity with
                            // no extras.
                            viewBinding.btnTemple.setClickListenerSafe {
                                startTargetActivity(fragment.requireContext(), InvocationTempleSettingActivity::class, null)
                            }
                            viewBinding.btnInvocationText.setClickListenerSafe {
                                startTargetActivity(fragment.requireContext(), InvocationTextSettingActivity::class, null)
                            }
                            viewBinding.btnInvocationImage.setClickListenerSafe {
                                startTargetActivity(fragment.requireContext(), InvocationImageSettingActivity::class, null)
                            }
                            viewBinding.btnBurnJossSticks.setClickListenerSafe {
                                val context = fragment.requireContext()
                                val exploreItemData = ExploreItemData("widget", "invocation-burn-joss-sticks", "invocation-burn-joss-sticks", "small", config = ExploreItemConfig("烧香"))
                                ActivityLauncher.openWidgetSettingPage(context, exploreItemData)
                            }
                            // The label is computed only at setup. It stays correct because the
                            // environment toggle below recreates the fragment, which runs setup
                            // again.
                            viewBinding.titleText.text = "当前环境：" + if (AppPrefs.isNetworkBetaEnabled()) "BETA" else "正式"
                            // 切换正式/测试环境，并退出登录
                            viewBinding.layNetwork.setClickListenerSafe {
                                // The flag is flipped first so that the key on the next lines
                                // reflects the new environment. For example, if beta is false, it
                                // is stored as true and the key becomes "apiUseBeta:true".
                                AppPrefs.putPref("key_network_use_beta", !AppPrefs.isNetworkBetaEnabled())
                                val context = fragment.rootContext
                                val key = "apiUseBeta:" + AppPrefs.isNetworkBetaEnabled()
                                val client = HttpFacade.getClient(key)
                                val clientConfig = HttpClientProvider.createConfig(context)
                                // A config is created on every click but assigned only when the
                                // client for this key has none. A client that was configured
                                // earlier keeps its existing config.
                                if (client.config == null) {
                                    client.config = clientConfig
                                }
                                // The default client is replaced before the logout steps, so
                                // anything triggered by the logout event already uses the new
                                // environment.
                                HttpFacade.defaultClient = HttpFacade.getClient(key)
                                ToastUtils.showToast("切换成功，退出登录")
                                // The logout event is posted before the session is logged out. The
                                // fragment is then recreated, which rebuilds the label and every
                                // listener.
                                EventDispatcher.getDefault().post(LogoutEvent())
                                UserSession.manager.current().logout()
                                fragment.recreateFragment()
                            }
                            // Account cancellation and download are delegated to
                            // `UiActionFunction` with selectors 3 and 4.
                            viewBinding.btnCancelAccount.setClickListenerSafe(UiActionFunction(3))
                            viewBinding.btnUpload.setClickListenerSafe {
                                // The gallery is limited to audio files with the camera entry
                                // hidden. The chosen result goes to `PickerResultListener` with
                                // selector 1.
                                PictureSelector.create(fragment).openGallery(SelectMimeType.ofAudio()).isDisplayCamera(false)
                                    .setImageEngine(imageEngine).forResult(PickerResultListener(fragment, 1))
                            }
                            viewBinding.btnDownload.setClickListenerSafe(UiActionFunction(4))
                            viewBinding.btnBirth.setClickListenerSafe {
                                startTargetActivity(fragment.requireContext(), BirthSettingActivity::class, null)
                            }
                            viewBinding.btnGif.setClickListenerSafe {
                                // Same bundle-merging launch as the 4x2 photo button. Here the hub
                                // hosts `AlvaDexSettingFragment`, and the item carries a preview
                                // image address in its config.
                                val exploreItemData = ExploreItemData("", "", "Gif", "gif", "small", config = ExploreItemConfig("Gif", "http://cdn.example/ipic/2022-04-15-ill_widget_photo_preview.png"))
                                val context = fragment.requireContext()
                                val extras = bundleOf("widget_data" to exploreItemData)
                                val intent = Intent(context, FragHubActivity::class.java)
                                val hubExtras = bundleOf("fragment_hub" to AlvaDexSettingFragment::class.java)
                                hubExtras.putAll(extras)
                                IntentHelper.startWithExtras(intent, hubExtras, intent, context, intent)
                            }
                            // 两个按钮共用同一个已选文件路径
                            val selectedPath = Ref.ObjectRef<String>()
                            // The reference starts empty before either action can run. Both
                            // actions hold the same `Ref`, so a path stored through one is the
                            // path the other later sees.
                            selectedPath.element = ""
                            viewBinding.btnSystemWindowGif.setClickListenerSafe(SelectedPathAction(fragment, selectedPath, 0))
                            viewBinding.btnAudio.setClickListenerSafe(SelectedPathAction(fragment, selectedPath, 1))
                            viewBinding.btnSystemWindow.setClickListenerSafe {
                                PictureSelector.create(fragment).openGallery(SelectMimeType.ofVideo()).isDisplayCamera(false)
                                    .setImageEngine(imageEngine).forResult(SelectionResultListener(fragment, 2))
                            }
                            viewBinding.btnBluetoothHeadset.setClickListenerSafe {
                                startTargetActivity(fragment.requireContext(), BluetoothHeadsetActivity::class, null)
                            }
                            viewBinding.btnWithoutVip.setClickListenerSafe {
                                // Opens the floating window with only the window type set. Every
                                // other argument is null or zero.
                                ActivityLauncher.startWidgetFloatingWindow(fragment.rootContext, null, null, 0, 0, 0, 0, 0, "window_type_without_vip", null, null, null, null)
                            }
                            viewBinding.btnStartAppSetting.setClickListenerSafe {
                                // The brand checks run in order E, D, C, and only the first true
                                // one opens its companion app's details page. When none is true,
                                // the click does nothing.
                                if (MemoryInfoKind.isBoolSettingE()) {
                                    ActivityLauncher.openAppDetailsSettings(fragment.rootContext, "com.android.vivo.tws.vivotws")
                                } else if (MemoryInfoKind.isBoolSettingD()) {
                                    ActivityLauncher.openAppDetailsSettings(fragment.rootContext, "com.xiaomi.bluetooth")
                                } else if (MemoryInfoKind.isBoolSettingC()) {
                                    ActivityLauncher.openAppDetailsSettings(fragment.rootContext, "com.oplus.melody")
                                }
                            }
                            viewBinding.btnZenteNix.setClickListenerSafe {
                                // Passes 30 as the second argument of the launcher.
                                ActivityLauncher.startZenteNixWidget(fragment.rootContext, 30)
                            }
                            viewBinding.btnH5.setClickListenerSafe {
                                // Uses the nullable `context` rather than `requireContext`, so a
                                // click after the fragment is detached is ignored instead of
                                // throwing.
                                fragment.context?.let { it1 -> ActivityLauncher.openWebViewPage(it1, WebUrls.squareUrl, false, false, true) }
                            }

                            // The switch's opened state comes from
                            // `GlobalStateFlags.isPendingRefresh` at setup time, and its click
                            // goes to `SettingClickListener` with selector 0.
                            adOpenSwitch.run {
                                setClickListenerSafe(UiActionFunction(1))
                                setOpened(GlobalStateFlags.isPendingRefresh)
                                setOnClickListener(SettingClickListener(viewBinding, 0))
                            }

                            // Starts the widget service directly with the fragment's context.
                            viewBinding.btnStartService.setClickListenerSafe {
                                WidgetServiceStarter.startWidgetService(fragment.requireContext())
                            }
                            viewBinding.btnLocation.setClickListenerSafe {
                                // The dialog asks for location permission with fixed title and
                                // message texts. `ActionDispatcher` with selector 10 receives the
                                // outcome.
                                DialogHelper.requestLocationForWidget(fragment.requireActivity(), "测试", "定位权限", ActionDispatcher(fragment, 10))
                            }
                            viewBinding.btnChargingContribute.setClickListenerSafe {
                                startTargetActivity(fragment.requireContext(), ChargingAnimationUploadActivity::class, null)
                            }
                            viewBinding.btnSubsidyNotification.setClickListenerSafe {
                                val context = fragment.requireContext()
                                // The same id is used for the channel and for the notification
                                // builder. They must match, or the notification would target a
                                // channel that was never created.
                                val NOTIFICATION_CHANNEL_ID = "subsidy"
                                // 1.创建渠道
                                NotificationChannelCompat.Builder(NOTIFICATION_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("生活服务").setShowBadge(false).setLightsEnabled(false).setVibrationEnabled(false).build().let {
                                    // The channel is created on every click. Creating a channel
                                    // that already exists with the same id only updates its
                                    // user-visible settings, so repeated taps do not duplicate it.
                                    NotificationManagerCompat.from(context).createNotificationChannel(it)
                                }
                                // 2.配置远程视图
                                RemoteViews(context.packageName, R.layout.widget_functions).apply {
                                    // All three pending intents use request code 0. They stay
                                    // distinct because each targets a different activity class,
                                    // and they are immutable.
                                    setOnClickPendingIntent(R.id.widget_subsidy, PendingIntent.getActivity(context, 0, Intent(context, SubsidySettingActivity::class.java), PendingIntent.FLAG_IMMUTABLE, null))
                                    setOnClickPendingIntent(R.id.widget_folder, PendingIntent.getActivity(context, 0, Intent(context, FolderSettingActivity::class.java), PendingIntent.FLAG_IMMUTABLE, null))
                                    setOnClickPendingIntent(R.id.widget_setting, PendingIntent.getActivity(context, 0, Intent(context, AdvanceSettingActivity::class.java), PendingIntent.FLAG_IMMUTABLE, null))
                                }.let { contentView ->
                                    // 3.通知
                                    NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID).setSmallIcon(R.drawable.icon_subsidy).setContent(contentView).build().let { notification ->
                                        NotificationManagerCompat.from(context).notify(0, notification)
                                    }
                                }
                            }
                            viewBinding.btnBaichuanBind.setClickListenerSafe {
                                UserSession.manager.current()
                                // Binding requires three things: the stored login flag is true, a
                                // user is available, and the current client's token is non-empty.
                                // The user comes from the cached copy, or else from the stored
                                // JSON.
                                if (AppPrefs.getPref(false, "key_user_wechat_is_login") as Boolean) {
                                    // `runCatching` turns a missing or unparsable stored user into
                                    // null, which fails the check and leads to the login toast
                                    // instead of a crash.
                                    val user = ResourceHelper.cachedUser ?: runCatching {
                                        val userJson = AppPrefs.getPref("", "key_user_data") as String
                                        JsonUtils.getInstance().fromJson(User::class.java, userJson) as User
                                    }.getOrNull()
                                    if (user != null && HttpFacade.currentClient().token.isNotEmpty()) {
                                        AccountBinder.with(fragment.requireActivity()).startBind()
                                        // Returning here skips the "please log in" toast that
                                        // every failed check falls through to.
                                        return@setClickListenerSafe
                                    }
                                }
                                ToastUtils.showToast("请先登录")
                            }
                            viewBinding.btnBaichuanUnbind.setClickListenerSafe {
                                UserSession.manager.current()
                                // Same login checks as the bind button. Only the action taken on
                                // success differs.
                                if (AppPrefs.getPref(false, "key_user_wechat_is_login") as Boolean) {
                                    val user = ResourceHelper.cachedUser ?: runCatching {
                                        val userJson = AppPrefs.getPref("", "key_user_data") as String
                                        JsonUtils.getInstance().fromJson(User::class.java, userJson) as User
                                    }.getOrNull()
                                    if (user != null && HttpFacade.currentClient().token.isNotEmpty()) {
                                        val context = fragment.requireContext()
                                        // The unbind call is a GET request. Success handling lives
                                        // in the two `FunctionalAdapter` stages (selectors 21 and
                                        // 22), and failures go through `withErrorHandler`, so
                                        // `subscribe` needs no callbacks.
                                        HttpFacade.getRequest(SuccessResponse::class.java, "/1.0/widget-pyramid/user/taobao/unbind")
                                            .toObservable()
                                            .map(FunctionalAdapter(ResponseMapper(20), 21))
                                            .doOnNext(FunctionalAdapter(ResponseMapper(21), 22))
                                            .withErrorHandler(context)
                                            .subscribe()
                                        // Skips the login toast once the request has been started.
                                        return@setClickListenerSafe
                                    }
                                }
                                ToastUtils.showToast("请先登录")
                            }
                            viewBinding.btnBaichuanSetting.setClickListenerSafe {
                                startTargetActivity(fragment.requireContext(), PyramidSettingActivity::class, null)
                            }
                            viewBinding.btnBaichuanGoods.setClickListenerSafe {
                                val context = fragment.requireContext()
                                // The page address is chosen from the beta flag when the button is
                                // clicked, so it follows the most recent environment switch.
                                ActivityLauncher.openWebViewPage(
                                    context,
                                    if (AppPrefs.isNetworkBetaEnabled()) "https://h5-beta.app.example/618-2023/productDetail"
                                    else "https://h5.app.example/618-2023/productDetail",
                                    false, false, true
                                )
                            }
                        }
                    }
                    // Setup yields `Unit` after all listeners are attached.
                    Unit
                }
            }

            else -> {
                run {
                    // Any index other than 0 expects a file path string. An empty path, such as
                    // the initial value of the shared selected-path reference, makes the call do
                    // nothing.
                    val filePath = params as String
                    if (filePath.isNotEmpty()) {
                        // Without overlay permission, the call only requests it and does not open
                        // the window. The caller has to invoke this again after the permission is
                        // granted.
                        if (!ActivityLauncher.canDrawOverlay(fragment.rootContext)) {
                            ActivityLauncher.requestOverlayPermission(fragment.rootContext)
                        } else {
                            // Opens a video-type window for the path, with the text "Bluetooth
                            // headset connected", 90 as the third argument, and the default gif
                            // window theme.
                            ActivityLauncher.startWidgetFloatingWindow(
                                fragment.rootContext,
                                filePath,
                                "蓝牙耳机已连接",
                                90,
                                0,
                                0,
                                0,
                                0,
                                "window_type_video",
                                null,
                                null,
                                "gif_window_theme_default",
                                null
                            )
                        }
                    }
                    // The path branch also yields `Unit`, whether or not a window was opened.
                    Unit
                }
            }
        }
    }
}
