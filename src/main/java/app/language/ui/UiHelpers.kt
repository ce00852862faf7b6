/*
 * Small shared helpers for the language screen and other UI: rounded-shape modifiers, string and
 * colour lookups through different context holders, manual Compose group bookkeeping, and an
 * activity-start wrapper. The composer helpers must be paired by callers: clipRoundedAndStartGroup
 * and stringResourceInGroup open groups, and endGroupsAndNode closes a fixed sequence that has to
 * match the groups and node opened earlier.
 */
package app.language.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.reactivex.Observable
import androidx.fragment.app.Fragment
import app.explore3.addNewTaskFlag
import app.sentry.AppContextHolder
import app.settings.WorkCountdownFragment
import app.text.span.SpanItem
import app.text.span.SpanTextBuilder
import app.widget.dao.LocalWidgetDaoImpl
import app.widget.data.MyLocalWidget
import auth.HttpFacade
import com.safedk.android.utils.Logger
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
internal inline fun stringResourceInGroup(
    groupKey: Int,
    @StringRes id: Int,
): String {
    // Inline, so the group is opened in the caller's composition; the start and end around
    // stringResource keep the slot table balanced.
    currentComposer.startReplaceableGroup(groupKey)
    val value = stringResource(id)
    currentComposer.endReplaceableGroup()
    return value
}

// 先读取布尔值（结果不使用），再返回 Parcelable
internal fun readParcelable(
    bundle: Bundle,
    bundleName: String,
    flagKey: String,
    defaultFlag: Boolean,
    key: String,
): Parcelable? {
    bundle.getBoolean(flagKey, defaultFlag)
    return bundle.getParcelable(key)
}

internal fun roundedBorder(
    radius: Float,
    modifier: Modifier,
    width: Dp,
    color: Color,
): Modifier = modifier.border(width, color, RoundedCornerShape(radius.dp))

internal fun roundedBackground(
    radius: Float,
    modifier: Modifier,
    color: Color,
): Modifier = modifier.background(color, RoundedCornerShape(radius.dp))

/**
 * Leaves the group open; the caller must end it later or the composer's group stack stays
 * unbalanced.
 */
internal fun clipRoundedAndStartGroup(
    radius: Float,
    modifier: Modifier,
    composer: Composer,
    groupKey: Int,
): Modifier {
    val clipped = modifier.clip(RoundedCornerShape(radius.dp))
    composer.startReplaceableGroup(groupKey)
    return clipped
}

/**
 * requireContext throws IllegalStateException when the fragment is not attached; the result is
 * never null despite the Int? type.
 */
internal fun themeColor(
    id: Int,
    themeContext: Fragment,
): Int? = themeContext.requireContext().getColor(id)

internal fun clipRounded(
    modifier: Modifier,
    radius: Float,
): Modifier = modifier.clip(RoundedCornerShape(radius.dp))

internal fun insertSettings(
    dao: LocalWidgetDaoImpl,
    settings: MyLocalWidget,
    value: Int,
): Int? {
    // value is returned unchanged after the insert, whatever the insert does.
    dao.insert(settings)
    return value
}

internal fun fragmentColor(
    fragment: WorkCountdownFragment,
    id: Int,
): Int? = fragment.requireContext().getColor(id)

internal fun resourceString(
    builder: SpanTextBuilder,
    builderName: String,
    context: Context,
    id: Int,
    resultName: String,
): String = context.getString(id)

internal fun holderString(
    holder: AppContextHolder,
    id: Int,
    resultName: String,
): String = holder.context.getString(id)

internal fun createSpanItem(
    text: String,
    paramName: String,
): SpanItem = SpanItem(text)

internal fun apiRequest(
    type: Class<*>,
    name: String,
): Observable<*> = HttpFacade.create(name, type.kotlin).build()

internal fun createSpanItemFor(
    builder: SpanTextBuilder,
    text: String,
    paramName: String,
): SpanItem = SpanItem(text)

@Composable
internal fun VerticalSpace(
    height: Float,
    modifier: Modifier.Companion,
) {
    Spacer(modifier.height(height.dp))
}

internal fun putExtrasAndStart(
    intent: Intent,
    extras: Bundle,
    flagIntent: Intent,
    context: Context,
    startIntent: Intent,
) {
    // The extras go onto intent, the flag onto flagIntent, and startIntent is started; callers
    // pass these separately, so they may be the same object or not.
    intent.putExtras(extras)
    addNewTaskFlag(context, flagIntent)
    safeStartActivity(context, startIntent)
}

// 读取数值（结果不使用）后以 CAS 方式写入
internal fun compareAndSetInt(
    number: Number,
    value: Int,
    flow: MutableStateFlow<Any?>,
    expected: Any?,
): Boolean {
    number.toInt()
    // compareAndSet compares by equals, so a boxed Int equal to expected succeeds; the toInt
    // result is discarded.
    return flow.compareAndSet(expected, value)
}

internal fun endGroupsAndNode(composer: Composer) {
    // Closes one group, a node, then three groups, in that order; any mismatch with the earlier
    // opens makes the composer fail.
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
}

internal fun bufferOverflowName(ordinal: Int): String =
    when (ordinal) {
        1 -> "SUSPEND"
        2 -> "DROP_OLDEST"
        3 -> "DROP_LATEST"
        else -> "null"
    }

internal fun terminalModeName(ordinal: Int): String =
    when (ordinal) {
        1 -> "FIRST"
        2 -> "FIRST_OR_DEFAULT"
        3 -> "LAST"
        4 -> "SINGLE"
        else -> "null"
    }

internal fun safeStartActivity(
    context: Context,
    intent: Intent?,
) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
    // The log line is written even when intent is null, and a null intent starts nothing.
    if (intent == null) {
        return
    }
    context.startActivity(intent)
}
