package app.bluetooth.popup

import app.bluetooth.ui.FeatureState
import feature.FeatureStateType

/**
 * Maps a feature state to two flags; the first is true only for the three states listed.
 */
class PopupButtonStateMapper(
    private val hasAudio: Boolean,
    private val hasVideo: Boolean,
    private val showPreview: Boolean,
    private val showRetry: Boolean,
) : (FeatureState) -> Pair<Boolean, Boolean> {
    override fun invoke(it: FeatureState): Pair<Boolean, Boolean> = when (it.state) {
        // Needs both audio and video; one alone gives false.
        FeatureStateType.DisabledState -> true to (hasAudio&&hasVideo)
        FeatureStateType.EnabledState -> true to showPreview
        FeatureStateType.NOTFOUND -> true to showRetry
        else -> false to false
    }
}
