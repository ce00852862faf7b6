package app.language.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.text.span.SpanItem
import app.text.span.SpanTextBuilder
import app.widget.dao.ConfigDaoBase
import app.widget.data.MyLocalWidget
import app.ui.theme.BoxColors
import app.ui.theme.BoxColorsLocal
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Small UI helpers shared by the Compose screens, the fragments and the widget code: rounded
 * modifiers, spacers, reading the theme colours, starting activities with extras. The members that
 * take a [Composer] are for code that drives the composer by hand.
 */
object UiHelpers {

    // Spacers

    /** A vertical gap of [height] dp. */
    @JvmStatic
    @Composable
    fun addSpacer(height: Float, modifier: Modifier) {
        Spacer(modifier.height(height.dp))
    }

    @JvmName("addSpacerInt")
    @Composable
    fun addSpacer(height: Int, modifier: Modifier) = addSpacer(height.toFloat(), modifier)

    /** The same gap, emitted through [composer] by code that calls composables by hand. */
    @JvmStatic
    fun addSpacer(height: Int, modifier: Modifier, composer: Composer, changed: Int) {
        val spacer: @Composable () -> Unit = { Spacer(modifier.height(height.dp)) }
        @Suppress("UNCHECKED_CAST")
        (spacer as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    // Rounded shapes

    @JvmStatic
    fun clipRoundedInGroup(radius: Int, modifier: Modifier): Modifier =
        modifier.clip(RoundedCornerShape(radius.dp))

    /** Clips [modifier] and opens a replaceable group with [groupKey]; the caller ends it. */
    @JvmStatic
    fun clipRoundedInGroup(radius: Int, modifier: Modifier, composer: Composer, groupKey: Int): Modifier {
        val clipped = modifier.clip(RoundedCornerShape(radius.dp))
        composer.startReplaceableGroup(groupKey)
        return clipped
    }

    @JvmStatic
    fun clipToRoundedCorners(modifier: Modifier, radius: Float): Modifier =
        modifier.clip(RoundedCornerShape(radius.dp))

    @JvmStatic
    fun clipToRoundedCorners(modifier: Modifier, radius: Int): Modifier = clipToRoundedCorners(modifier, radius.toFloat())

    @JvmStatic
    fun backgroundRounded(cornerRadius: Float, modifier: Modifier, color: Color): Modifier =
        modifier.background(color, RoundedCornerShape(cornerRadius.dp))

    @JvmStatic
    fun backgroundRounded(cornerRadius: Int, modifier: Modifier, color: Color): Modifier =
        backgroundRounded(cornerRadius.toFloat(), modifier, color)

    @JvmStatic
    fun borderWithRoundedCorners(radius: Float, modifier: Modifier, width: Dp, color: Color): Modifier =
        modifier.border(width, color, RoundedCornerShape(radius.dp))

    @JvmStatic
    fun borderWithRoundedCorners(radius: Int, modifier: Modifier, width: Dp, color: Color): Modifier =
        borderWithRoundedCorners(radius.toFloat(), modifier, width, color)

    // Theme and resources

    /** The colour set provided to the composition [composer] is running. */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun colorsOf(composer: Composer): BoxColors = composer.consume(BoxColorsLocal.LocalColors)

    /** Reads string [id] inside a group keyed [groupKey], for code that drives the composer by hand. */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun stringResourceInGroup(composer: Composer, groupKey: Int, id: Int, groupComposer: Composer, changed: Int): String {
        groupComposer.startReplaceableGroup(groupKey)
        val value = composer.consume(LocalContext).resources.getString(id)
        groupComposer.endReplaceableGroup()
        return value
    }

    /**
     * Closes what a hand-written Row leaves open: its content group, the layout node, the layout
     * group and the Row's own groups.
     */
    @JvmStatic
    fun endRowLayout(composer: Composer) {
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }

    /** A text size of [size] dp that does not grow with the font scale. */
    @Composable
    fun fontSize(size: Int): TextUnit = with(LocalDensity.current) { size.dp.toSp() }

    @JvmStatic
    fun getColorRes(id: Int, fragment: Fragment): Int = fragment.requireContext().getColor(id)

    @JvmStatic
    fun getStringFromContext(builder: SpanTextBuilder, propertyName: String, context: Context, id: Int, resultName: String): String =
        context.getString(id)

    @JvmStatic
    fun newLocaleTag(text: String, paramName: String): SpanItem = SpanItem(text)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dpToPxFloat(context, dp).toInt()

    @JvmStatic
    fun dpToPxFloat(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

    @JvmStatic
    fun dimenRes(context: Context, id: Int): Float = context.resources.getDimension(id)

    // Bundles and intents

    /** Reads the boolean [flagKey] (unused), then returns the parcelable under [key], or null. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun readParcelable(bundle: Bundle, bundleName: String, flagKey: String, defaultFlag: Boolean, key: String): Parcelable? {
        bundle.getBoolean(flagKey, defaultFlag)
        return bundle.getParcelable(key)
    }

    @JvmStatic
    fun getParcelableCompat(bundle: Bundle, bundleName: String, flagKey: String, defaultFlag: Boolean, key: String): Parcelable? =
        readParcelable(bundle, bundleName, flagKey, defaultFlag, key)

    /**
     * Puts [extras] on [intent], adds FLAG_ACTIVITY_NEW_TASK to [flagIntent] when [context] is not
     * an activity, and starts [startIntent]; callers pass the same intent three times.
     */
    @JvmStatic
    fun startActivityWithExtras(intent: Intent, extras: Bundle, flagIntent: Intent, context: Context, startIntent: Intent) {
        intent.putExtras(extras)
        if (context !is Activity) {
            flagIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(startIntent)
    }

    @JvmStatic
    fun putExtrasAndStart(intent: Intent, extras: Bundle, flagIntent: Intent, context: Context, startIntent: Intent) =
        startActivityWithExtras(intent, extras, flagIntent, context, startIntent)

    @JvmStatic
    fun startWithExtras(intent: Intent, extras: Bundle, flagIntent: Intent, context: Context, startIntent: Intent) =
        startActivityWithExtras(intent, extras, flagIntent, context, startIntent)

    @JvmStatic
    fun launchWithExtras(intent: Intent, extras: Map<String, Any?>, flagIntent: Intent, context: Context, startIntent: Intent) =
        startActivityWithExtras(intent, bundleOf(*extras.toList().toTypedArray()), flagIntent, context, startIntent)

    // Database

    /** Inserts the "my widget" row [settings] into [dao] and returns [appWidgetId], the id its data row got. */
    @JvmStatic
    fun insertAndReturnColor(dao: ConfigDaoBase, settings: MyLocalWidget, appWidgetId: Int): Int =
        dao.insertAndReturnColor(settings, appWidgetId)

    // State

    /** Reads [number] (unused) and sets [flow] to [value] if it still holds [expected]. */
    @JvmStatic
    fun <T> compareAndSetValue(number: Number, value: T, flow: MutableStateFlow<T>, expected: T): Boolean {
        number.toInt()
        return flow.compareAndSet(expected, value)
    }
}

/** The same insert, called on the dao. */
fun ConfigDaoBase.insertAndReturnColor(settings: MyLocalWidget, appWidgetId: Int): Int {
    insert(settings)
    return appWidgetId
}

/** The same insert, called as a plain function. */
@JvmName("insertAndReturnColorOf")
fun insertAndReturnColor(dao: ConfigDaoBase, settings: MyLocalWidget, appWidgetId: Int): Int =
    dao.insertAndReturnColor(settings, appWidgetId)
