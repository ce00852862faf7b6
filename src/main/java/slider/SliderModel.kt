package slider

/**
 * A slider's value range (the valueRange of the island settings sliders, as PercentLabelUpdater
 * reads it: start is the base value): Kotlin's float range under the names the sources use.
 */
typealias SliderModel = ClosedFloatingPointRange<Float>

typealias SliderRange = ClosedFloatingPointRange<Float>
