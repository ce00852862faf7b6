/*
 * Holds several Compose content lambdas in one callable type, picked by kind. Each takes a
 * receiver or slot value, the Composer and an Int of change flags as its three arguments. payload
 * and content carry the captured values for the chosen kind and are cast on every call, so a wrong
 * pairing fails with ClassCastException. Each branch first decides whether it may skip: it widens
 * the flags from what the composer reports as changed, then either runs its body between trace
 * markers or calls skipToGroupEnd. The bodies draw a text placeholder, a pay wall state view, or
 * widget setting sections built from shared setting composables.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.box.compose

import androidx.appcompat.view.menu.OooO00o_2
import androidx.compose.foundation.layout.ColumnScope
import app.box.compose.placeholderText as Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import countdown.ui.CountDownWidgetContent
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.standby.StandbyId
import app.explore.viewmodel.ErrorState
import app.explore.viewmodel.IdleState
import app.explore.viewmodel.StateMarker
import app.explore.viewmodel.SuccessState
import app.box.compose.payWallErrorOn as PayWallError
import app.box.compose.payWallLoadingOn as PayWallLoading
import app.box.compose.settingSectionOn as SettingContainer
import app.box.compose.widgetBackgroundSelectorOn as widgetBackgroundSelector
import app.box.compose.widgetDescriptionOn as widgetDescription
import app.box.compose.widgetForegroundSelectorOn as widgetForegroundSelector
import standby.StandbyCompositionLocals
import app.action.IndexedUnitTask
import app.widget3.WidgetViewModel

/**
 * kind selects the lambda body, and payload and content mean different things for each kind, as
 * the comments in each branch state. Any kind other than 0 to 4 runs the last branch.
 */
