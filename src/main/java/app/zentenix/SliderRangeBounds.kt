package app.zentenix

/** A slider range's lower bound under the name SliderValueListener reads it. */
internal val ClosedFloatingPointRange<Float>.min: Float
    get() = start

/** A slider range's upper bound under the name SliderValueListener reads it. */
internal val ClosedFloatingPointRange<Float>.max: Float
    get() = endInclusive
