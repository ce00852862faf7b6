package app.language.ui

import android.content.ContextWrapper
import androidx.compose.foundation.ScrollState
import app.widget.data.CountDownWidgetDbData
import app.widget2.StandbyWidgetProvider
import io.belvinor.android.box.base.BaseActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.dropWhile

class SwitchFlow(
    private val mode: Int,
    private val upstream: Any,
    private val argument: Any?
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                // Locale filter: upstream flow, context wrapper
                (upstream as Flow<Any?>).collect(
                    DispatchingCollector(0, collector, argument as ContextWrapper)
                )
            }
            1 -> {
                // Locale filter: upstream flow, base activity
                (upstream as Flow<Any?>).collect(
                    DispatchingCollector(1, collector, argument as BaseActivity)
                )
            }
            2 -> {
                // Date formatter: upstream flow, widget provider
                (upstream as Flow<Any?>).collect(
                    DispatchingCollector(2, collector, argument as StandbyWidgetProvider)
                )
            }
            3 -> {
                // Event mapper: upstream flow, widget data
                (upstream as Flow<Any?>).collect(
                    DispatchingCollector(3, collector, argument as CountDownWidgetDbData)
                )
            }
            // SwitchFlow mode 4 maps to collector mode 5, not 4; the numbers differ between the
            // two classes.
            4 -> {
                // Scroll tracker: scrollState, upstream flow
                (upstream as Flow<Any?>).collect(
                    DispatchingCollector(5, collector, argument as ScrollState)
                )
            }
            5 -> {
                // kotlinx's dropWhile: values are dropped while the predicate holds, then every
                // value passes
                (upstream as Flow<Any?>).dropWhile(argument as suspend (Any?) -> Boolean).collect(collector)
            }
            else -> {
                // Combines the upstream flows with the binding's transform (kotlinx's
                // combineTransform over the latest value of each)
                val flows = upstream as Array<Flow<Any?>>
                // argument is the caller's transform (kotlinx's inner lambda only forwards to it)
                val transform = argument as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
                combineTransform(*flows, transform = transform).collect(collector)
            }
        }
    }
}
