/*
 * Dispatches one numbered action. Each instance holds a context and a fixed action id, and
 * invoking it runs the branch for that id with an optional argument. Branches either start
 * screens, settings pages or popups and show toasts, or they configure an object the caller passes
 * in: an OkHttp client builder, a Glide request, a span text builder or a loading view. Each such
 * branch casts the argument to the type it expects. Most branches return Unit, and the two
 * client-builder branches return the builder. Span branches attach new handler instances with
 * other ids as click listeners, so tapping a link re-enters this dispatch.
 */
package app.explore.actions

import analytics.actions.TrackingAction
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import com.iwdael.loading.LoadingView
import com.safedk.android.utils.Logger
import common.ResourceHelper
import config.LogConfig
import app.language.ui.UiHelpers
import io.belvinor.android.box.R
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.ExploreItemConfig
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.ui.MaterialSearchActivity
import io.belvinor.android.box.ui.birth.BirthAnimationActivity
import app.explore3.ActivityLauncher

import app.http.interceptor.ConfigKeys
import app.home.MineFragment
import app.network.TrafficLimitInterceptor
import app.net.headers.DevicePropertiesInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.explore3.ActivityLauncher as PermissionSettings
import app.explore3.AppPrefs
import app.text.span.SpanItem
import app.text.span.SpanTextBuilder
import starter.AppLauncher
import app.permission2.Permission
import toolkit.ScreenMetrics
import toast.ToastUtils
import app.transform.glide.RoundedCornersTransform
import utils.DimenUtils
import app.links.WebUrls

/**
 * actionId picks the branch in invoke and is fixed at construction, so a caller that needs another
 * action builds a new instance, as the span branches do.
 */
