/*
 * Loading view shown while a widget is being added. Its init block inflates and styles the layout
 * and shows a label ending in the current progress percentage. It then starts LoadingProgressJob
 * in a main-thread MainScope and a LoadingCountDownTimer, gives both this view, and reports a page
 * event. Detaching from the window cancels both, and since they are started only in init, a
 * reattached view does not restart them.
 */
package io.belvinor.android.box.ui.dialog

import textclick.TextClicks

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import io.belvinor.android.box.data.ExploreItemData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import databinding.WidgetAddLoadingBinding

import tracking.trackPage

import analytics.reportWidgetEvent

import dialogs.DefaultCancelListener
import dialogs.DefaultCompleteListener
import dialogs.LoadingCountDownTimer
import dialogs.LoadingProgressJob
import dialogs.ModuleNameClickAction
import dialogs.ProgressLayoutClickAction

import uikit.Drawables
import uikit.ViewUtils

class WidgetAddLoadingDialogView(
    data: ExploreItemData<*>,
    context: Context
) : LinearLayout(context, null, 0) {

    var progress = 0
    val scope: CoroutineScope?
    var timer: LoadingCountDownTimer? = null

    /**
     * These defaults stay in place until the owner assigns its own listeners.
     */
    var onCompleteListener: () -> Unit = DefaultCompleteListener

    var onCancelListener: () -> Unit = DefaultCancelListener

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL

        View.inflate(context, 2131558679, this)
        val binding = WidgetAddLoadingBinding.bind(this)

        background = Drawables.roundRect(2131100821, 20f)

        binding.progressBarLayout.background =
            Drawables.gradient(
                Float.MAX_VALUE,
                Float.MAX_VALUE,
                2131099752,
                2131099906,
                GradientDrawable.Orientation.RIGHT_LEFT
            )

        TextClicks.setClick(binding.tvModuleName, ModuleNameClickAction(context))
        // The label is built once here, so with progress at 0 it reads the string followed by 0%.
        binding.progressBar.text = "${context.getString(2131886802)}$progress%"
        scope = MainScope()
        scope?.launch(block = LoadingProgressJob(context, this, null))
        timer = LoadingCountDownTimer(this, binding, context)
        timer?.start()
        ViewUtils.onClick(binding.progressBarLayout, ProgressLayoutClickAction(context, this, binding))

        // When trackPage returns null no event is sent; the names are read from the views as
        // inflated, since nothing here sets them.
        context.trackPage()?.reportWidgetEvent(
            moduleName = binding.tvModuleName.text.toString(),
            widgetName = binding.tvWidgetName.text.toString(),
            from = WIDGET_FROM
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope?.cancel()
        timer?.cancel()
        // The field is cleared after cancelling, so a later detach finds no timer to cancel again.
        timer = null
    }

    companion object {
        const val WIDGET_FROM = "widget_add_loading"
    }
}
