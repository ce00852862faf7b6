package io.sentry.okhttp

import android.app.Activity
import android.provider.Settings
import app.explore3.ActivityLauncher
import app.explore3.DialogFactory
import app.settings.AdvancedSettingsFragment
import app.videotrim.ui.VideoTrimFragment
import app.viewbinding.MainSettingsBinding
import app.viewbinding.PagerWithIndicatorBinding
import io.belvinor.android.box.databinding.FragmentAdvancedSettingBinding
import app.widget.settings.WidgetEditFragment
import io.belvinor.android.box.data.HomeOperateDialogInfo
import io.belvinor.android.box.ui.dialog.HomeOperateDialogView
import material.search.MaterialSearchFragment
import toast.ToastUtils
import java.util.concurrent.Callable

/**
 * One Runnable class standing in for many two-argument lambdas (R8 merged them under this
 * package); kind selects the lambda, and first and second are cast to the types that lambda
 * captured. A kind with the wrong argument types throws ClassCastException when run.
 */
class OooO00o_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            // Runs the submitted task on the executor's thread (second is the caller's handler).
            16 -> {
                val task = first as Callable<*>
                task.call()
            }
            // Shows the chosen home operate dialog, unless the activity is already finishing.
            18 -> {
                val activity = first as Activity
                val info = second as HomeOperateDialogInfo
                if (!activity.isFinishing) {
                    val view = HomeOperateDialogView(activity, null, 0)
                    view.bind(info)
                    val dialog = DialogFactory.createDialog(activity, view)
                    view.dismissAction = { dialog.dismiss() }
                    view.closeClickListener = { dialog.dismiss() }
                    view.confirmClickListener = {
                        dialog.dismiss()
                        ActivityLauncher.openLink(activity, info.landingPage?.link)
                    }
                }
            }
            // The overlay permission reads stale right after returning from the system page, so
            // the switch is synced after a delay.
            20 -> {
                val fragment = first as AdvancedSettingsFragment
                val binding = second as FragmentAdvancedSettingBinding
                binding.switchPrivacy.setOpened(Settings.canDrawOverlays(fragment.rootContext))
            }
            // Reports the photo save result on the UI thread (first is the camera fragment).
            22 -> {
                val success = second as Boolean
                ToastUtils.show(if (success) "保存成功" else "保存失败")
            }
            // Once laid out, the 2x2 preview takes the height of the 4x2 one and is made square.
            23 -> {
                val binding = first as MainSettingsBinding
                second as WidgetEditFragment
                val size = binding.badgeView.height
                val params = binding.iconView.layoutParams
                params.width = size
                params.height = size
                binding.iconView.layoutParams = params
            }
            // Search results start on the first page.
            25 -> {
                val binding = first as PagerWithIndicatorBinding
                second as MaterialSearchFragment
                binding.pager.setCurrentItem(0, false)
            }
            // The trimmed result goes to the fragment, the trimmer's listener, on the UI thread.
            28 -> {
                val fragment = first as VideoTrimFragment
                val list = second as List<*>
                fragment.invoke(list)
            }
            // No caller builds any other kind.
            else -> {}
        }
    }
}
