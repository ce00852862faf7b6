/*
 * Sets a dialog icon's maximum height from screen size, run as a Runnable. The three Any?
 * arguments are cast to a dialog binding, a view and a context, and a value of any other type
 * fails with an exception.
 */
package androidx.room

import app.viewability.ScreenMetrics

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import io.belvinor.android.box.ui.dialog.HomeOperateDialogView

import app.viewbinding.DialogLayoutBinding

import app.common2.DimenUtils

class MultiTaskRunnable(val firstArg: Any?, val thirdArg: Any?, val taskKind: Int, val secondArg: Any?): Runnable {

    override fun run() {
        // Every taskKind value goes to the else branch.
        when (taskKind) {
            else -> {

                val binding = firstArg as DialogLayoutBinding
                val view: View = thirdArg as HomeOperateDialogView
                val context = secondArg as Context
                val imageView = binding.iconView as ImageView
                val screenWidth = ScreenMetrics.screenWidth()
                // Example: a 1080 px width and a 150 px margin give (1080 - 150) * 1.2 = 1116.
                val widthLimit = ((screenWidth - DimenUtils.dpToPx(view.context, 50)) * 1.2).toInt()
                // These are laid-out heights, so a view that has not been measured yet counts as
                // zero.
                val availableHeight = ScreenMetrics.screenHeight() - binding.headerView.height - binding.contentView.height -
                    (binding.titleText as TextView).height
                val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                // The status bar height is subtracted only if the platform resource is found.
                val heightBelowStatusBar = availableHeight - (if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0)
                // The smaller of the two limits is used.
                imageView.maxHeight = Math.min(widthLimit, (heightBelowStatusBar - DimenUtils.dpToPx(view.context, 236)).toInt())
            }
        }
    }
}
