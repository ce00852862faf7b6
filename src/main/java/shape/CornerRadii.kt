package shape

import app.layout.PaddingSpec

/**
 * One radius for all four corners: the spec's default, which every unset (NaN) corner falls back to.
 */
var PaddingSpec.all: Float
    get() = defaultValue
    set(value) {
        defaultValue = value
    }

/**
 * The spec as GradientDrawable.cornerRadii: x and y radius for each corner, clockwise from the
 * top-left (left, top, right, bottom), each unset corner taking the default.
 */
fun PaddingSpec.toCornerRadii(): FloatArray {
    val radii = FloatArray(8)
    floatArrayOf(left, top, right, bottom).forEachIndexed { i, corner ->
        val r = valueOrDefault(corner)
        radii[i * 2] = r
        radii[i * 2 + 1] = r
    }
    return radii
}
