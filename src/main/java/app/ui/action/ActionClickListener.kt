/*
 * Routes clicks from several unrelated views through one View.OnClickListener, with the
 * constructor's actionType choosing the handler and target cast to the type that handler expects.
 * Types 0 to 4 cover load-more retry, track selection, highlighting, the album popup and a
 * double-click height animation, and any other value opens the detail screen for an HttpCapture.
 * If actionType and target do not match, the click throws ClassCastException. Types 1 and 3 and
 * the fallback also need a non-null view. The state these handlers change lives on the targets,
 * not on this listener.
 */
package app.ui.action

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckedTextView
import android.widget.CursorAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.module.BaseLoadMoreModule as ReceiverConfig
import app.billing.RunnableTask
import app.explore3.DialogFactory
import app.ui.selector.AppItemAdapter
import app.upload.TrackGroup
import com.google.android.exoplayer2.ui.TrackSelectionView
import com.safedk.android.utils.Logger
import io.belvinor.android.sdk.watcher.core.ValraTixService
import io.belvinor.android.box.R
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture
import io.belvinor.android.sdk.watcher.http.ui.HttpCaptureDetailActivity
import valratix.animation.ValraTixHeightListener
import app.widget.data.CountDownEventDbData
import app.home.MainTabFragment
import highlight.HighlightHelper
import collect.UnitResult
import animator.FloatBoardAnimatorListener
import app.http.model.RequestState as HttpCaptureStatus
import com.zhihu.matisse.internal.ui.widget.AlbumsSpinner as ServiceEventsConfig
import com.chad.library.adapter.base.loadmore.LoadMoreStatus as AppPackageSyncAction
import java.util.ArrayList

/**
 * target stays untyped; each branch of onClick casts it, so one class can serve every target type.
 */
class ActionClickListener(val target: Any?, private val actionType: Int) : View.OnClickListener {

