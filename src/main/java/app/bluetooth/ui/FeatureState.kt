package app.bluetooth.ui

/**
 * A guide step and whether the user has completed it.
 */
data class FeatureState(val feature: FeatureType, val done: Boolean) {
    val type: FeatureType
        get() = feature
}
