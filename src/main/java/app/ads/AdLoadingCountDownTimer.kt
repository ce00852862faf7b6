/*
 * Drives one of two unrelated animations, chosen by which constructor built the timer. In dialog
 * mode it runs 5 seconds and raises the loading dialog's progress by 1 per tick, showing it as a
 * percent label. In image mode it runs 300 seconds at 20 ms ticks and slides three images down by
 * an offset held in a FloatRef that the caller shares. onTick uses dialog mode whenever dialogView
 * is set and falls back to image mode only when it is null. onFinish acts only in dialog mode.
 */
package app.ads

import android.content.Context
import android.graphics.Rect
import android.os.CountDownTimer
import app.viewbinding.ViewLoadingBinding
import app.viewbinding.FragmentSmokingBinding
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.dialog.WidgetAddSubmitAdLoadingDialogView
import kotlin.jvm.internal.Ref
import app.smoking.SmokingFragment

class AdLoadingCountDownTimer : CountDownTimer {

    /**
     * With a 50 ms interval this gives roughly 100 ticks over 5000 ms, so progress nears 100
     * before onFinish pins it there. Only this constructor sets context, which the label code
     * dereferences with !!.
     */
    constructor(
        dialogView: WidgetAddSubmitAdLoadingDialogView,
        binding: ViewLoadingBinding,
        context: Context,
        countDownInterval: Long
    ) : super(5000L, countDownInterval) {
        this.dialogView = dialogView
        this.binding = binding
        this.context = context
    }

    /**
     * offsetY is a shared reference, so the offset built up here stays visible to the caller and
     * keeps its value across timers.
     */
    constructor(
        uiHelper: SmokingFragment, offsetY: Ref.FloatRef, gifBinding: FragmentSmokingBinding
    ) : super(300000L, 20) {
        this.uiHelper = uiHelper
        this.offsetY = offsetY
        this.gifBinding = gifBinding
    }

    private var dialogView: WidgetAddSubmitAdLoadingDialogView? = null
    private var binding: ViewLoadingBinding? = null
    private var context: Context? = null

    private var uiHelper: SmokingFragment? = null
    private var offsetY: Ref.FloatRef? = null
    private var gifBinding: FragmentSmokingBinding? = null

    override fun onTick(millisUntilFinished: Long) {
        dialogView?.also { dialogView ->
            dialogView.progress += 1
            binding?.also { binding ->
                binding.tvProgress.text =
                    context!!.getString(R.string.explore_widget_submit_ad_loading_tip_four) + " " + dialogView.progress + "%"
            }
        } ?: run {
            uiHelper?.also { uiHelper ->
                gifBinding?.also { gifBinding ->
                    val offsetY = offsetY!!
                    // A step of height / 300000 * 20 crosses the full height in 300000 ms at
                    // speedFactor 1. For example, a height of 1500 moves 0.1 px per tick, and a
                    // speedFactor of 2 doubles that.
                    val deltaY = uiHelper.height.toFloat() / 300000L * 20 * uiHelper.speedFactor
                    offsetY.element += deltaY
                    // Once the offset reaches the height, the images stop moving, but the offset
                    // keeps growing until the timer ends.
                    if (!(uiHelper.height <= offsetY.element)) {
                        // 下移图片并裁剪第一张图片的显示区域
                        gifBinding.imageOne.translationY = offsetY.element
                        gifBinding.imageThree.translationY = offsetY.element
                        gifBinding.imageFour.translationY = offsetY.element
                        // Only the top (height - offset) pixels of imageOne stay visible. For
                        // example, a height of 1500 and an offset of 300 leave 1200 px showing.
                        gifBinding.imageOne.clipBounds = Rect(
                            0,
                            0,
                            gifBinding.imageOne.width,
                            (uiHelper.height.toInt() - offsetY.element).toInt()
                        )
                    }
                }
            }
        }
    }

    /**
     * In image mode nothing happens at the end, and the images stay where the last tick left them.
     */
    override fun onFinish() {
        dialogView?.also { dialogView ->
            dialogView.progress = 100
            binding?.also { binding ->
                binding.tvProgress.text =
                    context!!.getString(R.string.explore_widget_submit_ad_loading_tip_four) + " " + dialogView.progress + "%"
            }
        }
    }
}