    // 按 actionType 分派点击事件
    override fun onClick(it: View?) {
        when (actionType) {
            0 -> handleReceiverActions(target as ReceiverConfig)
            1 -> handleTabActions(target as TrackSelectionView, it!!)
            2 -> handleCursorAdapterActions()
            3 -> handleService(target as ServiceEventsConfig, it!!)
            4 -> handleActivityActions(target as ValraTixService, it)
            else -> {
                target as HttpCapture
                // Captures still in the Requested state are ignored; a capture in any other status
                // opens its detail screen.
                if (target.status != HttpCaptureStatus.Requested) {
                    val intent = Intent(it!!.context, HttpCaptureDetailActivity::class.java).apply {
                        putExtra("data", target)
                        // FLAG_ACTIVITY_NEW_TASK lets the start succeed from the view's context
                        // even when that context is not an Activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(it.context, intent)
                }
            }
        }

    }

    /**
     * 300ms 内再次点击时测量容器并播放高度动画，否则记录本次点击时间
     * @param activity ValraTixService
     * @param it View?
     */
    private fun handleActivityActions(activity: ValraTixService, it: View?) {
        val mPerClickTime = System.currentTimeMillis()
        // OooOO0o holds the previous click time. With it at 1000 ms, a click at 1250 gives 250 <
        // 300 and animates, while a click at 1400 gives 400 and stores 1400. The time is replaced
        // only in the else branch, so later clicks are still compared with that same stored time.
        if (mPerClickTime - activity.OooOO0o < 300) {
            val container = activity.OooO00o(R.id.layContainer) as ConstraintLayout
            // Measuring with AT_MOST bounds set to the display's width and height updates the
            // container's measured size. The animation below starts from height, the current
            // laid-out value.
            container.measure(
                View.MeasureSpec.makeMeasureSpec(
                    activity.OooO0oO.displayMetrics().widthPixels,
                    View.MeasureSpec.AT_MOST
                ),
                View.MeasureSpec.makeMeasureSpec(
                    activity.OooO0oO.displayMetrics().heightPixels,
                    View.MeasureSpec.AT_MOST
                )
            )

            val container2 = activity.OooO00o(R.id.layContainer) as ConstraintLayout
            val currentHeight = container2.height
            // One 0-to-1 animator drives an update listener and two animator listeners, each built
            // with the starting height and a 1 or 0 argument passed into those classes.
            val valueAnimator = ValueAnimator.ofFloat(0F, 1F)

            val updateHeightListener =
                ValraTixHeightListener(activity, currentHeight, 1)

            val upDownListener =
                FloatBoardAnimatorListener(activity, currentHeight, 0)
            valueAnimator.addUpdateListener(updateHeightListener)
            valueAnimator.addListener(upDownListener)

            val topListener =
                FloatBoardAnimatorListener(activity, currentHeight, 1)
            valueAnimator.addListener(topListener)
            valueAnimator.start()
        } else {
            activity.OooOO0o = mPerClickTime
        }
    }


    /**
     * 按相册数量设置弹窗高度（最多 6 项）并显示
     * @param serviceEvents ServiceEventsConfig
     * @param it View
     */
    private fun handleService(serviceEvents: ServiceEventsConfig, it: View) {
        val itemHeight = it.resources.getDimensionPixelSize(io.belvinor.android.box.R.dimen.album_item_height)
        val popupWindow = serviceEvents.popupWindow as ListPopupWindow
        val adapter = serviceEvents.adapter as CursorAdapter
        // The popup shows at most six rows. For example, 10 albums give 6 × itemHeight, 4 give 4 ×
        // itemHeight, and an empty cursor gives height 0.
        popupWindow.height = if (adapter.count > 6) itemHeight * 6 else itemHeight * adapter.count
        popupWindow.show()
    }


    /**
     * 选择轨道
     * @param track TrackSelectionView
     * @param it View
     */
    private fun handleTabActions(track: TrackSelectionView, it: View) {
        // This map of track group to chosen indices is edited in place. OooO00o() is called at the
        // end of every path.
        val overrides: MutableMap<DialogFactory, MainTabFragment> = track.OooOOO0
        // The clicked view is matched by identity. OooO sets OooOOo to true and OooOO0 sets it to
        // false, and both clear every override.
        if (it == track.OooO) {
            track.OooOOo = true
            overrides.clear()
        } else if (it == track.OooOO0) {
            track.OooOOo = false
            overrides.clear()
        } else {
            track.OooOOo = false
            // Any other view must carry a CountDownEventDbData tag that supplies the group and the
            // clicked index.
            val trackIndices = it.tag as CountDownEventDbData
            val group: TrackGroup = trackIndices.group
            val trackGroup = group.trackGroup
            val overrideIndex = trackIndices.index
            val override = overrides[trackGroup]
            if (override == null) {
                // On a first pick in a group, overrides for other groups are dropped unless
                // OooOOOO is set, so only one group keeps a selection.
                if (!track.OooOOOO && overrides.size > 0) {
                    overrides.clear()
                }
                overrides[trackGroup] = MainTabFragment(trackGroup, UnitResult.singleton(overrideIndex))
            } else {
                val overrideIndices = ArrayList(override.indices)
                val isEnabled = (it as CheckedTextView).isChecked
                val haveSupportedTracks = track.OooOOO
                val isAdaptiveAllowed = haveSupportedTracks && group.adaptive
                // Removing an index is allowed when the group is adaptive and OooOOO is set, or
                // when OooOOOO is set and OooOO0o has more than one entry. For example, with
                // indices [1, 3], a click on checked 3 leaves [1], and a later click on 1 removes
                // the group.
                val isEnabledAllowed = isAdaptiveAllowed || (track.OooOOOO && track.OooOO0o.size > 1)
                if (isEnabled && isEnabledAllowed) {
                    overrideIndices.remove(overrideIndex)
                    if (overrideIndices.isEmpty()) {
                        overrides.remove(trackGroup)
                    } else {
                        overrides[trackGroup] = MainTabFragment(trackGroup, overrideIndices)
                    }
                } else if (!isEnabled) {
                    if (isAdaptiveAllowed) {
                        overrideIndices.add(overrideIndex)
                        overrides[trackGroup] = MainTabFragment(trackGroup, overrideIndices)
                    } else {
                        overrides[trackGroup] = MainTabFragment(trackGroup, UnitResult.singleton(overrideIndex))
                    }
                }
            }
        }

        track.OooO00o()
    }

    /**
     * 已启用时执行高亮
     */
    private fun handleCursorAdapterActions() {
        (target as HighlightHelper).let {
            // Clicks are ignored while the helper is disabled.
            if (it.enabled) {
                it.highlight()
            }
        }
    }


    /**
     * 处理事件（重试）
     * @param receiverconfig ReceiverConfig
     */
    private fun handleReceiverActions(receiverconfig: ReceiverConfig) {
        // The load-more footer's retry click. BRVAH's public loadMoreToLoading does what the
        // renamed internals did: state to Loading, footer item refreshed, load posted.
        val status = receiverconfig.loadMoreStatus
        // Both Fail and Complete lead to the same retry.
        if (status == AppPackageSyncAction.Fail || status == AppPackageSyncAction.Complete) {
            // Clicks in any other load-more state do nothing.
            receiverconfig.loadMoreToLoading()
        }
    }

    companion object {
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            // The log line runs before the null check, so a null intent is logged too and then
            // skipped without starting anything.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

}
