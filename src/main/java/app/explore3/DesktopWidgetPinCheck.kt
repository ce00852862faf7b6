/*
 * Decides, after a widget pin request, whether to report success or failure through the caller's
 * callbacks. In silent mode it succeeds at once and shows the add-widget guide. When either
 * MemoryInfoKind check passes, it waits one second and succeeds. Otherwise it polls a
 * WallpaperStateFlow built from the same arguments. Every path except the silent one suspends, so
 * check must be called from a coroutine.
 */
package app.explore3

import android.content.Context
import ads.reward.ConfigureRequestAction
import app.page.AdLogMessageSupplier
import app.ui.helpers2.DialogHelper
import app.widget9.BaseWidget
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import device.MemoryInfoKind
import kotlinx.coroutines.delay
import toast.ToastUtils
import tracking.DimenUtils

private class DesktopWidgetPinCheck(
    val widgetId: Int?,
    val context: Context,
    val widgetInfo: BaseWidget<*>?,
    val data: ExploreItemData<*>,
    val forceCheck: Boolean,
    val checkRequirement: () -> Boolean,
    val isReady: Boolean,
    val showToast: Boolean,
    val onSuccess: () -> Unit,
    val onFailure: () -> Unit,
    val silent: Boolean,
) {
    suspend fun check() {
        if (silent) {
            onSuccess.invoke()
            DialogHelper.showAddWidgetGuide(context)
            return
        }
        // Polling happens only when both MemoryInfoKind checks return false.
        if (!MemoryInfoKind.isBackgroundStartFree() && !MemoryInfoKind.isPinResultUnavailable()) {
            val checkPinWidget = WallpaperStateFlow(
                widgetId = widgetId,
                context = context,
                widgetInfo = widgetInfo,
                data = data,
                forceCheck = forceCheck,
                checkRequirement = checkRequirement,
                isReady = isReady,
                showToast = showToast
            )
            // 3 秒后检测一下
            delay(3000)
            // Polls are three seconds apart, so failure is declared about nine seconds after the
            // call. A true result returns without invoking onSuccess or onFailure here.
            if (checkPinWidget.invoke()) {
                return
            }
            // 再3秒检测一下
            delay(3000)
            if (checkPinWidget.invoke()) {
                return
            }
            // 再3秒检测一下
            delay(3000)
            if (checkPinWidget.invoke()) {
                return
            }
            // 添加失败，按需弹窗并提示用户
            if (showToast) {
                DialogFactory.showAddFailedDialog(context, data.widgetFamily, AdLogMessageSupplier(4))
                ToastUtils.show(context.getString(R.string.add_widget_fail))
            }
            // onFailure runs whether or not the dialog and toast were shown. The fail event is
            // tracked only when getTracker returns a tracker.
            onFailure.invoke()
            DimenUtils.getTracker(context)?.let {
                val widgetType = data.widgetType
                val sizeType = data.trackWidgetSizeType()
                DimenUtils.trackEvent(
                    eventName = "add_to_desktop_click_fail",
                    trackable = it,
                    configure = ConfigureRequestAction(widgetType, sizeType, 9)
                )
            }
        } else {
            // 等待 1 秒后直接回调成功
            delay(1000)
            onSuccess.invoke()
        }
    }
}
