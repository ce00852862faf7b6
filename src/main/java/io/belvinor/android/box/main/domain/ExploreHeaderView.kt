/*
 * Builds an explore header from a binding: it sets rounded backgrounds and click handlers on its
 * entries, and it shows at most one recommended banner. bindBanners chooses that banner from a
 * list. It takes the first pinned banner if that banner's widget is not added. Otherwise it takes
 * a random banner whose widget is known but not added. It then calls bindRecommend, which sends a
 * "card_view" event and loads the banner image and click targets. Both bind methods work on the
 * binding they are passed rather than on the view's own binding field.
 */
package io.belvinor.android.box.main.domain

import app.dispatch.WidgetLambdaDispatcher
import app.dispatch.ActionTask
import analytics.actions.ClickViewAction
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.page.CaseAction
import app.explore3.ActivityLauncher
import app.explore3.findWidgetInfo
import app.explore3.ImageHelper.createRoundedDrawable
import app.explore3.setClickListenerSafe as setOnClickListenerSafe
import app.explore.actions.ExploreActionHandler
import app.explore.actions.ExploreBannerClickListener
import app.home.ExploreBannerHolder
import io.belvinor.android.box.BuildConfig
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreBanner
import app.language.ui.LocaleUtils
import logging.debugLogW
import tracking.findTrackContext
import tracking.DimenUtils.trackEvent
import app.viewbinding.GenshinRoleBinding
import image.loadImage

class ExploreHeaderView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    companion object {
        /**
         * The JvmField annotation exposes this as a plain static field to Java callers.
         * defaultBanner returns this banner outside the Chinese locale.
         */
        @JvmField
        val fallbackBanner: ExploreBanner = ExploreBanner(
            "https://cdn.example/Fl4UWFB5teRynLQ6zLH_iFxx1tKP.png",
            "",
            "",
            "",
            "medium",
            link = "pages/webview/index?url=https%3A%2F%2Fmp.weixin.qq.com%2Fs%2FVUXuXtPAVkR9JcxMt_WH3w",
            button = "enjoy"
        )
    }

    /**
     * This getter runs on every read, so it follows the current locale rather than the locale at
     * construction.
     */
    private val defaultBanner: ExploreBanner
        get() = if (LocaleUtils.isChineseLocale()) ExploreBannerHolder.banner else fallbackBanner

    val banners: ArrayList<ExploreBanner> = ArrayList()
    val binding: GenshinRoleBinding

    init {
        // the header's own views (R.layout.genshin_role is StandbyEditView's edit rows)
        inflate(context, R.layout.explore_header, this)
        // The binding can only bind after inflate has added the child views to this layout.
        binding = GenshinRoleBinding.bind(this)
        binding.run {
            layRecommend.background = createRoundedDrawable(2131100884, radius = 20f)
            layTopContent.layNewTopContent.visibility = View.VISIBLE
            laySearch.background = createRoundedDrawable(2131099919, radius = 20f)
            // setOnClickListenerSafe is the imported setClickListenerSafe under a local alias.
            laySearch.setOnClickListenerSafe(ExploreActionHandler(context, 0))
            layMySubscribeWidget.background = createRoundedDrawable(2131099743, radius = 50f)

            layTopContent.run {
                layWidgetHelperForNew.setOnClickListenerSafe(WidgetLambdaDispatcher(binding, 8))
                layBluetoothHeadset.setOnClickListenerSafe(ExploreActionHandler(context, 1))
                layZenteNix.setOnClickListenerSafe(ExploreActionHandler(context, 2))
                layJoinBeta.setOnClickListenerSafe(CaseAction(20))
                // the wallpaper entry is hidden in Google Play builds
                layWallpaper.isGone = BuildConfig.RELEASE_GOOGLE_PLAY
            }
            layMySubscribeWidget.setOnClickListenerSafe(ExploreActionHandler(context, 3))
        }
    }

    fun bindRecommend(binding: GenshinRoleBinding, recommend: ExploreBanner) {
        debugLogW(null, ActionTask(recommend, 15))
        // The event is sent only when a track context is found. Unlike the grid cells, it passes
        // true and an empty pattern string.
        context.findTrackContext()?.let { trackContext ->
            trackEvent(
                "card_view",
                trackContext,
                ClickViewAction(
                    recommend.widgetType,
                    true,
                    recommend.trackWidgetSizeType(),
                    "",
                    1
                )
            )
        }
        binding.run {
            ivRecommend.loadImage(recommend.imgUrl, CaseAction(19))
            // The image and its container both get listeners, built with the banner and this view
            // in opposite argument order.
            ivRecommend.setOnClickListenerSafe(
                ExploreBannerClickListener(
                    recommend,
                    this@ExploreHeaderView)
            )
            layRecommend.setOnClickListenerSafe(
                ExploreBannerClickListener(
                    this@ExploreHeaderView,
                    recommend)
            )
        }
    }

    fun bindBanners(binding: GenshinRoleBinding, list: List<ExploreBanner>) {
        // An empty list hides the container and returns at once. A non-empty list shows it, though
        // the random branch below can hide it again.
        binding.layRecommend.isVisible = list.isNotEmpty()
        if (list.isEmpty()) return

        binding.run {
            // a pinned banner is shown unless its widget has already been added
            list.find { it.pinned }
                ?.takeIf {
                    // The check uses != true, so a pinned banner whose widget info is null still
                    // counts as not added. Only the first pinned banner is considered.
                    ActivityLauncher.findWidgetInfo(it.widgetType, it.widgetFamily)
                        ?.isAdded() != true
                }
                ?.let {
                    bindRecommend(binding, it)
                    // This return skips the random pick, because the pinned banner has already
                    // been bound.
                    return
                }
            // otherwise pick a random banner whose widget is known but not added yet
            list.filter {
                // Here == false drops banners whose widget info is null. For example, with A
                // (pinned, added), B (not added) and C (unknown), the pool is just [B].
                ActivityLauncher.findWidgetInfo(it.widgetType, it.widgetFamily)?.isAdded() == false
            }.randomOrNull()
                ?.let {
                    bindRecommend(binding,
                        it)
                } ?: run {
                // When no banner qualifies, the container is hidden even though the list was not
                // empty.
                layRecommend.isGone = true
            }
        }
    }
}
