package material

import androidx.compose.runtime.MutableState

// The three switches of the recommend page's feature block (MaterialComposables.FeatureBlock runs
// each with the switch's new value). A switch that turns off also turns off the ones that depend on it.

/** The feature switch; off also turns its auto mode off. */
class FeatureChangeTask(
    private val featureFlag: MutableState<*>,
    private val autoModeFlag: MutableState<*>,
) : suspend (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(on: Boolean) {
        (featureFlag as MutableState<Boolean>).value = on
        if (!on) {
            (autoModeFlag as MutableState<Boolean>).value = false
        }
    }
}

/** The auto mode switch; off also turns the auto feature off. */
class AutoModeChangeTask(
    private val autoModeFlag: MutableState<*>,
    private val autoFeature: MutableState<*>,
) : suspend (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(on: Boolean) {
        (autoModeFlag as MutableState<Boolean>).value = on
        if (!on) {
            (autoFeature as MutableState<Boolean>).value = false
        }
    }
}

/** The auto feature switch. */
class AutoChangeTask(
    private val autoFeature: MutableState<*>,
) : suspend (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(on: Boolean) {
        (autoFeature as MutableState<Boolean>).value = on
    }
}