class ExploreActionHandler(private val context: Context, private val actionId: Int) : Function1<Any?, Any?> {
    /**
     * value is only read by branches that cast it. A cast throws if the argument is null or of
     * another type, for example a String passed to action 4.
     */
    override fun invoke(value: Any?): Any? {
        return when (actionId) {
            0 -> {
                // Starts the search screen with no extras.
                ActivityLauncher.start(context, MaterialSearchActivity::class, null)
                Unit
            }

            1 -> {
                // Looks up the bluetooth item in the shared holder. When it is absent, a default
                // item with the same type and size keys is built inline, so the page opens either
                // way.
                val data = ExploreDataHolder.getInstance().findItem("bluetooth", "small", "")
                ActivityLauncher.openExploreItem(
                    context,
                    data ?: ExploreItemData<Nothing>(
                        "",
                        "",
                        "耳机弹窗",
                        "bluetooth",
                        "small",
                        ExploreItemConfig(
                            "耳机弹窗",
                            "http://cdn.example/ipic/2022-04-15-ill_widget_photo_preview.png",
                            true
                        )
                    ),
                    ""
                )
                // The click is tracked only when a tracking page is found for this context.
                // Otherwise the navigation still happens, with no event.
                val page = analytics.DimenUtils.findTrackPage(context)
                if (page != null) {
                    analytics.DimenUtils.trackEvent(
                        "explore_header_btn_click",
                        page,
                        TrackingAction("bluetoothHeadset", 7)
                    )
                }
                Unit
            }

            2 -> {
                // Passes a single extra keyed home_main_tab_type. Branch 9 starts the same
                // activity without any extras.
                val bundle = bundleOf(Pair("home_main_tab_type", "home_main_tab_type_dynamic_island"))
                ActivityLauncher.start(context, AgreementActivity::class, bundle)
                val page = analytics.DimenUtils.findTrackPage(context)
                if (page != null) {
                    analytics.DimenUtils.trackEvent(
                        "explore_header_btn_click",
                        page,
                        TrackingAction("zenteNix", 7)
                    )
                }
                Unit
            }

            3 -> {
                // The same intent is handed to the helper in three argument positions, together
                // with a bundle that carries the MineFragment class under fragment_hub.
                val intent = Intent(context, FragHubActivity::class.java)
                UiHelpers.startWithExtras(
                    intent,
                    bundleOf(Pair("fragment_hub", MineFragment::class.java)),
                    intent,
                    context,
                    intent
                )
                Unit
            }

            4 -> {
                // The debug interceptor from ConfigKeys and network logging are added only in
                // debuggable builds or when logging is enabled. The traffic-limit interceptor is
                // added in every case, after the debug one. The same builder is returned so the
                // caller can keep building.
                val builder = value as OkHttpClient.Builder
                if (ScreenMetrics.isDebuggable() || LogConfig.ENABLED) {
                    builder.addInterceptor(ConfigKeys.primaryKey.value as Interceptor)
                    builder.addNetworkInterceptor(HttpLoggingInterceptor())
                }
                builder.addInterceptor(TrafficLimitInterceptor(context))
                builder
            }

            5 -> {
                // Unlike branch 4, the traffic-limit and device-properties interceptors come first here, so
                // application-level logging sees requests after they have passed through both.
                val builder = value as OkHttpClient.Builder
                builder.addInterceptor(TrafficLimitInterceptor(context))
                builder.addInterceptor(DevicePropertiesInterceptor())
                if (ScreenMetrics.isDebuggable() || LogConfig.ENABLED) {
                    builder.addInterceptor(ConfigKeys.primaryKey.value as Interceptor)
                    builder.addNetworkInterceptor(HttpLoggingInterceptor())
                }
                builder
            }

            6 -> {
                // The argument is the popup target and is passed on unchanged. Branch 7 differs
                // only in using a fixed title instead of the localized string.
                val target = value as String
                val title = context.getString(R.string.explore_header_popup_preview)
                ActivityLauncher.showStatusBar(
                    context,
                    null,
                    title,
                    100,
                    0,
                    0,
                    0,
                    100,
                    "window_type_gif",
                    null,
                    null,
                    target,
                    null,
                    0,
                    null,
                    23353
                )
                Unit
            }

            7 -> {
                val target = value as String
                ActivityLauncher.showStatusBar(
                    context,
                    null,
                    "弹窗预览",
                    100,
                    0,
                    0,
                    0,
                    100,
                    "window_type_gif",
                    null,
                    null,
                    target,
                    null,
                    0,
                    null,
                    23353
                )
                Unit
            }

            8 -> {
                ActivityLauncher.start(context, BirthAnimationActivity::class, null)
                Unit
            }

            9 -> {
                ActivityLauncher.start(context, AgreementActivity::class, null)
                Unit
            }

            10 -> {
                // Asks the system to enable Bluetooth only when the permission result is granted.
                // A denied result does nothing and still returns Unit.
                if ((value as Permission).granted) {
                    safeStartActivity(
                        context,
                        Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
                    )
                }
                Unit
            }

            11 -> {
                val options = value as RequestBuilder<*>
                // Applies settings to the passed Glide request: full source size, center crop, a
                // placeholder, and corners rounded with a 15 dp radius converted to pixels for
                // this context.
                options.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                options.centerCrop()
                options.placeholder(2131233371)
                options.transform(RoundedCornersTransform(DimenUtils.dp2px(context, 15).toFloat()))
                Unit
            }

            12 -> {
                // Builds plain lead-in text, then a phrase tinted with the primary color, then a
                // plain tail. The tinted item is appended to spans directly so its color can be
                // set before it is added.
                val builder = value as SpanTextBuilder
                builder.addSpan(context.getString(R.string.got_it_all_the_time), null)
                val allTheTime = context.getString(R.string.all_the_time)
                val item = SpanItem(allTheTime)
                item.backgroundColor = context.getColor(R.color.primary)
                builder.spans.add(item)
                val tail = context.getString(2131886745)
                builder.addSpan(tail, null)
                Unit
            }

            13 -> {
                // Opens the app settings screen. Branch 15 does the same.
                PermissionSettings.openAppSettings(context)
                Unit
            }

            14 -> {
                // Opens the background settings screen, as branch 16 also does.
                ActivityLauncher.openBackgroundSettings(context)
                Unit
            }

            15 -> {
                PermissionSettings.openAppSettings(context)
                Unit
            }

            16 -> {
                ActivityLauncher.openBackgroundSettings(context)
                Unit
            }

            17 -> {
                ToastUtils.show(context.getString(R.string.detach_view_failed))
                Unit
            }

            18 -> {
                ToastUtils.show(context.getString(R.string.detach_view_failed))
                Unit
            }

            19 -> {
                // Opens the import guide.
                ActivityLauncher.openImportGuide(context)
                Unit
            }

            20 -> {
                // Opens the contribute agreement page. This branch is also the click target of the
                // label built in branch 21.
                ActivityLauncher.openWebPage(
                    context,
                    WebUrls.CONTRIBUTE_AGREEMENT_URL,
                    false,
                    false,
                    false,
                    510
                )
                Unit
            }

            21 -> {
                // The tinted label gets a new handler with action 20 as its click listener, so
                // tapping it opens the contribute agreement page.
                val builder = value as SpanTextBuilder
                builder.addSpan(context.getString(R.string.allow_share_to_audio_photo), null)
                val linkedLabel = context.getString(R.string.allow_share_to_audio_photo_this_rule)
                val item = SpanItem(linkedLabel)
                item.backgroundColor = context.getColor(R.color.primary)
                item.clickListener = ExploreActionHandler(context, 20)
                builder.spans.add(item)
                Unit
            }

            22 -> {
                val builder = value as SpanTextBuilder
                // Two link items follow the lead-in text. The first clicks through to action 24
                // and the second to action 23. A plain note is appended last.
                builder.addSpan("更多水印？ 可使用下方网站自行查找\n", null)
                val logosItem = SpanItem("🔗 https://logos-download.com/\n")
                logosItem.backgroundColor = context.getColor(2131099742)
                logosItem.clickListener = ExploreActionHandler(context, 24)
                val spans = builder.spans
                spans.add(logosItem)
                val vectorItem = SpanItem("🔗 https://vectorwiki.com/\n")
                vectorItem.backgroundColor = context.getColor(2131099742)
                vectorItem.clickListener = ExploreActionHandler(context, 23)
                spans.add(vectorItem)
                builder.addSpan("（仅支持英文搜索）", null)
                Unit
            }

            23 -> {
                ActivityLauncher.openBrowser(context, "https://vectorwiki.com/")
                Unit
            }

            24 -> {
                // Opens the browser on the site's search with a fixed query. Branch 23 opens a
                // site root with no query.
                ActivityLauncher.openBrowser(context, "https://logos-download.com/?s=leica")
                Unit
            }

            25 -> {
                // Opens the payment agreement page. Branch 26 uses it as the click target.
                ActivityLauncher.openWebPage(
                    context,
                    WebUrls.PAYMENT_AGREEMENT_URL,
                    false,
                    false,
                    false,
                    510
                )
                Unit
            }

            26 -> {
                val builder = value as SpanTextBuilder
                // Tapping the tinted agreement title runs action 25.
                builder.addSpan("同意", null)
                val item = SpanItem("《会员付费协议》")
                item.backgroundColor = ResourceHelper.getColor(context, 2131100036)
                item.clickListener = ExploreActionHandler(context, 25)
                builder.spans.add(item)
                Unit
            }

            27 -> {
                ToastUtils.showError(context.getString(2131888171))
                Unit
            }

            28 -> {
                (value as LoadingView).setIndicatorColor(context.getColor(R.color.warm_white))
                Unit
            }

            else -> {
                // Any id not matched above, including negative ids and ids past 28, falls through
                // to the granted callback.
                AppLauncher.onGranted(context)
                Unit
            }
        }
    }

    companion object {
        /**
         * Logs the call, then starts the given intent from the context. A null intent returns
         * early and nothing is started.
         */
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