class WidgetComposables(
    val kind: Int,
    val payload: Any?,
    val content: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * p1 is the lambda's own argument, p2 the Composer and p3 the change flags. Every branch
     * returns Unit after emitting into the composer.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // WithdrawTextField decoration box: shows the placeholder while the input is empty.
                // payload = input String, content = placeholder String.
                val innerTextField = p1 as Function2<*, *, *>
                val composer0 = p2 as Composer
                var flags = (p3 as Number).toInt()
                // When flags has neither bit of 6 set, the composer is asked whether
                // innerTextField is a new instance, adding 4 if so and 2 if not. For example,
                // flags 16 with an unchanged field becomes 18.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer0.changedInstance(innerTextField)) 4 else 2
                }
                // The body runs unless the masked flags equal 18 and the composer is skipping.
                // Continuing the example, 18 and 19 is 18, so a skipping composer jumps to the
                // group end. Flags 20 masks to 16, so the body runs.
                if ((flags and 19) != 18 || !composer0.skipping) {
                    if (isTraceInProgress()) {
                        // Opens a trace section only while tracing is active. Whether it is closed
                        // depends on the invokeAndCheckTracing result below.
                        traceEventStart(-1113193587, flags, -1, "io.belvinor.android.box.pyramid.WithdrawTextField.<anonymous>.<anonymous> (PyramidWithdrawActivity.kt:400)")
                    }
                    // The placeholder is conditional, so it sits in its own replaceable group that
                    // opens and closes on every pass, whether or not Text is emitted.
                    composer0.startReplaceableGroup(-1398884259)
                    val input = payload as String
                    val placeholder = content as String
                    // Only an empty input shows the placeholder; any character, even a space,
                    // hides it.
                    if (input.length == 0) {
                        Text(
                            text = placeholder,
                            fontSize = 16.sp,
                            colorRes = R.color.C_BEE5FF,
                            composer = composer0,
                            changed = 3072,
                            changedEx = 131058
                        )
                    }
                    composer0.endReplaceableGroup()
                    // innerTextField is passed with its change bits, flags and 14; flags 18, for
                    // example, passes 2. The Boolean result decides whether the trace section is
                    // closed.
                    if (OooO00o_2.invokeAndCheckTracing(composer0, flags and 14, innerTextField)) {
                        traceEventEnd()
                    }
                } else {
                    composer0.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // ProductWall: loading view, error view with retry, or the content for the loaded state.
                // payload = retry callback, content = loaded-state content.
                val state = p1 as StateMarker
                val composer0 = p2 as Composer
                var flags = (p3 as Number).toInt()
                val onRetry = payload as Function0<*>
                if ((flags and 6) == 0) {
                    // Bit 8 decides how the state is compared. When it is clear, changed compares
                    // by equality; when it is set, changedInstance compares identity. Either way 4
                    // or 2 is added as in kind 0.
                    flags = flags or if (if ((flags and 8) == 0) composer0.changed(state) else composer0.changedInstance(state)) 4 else 2
                }
                if ((flags and 19) != 18 || !composer0.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2039484950, flags, -1, "io.belvinor.android.box.ui.vip.ui.widget.ProductWall.<anonymous>.<anonymous> (PayWallSheet.kt:70)")
                    }
                    // Each state type opens its own group with a distinct key, so switching
                    // between loading, error and loaded content replaces the previous branch's
                    // content.
                    when (state) {
                        is IdleState -> {
                            composer0.startReplaceableGroup(-1911597639)
                            PayWallLoading(0, 1, composer0, null)
                            composer0.endReplaceableGroup()
                        }
                        is ErrorState -> {
                            composer0.startReplaceableGroup(-1911497013)
                            val message = state.reason
                            // Remembers the retry action until the callback changes.
                            composer0.startReplaceableGroup(1046719243)
                            val changed = composer0.changed(onRetry)
                            var remembered = composer0.rememberedValue()
                            // A new IndexedUnitTask wraps onRetry only when onRetry has changed or
                            // nothing is remembered yet. While the callback stays the same, one
                            // retry object is reused across recompositions.
                            if (changed || remembered === Composer.Empty) {
                                remembered = IndexedUnitTask(onRetry, 20)
                                composer0.updateRememberedValue(remembered)
                            }
                            val retry = remembered as Function0<*>
                            composer0.endReplaceableGroup()
                            PayWallError(null, message, retry, composer0, 0, 1)
                            composer0.endReplaceableGroup()
                        }
                        is SuccessState -> {
                            composer0.startReplaceableGroup(-1911321925)
                            (content as Function3<Any?, Any?, Any?, Any?>).invoke(state, composer0, 0)
                            composer0.endReplaceableGroup()
                        }
                        else -> {
                            composer0.startReplaceableGroup(1046712709)
                            composer0.endReplaceableGroup()
                            // The group is closed before throwing, so start and end calls stay
                            // paired if an unknown StateMarker subtype arrives.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer0.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // CountDownWidgetSetting: foreground/background selectors outside standby, then the time section.
                // payload = widget view model, content = callback for the time section content.
                val columnScope = p1 as ColumnScope
                val composer0 = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Flags are not widened here. The body is skipped only when flags and 17 equals 16
                // and the composer is skipping: flags 16 can skip, while flags 0 or 17 always run.
                if ((flags and 17) != 16 || !composer0.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(1888064933, flags, -1, "io.belvinor.android.box.ui.countdown.CountDownWidgetSetting.<anonymous> (CountDown.kt:118)")
                    }
                    // The selectors are drawn only when no standby id is provided; inside standby
                    // only the time section shows.
                    val host = composer0.consume(StandbyCompositionLocals.standbyLocal) as StandbyId?
                    composer0.startReplaceableGroup(836871542)
                    if (host == null) {
                        widgetForegroundSelector(null, payload as WidgetViewModel, 0, composer0, 0)
                        widgetBackgroundSelector(null, payload as WidgetViewModel, null, composer0, 0, 5)
                    }
                    composer0.endReplaceableGroup()
                    // The time section body is wrapped with composableLambda under a fixed key
                    // with tracking on, giving CountDownWidgetContent, built from content, a
                    // stable identity in the composition.
                    SettingContainer(
                        modifier = null,
                        titleRes = R.string.setting_time_title,
                        content = composableLambda(
                            composer = composer0,
                            key = 1363890601,
                            tracked = true,
                            block = CountDownWidgetContent(content as Function0<*>)
                        ),
                        composer = composer0,
                        changed = 432,
                        changedEx = 1
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer0.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // WidgetSetting: widget description text + child widget settings.
                // payload = widget ExploreItemData, content = child settings composable.
                val columnScope = p1 as ColumnScope
                val composer0 = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 17) != 16 || !composer0.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1836320792, flags, -1, "io.belvinor.android.box.ui.setting.WidgetSetting.<anonymous> (WidgetSetting.kt:33)")
                    }
                    // A null config or a null description yields an empty string, so the
                    // description composable always receives text.
                    widgetDescription(
                        modifier = null,
                        description = (payload as ExploreItemData<*>).config?.description ?: "",
                        composer = composer0,
                        changed = 0
                    )
                    // The child settings lambda is called through invokeAndCheckTracing with flags
                    // 0, and its result decides whether the trace section opened above is closed.
                    if (OooO00o_2.invokeAndCheckTracing(composer0, 0, content as Function2<*, *, *>)) {
                        traceEventEnd()
                    }
                } else {
                    composer0.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // WidgetSetting: widget description followed by the child settings content.
                // payload = widget ExploreItemData; content = child settings content.
                val columnScope = p1 as ColumnScope
                val composer0 = p2 as Composer
                var flags = (p3 as Number).toInt()
                if ((flags and 6) == 0) {
                    // Unlike kind 3, this variant checks whether the ColumnScope changed and
                    // passes the scope to content together with its change bits, flags and 14.
                    flags = flags or if (composer0.changed(columnScope)) 4 else 2
                }
                if ((flags and 19) != 18 || !composer0.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(1959481419, flags, -1, "io.belvinor.android.box.ui.compose.components.WidgetSetting.<anonymous> (WidgetSetting.kt:106)")
                    }
                    widgetDescription(
                        modifier = null,
                        description = (payload as ExploreItemData<*>).config?.description ?: "",
                        composer = composer0,
                        changed = 0
                    )
                    (content as Function3<Any?, Any?, Any?, Any?>).invoke(columnScope, composer0, 0 or (flags and 14))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer0.skipToGroupEnd()
                }
                return Unit
            }
            else -> { // 5
                // WidgetSetting: description text followed by the child settings content.
                // payload = description String; content = child settings content.
                val columnScope = p1 as ColumnScope
                val composer0 = p2 as Composer
                var flags = (p3 as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or if (composer0.changed(columnScope)) 4 else 2
                }
                if ((flags and 19) != 18 || !composer0.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(2132993324, flags, -1, "io.belvinor.android.box.ui.compose.components.WidgetSetting.<anonymous> (WidgetSetting.kt:187)")
                    }
                    // Same as kind 4, except the description is the payload string itself with no
                    // fallback, so a non-String payload throws.
                    widgetDescription(
                        modifier = null,
                        description = payload as String,
                        composer = composer0,
                        changed = 0
                    )
                    (content as Function3<Any?, Any?, Any?, Any?>).invoke(columnScope, composer0, 0 or (flags and 14))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer0.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
