package sizeutil

import android.util.Size
import kotlin.math.abs

// Size helpers of the camera size strategies (DefaultSizeStrategy, CameraSizeSelector): pixel-area
// order, width/height ratio, same-ratio test, and the candidate whose height is closest to a target.

operator fun Size.compareTo(other: Size): Int = (width.toLong() * height).compareTo(other.width.toLong() * other.height)

val Size.ratio: Float
    get() = width.toFloat() / height

infix fun Size.eq(other: Size): Boolean = width.toLong() * other.height == height.toLong() * other.width

fun List<Size>.selectQuality(target: Size): Size? = minByOrNull { abs(it.height - target.height) }
