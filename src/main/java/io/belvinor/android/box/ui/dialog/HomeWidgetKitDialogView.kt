/*
 * A dialog body that offers a widget kit. On creation it tries to preload a reward ad, rounds the
 * background image and paints the bottom bar with a four-colour left-to-right gradient. When a
 * track context exists it also logs a popup view. Tapping the bottom bar hands the host activity
 * and the widget list to WidgetManager.updateWidgets and runs finishListener from its completion
 * callback, while the close icon runs closeClickListener; both listeners default to no-ops, so the
 * host should assign them before showing.
 */
package io.belvinor.android.box.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import ads.reward.RewardAdHelper
import analytics.actions.AnalyticsEvents
import app.widget9.WidgetManager
import io.belvinor.android.box.data.SimpleWidget
import tracking.findTrackContext
import io.belvinor.android.box.R
import app.viewbinding.SharedToolbarBinding
import app.widget.WidgetUtils.findActivity as activity
import app.explore3.ImageHelper.createGradientDrawableWithColors
import app.explore3.setClickListenerSafe
import app.explore3.DeviceUtils

@SuppressLint("ViewConstructor")
class HomeWidgetKitDialogView(context: Context, widgets: List<*>) :
    FrameLayout(context, null, 0) {

    /**
     * View.inflate attaches dialog_widget_kit to this frame and returns this frame, which the
     * binding then wraps.
     */
    private val binding = SharedToolbarBinding.bind(View.inflate(context, R.layout.dialog_widget_kit, this))

    // This layout's views in the shared binding's slots (variant 3).
    private val SharedToolbarBinding.ivBg get() = bgView
    private val SharedToolbarBinding.ivClose get() = thirdView
    private val SharedToolbarBinding.layBottom get() = group
    var closeClickListener: () -> Unit = {}
    var finishListener: () -> Unit = {}

    init {
        // If the context yields no Activity, the non-null cast throws and runCatching swallows it,
        // so the preload is simply skipped.
        runCatching {
            RewardAdHelper.preloadRewardAd(context.activity() as Activity)
        }
        DeviceUtils.setRoundedCorners(binding.ivBg, 24f)
        binding.layBottom.background = createGradientDrawableWithColors(
            Float.MAX_VALUE,
            Float.MAX_VALUE,
            intArrayOf(
                context.getColor(R.color.dialog_widget_grad_1),
                context.getColor(R.color.dialog_widget_grad_2),
                context.getColor(R.color.dialog_widget_grad_3),
                context.getColor(R.color.dialog_widget_grad_4),
            ),
            GradientDrawable.Orientation.LEFT_RIGHT,
            48
        )

        // The nullable cast makes the tap do nothing when no Activity is found. The widget list is
        // cast unchecked, so element types are only checked when updateWidgets reads them.
        binding.layBottom.setClickListenerSafe {
            (context.activity() as Activity?)?.let {
                // The kit's reward flow: the reward ad (the kit's ad scene), then the widgets
                // added, then finishListener (WidgetManager.updateWidgets -> runWidgetDialog).
                @Suppress("UNCHECKED_CAST")
                WidgetManager.updateWidgets(it, widgets as List<SimpleWidget>) {
                    finishListener.invoke()
                }
            }
        }

        binding.ivClose.setClickListenerSafe {
            closeClickListener.invoke()
        }

        // Without a track context no popup-view event is logged.
        context.findTrackContext()?.let { tracker ->
            AnalyticsEvents.trackPopupWindowView(
                1004,
                "热门组件套装一键获取",
                "",
                null,
                "hot_widget_kit",
                null,
                null,
                null,
                null,
                null,
                tracker
            )
        }
    }
}
