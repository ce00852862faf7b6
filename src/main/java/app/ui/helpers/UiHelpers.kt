/*
 * Collects small UI helpers: Compose slot reads and writes, code-to-boolean and code-to-name
 * mappings, float arithmetic, string building and vector path construction. The suppressions let
 * the file reach internal Compose declarations such as CompositionScopedCoroutineScopeCanceller.
 * The StringBuilder helpers change the builder passed in and return all of its text. The path
 * helpers extend a caller-owned PathBuilder, so the order of calls decides the shape. The two
 * Composer helpers act at the composer's current slot and need a running composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui.helpers

import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

import android.util.Log

import kotlinx.coroutines.CoroutineScope

import kotlin.math.sin

/**
 * Closes the open replaceable group and opens one under key, so a replaceable group must already
 * be open; the returned value is Composer.Empty when the slot holds nothing yet.
 */
fun rememberGroupValue(composer: Composer, key: Int): Any? {
    composer.endReplaceableGroup()
    composer.startReplaceableGroup(key)
    return composer.rememberedValue()
}

// Only values 1 to 4 are valid; anything else throws.
fun isFirstOrSecond(value: Int): Boolean {
    return when (value) {
        1, 2 -> true
        3, 4 -> false
        else -> throw NullPointerException()
    }
}

// Only values 1 to 4 are valid; anything else throws.
fun isOddStep(value: Int): Boolean {
    // True for 1 and 3 and false for 2 and 4.
    return when (value) {
        1 -> true
        2 -> false
        3 -> true
        4 -> false
        else -> throw NullPointerException()
    }
}

/**
 * With value 0 the sine is 0, so the result is just offset.
 */
fun sinScaleOffset(value: Double, factor: Double, offset: Double): Double {
    return offset + sin(value) * factor
}

/**
 * Scales the gap between current and target: current 10, target 4, fraction 0.5 and base 1 give 1
 * + 6 * 0.5 = 4.
 */
fun lerpScaled(current: Float, target: Float, fraction: Float, base: Float): Float {
    return base + (current - target) * fraction
}

/**
 * Writes the canceller into the current slot, so a later rememberedValue read at the same position
 * returns it.
 */
fun rememberCoroutineScopeCanceller(scope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller {
    val canceller = CompositionScopedCoroutineScopeCanceller(scope)
    composer.updateRememberedValue(canceller)
    return canceller
}

fun createCanvas(bitmap: Bitmap, left: String, target: Bitmap): Canvas {
    return Canvas(target)
}

fun startPath(x: Float, y: Float): PathBuilder {
    return PathBuilder().apply { moveTo(x, y) }
}

fun startPathWithLine(x: Float, y: Float, dx: Float, dy: Float): PathBuilder {
    return PathBuilder().apply {
        moveTo(x, y)
        lineToRelative(dx, dy)
    }
}

/**
 * The prefix comes first: value 7 with prefix "0" gives "07".
 */
fun concatWithInt(value: Int, prefix: String): String = "$prefix$value"

/** The same text with the number as receiver, as the clock widgets call it (`hour.concatWithInt("0")`). */
@JvmName("concatWithIntReceiver")
fun Int.concatWithInt(prefix: String): String = concatWithInt(this, prefix)

/**
 * The result holds all of dest's text, not only the two new parts: dest "a", value 5 and suffix
 * "s" give "a5s".
 */
fun appendLongAndString(value: Long, suffix: String, dest: StringBuilder): String {
    dest.append(value)
    dest.append(suffix)
    return dest.toString()
}

fun concatThree(prefix: String, middle: String, suffix: String): String = "$prefix$middle$suffix"

fun appendIntAndChar(dest: StringBuilder, value: Int, suffix: Char): String {
    dest.append(value)
    dest.append(suffix)
    return dest.toString()
}

fun appendBooleanAndString(suffix: String, dest: StringBuilder, value: Boolean): String {
    dest.append(value)
    dest.append(suffix)
    return dest.toString()
}

/**
 * The number is appended before suffix, whatever the parameter order.
 */
fun appendStringAndInt(dest: StringBuilder, suffix: String, value: Int): String {
    dest.append(value)
    dest.append(suffix)
    return dest.toString()
}

fun appendTwoStrings(dest: StringBuilder, first: String, second: String): String {
    dest.append(first)
    dest.append(second)
    return dest.toString()
}

fun newStringBuilderOf(first: String, second: String): StringBuilder = StringBuilder().append(first).append(second)

fun newBuilderWithIntAndStrings(value: Int, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

fun newBuilderOfThree(first: String, second: String, third: String): StringBuilder = StringBuilder(first).append(second).append(third)

fun startPathToPoint(x: Float, y: Float, x2: Float, y2: Float): PathBuilder {
    return PathBuilder().apply {
        moveTo(x, y)
        lineTo(x2, y2)
    }
}

/**
 * Ends with a vertical edge to (x, y + dy), and close() joins it back to the start of the subpath.
 */
fun closeVerticalPath(builder: PathBuilder, x: Float, y: Float, dy: Float) {
    builder.apply {
        lineTo(x, y)
        verticalLineToRelative(dy)
        close()
    }
}

/**
 * The returned nodes include every command added to builder earlier, not just these three.
 */
fun closeLinePath(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
    return builder.apply {
        lineTo(x1, y1)
        lineTo(x2, y2)
        close()
    }.nodes
}

/**
 * Leaves the pen at (x + dx, y + dy) with the subpath still open.
 */
fun moveHorizontalVertical(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
    builder.apply {
        moveTo(x, y)
        horizontalLineToRelative(dx)
        verticalLineToRelative(dy)
    }
}

fun logError(prefix: String, tag: String, throwable: Throwable) {
    Log.i(tag, prefix + throwable)
}

fun addReflectiveCurveClosed(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
    return builder.apply {
        // The first control point mirrors the previous curve's second control point; (x1, y1) is
        // the second control point and (x2, y2) the end point, both relative.
        reflectiveCurveToRelative(x1, y1, x2, y2)
        close()
    }.nodes
}

fun addRelativeLinesClosed(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
    return builder.apply {
        lineToRelative(x1, y1)
        lineToRelative(x2, y2)
        close()
    }.nodes
}

/**
 * Any other code returns the four-letter text "null", not a null reference.
 */
fun fitModeName(type: Int): String {
    return when (type) {
        1 -> "FILL"
        2 -> "FIT"
        else -> "null"
    }
}

/**
 * Maps 1 to 10 to token names; other indices give the text "null".
 */
fun jsonTokenName(index: Int): String {
    return when (index) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }
}
