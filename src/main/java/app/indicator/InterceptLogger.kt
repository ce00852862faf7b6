/*
 * A callback over a BooleanRef shared with whoever created it, so both sides see the same
 * intercept flag. The mode fixed at construction decides whether each call reads that flag or
 * writes to it.
 */
package app.indicator

import androidx.core.text.OooO00o_2
import io.belvinor.android.box.main.view.NewExploreLayout
import kotlin.jvm.internal.Ref

// mode 0 返回拦截状态的日志文本，其余 mode 把拦截标记重置为 false
class InterceptLogger(
    val recycler: Ref.BooleanRef,
    private val mode: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                NewExploreLayout.swipeableFlag
                OooO00o_2.OooO0oO("SwipeableRecyclerView->intercept=", recycler.element)
            }
            1 -> {
                // The write lands in the shared ref, so the creator sees false at once; mode 1 and
                // every other nonzero mode do the same thing.
                recycler.element = false
                Unit
            }
            else -> {
                recycler.element = false
                Unit
            }
        }
    }
}
