/*
 * Holds refresh state as Compose state: refreshing starts from the constructor argument, scaling
 * starts false, and progress is an Animatable starting at 0.
 */
package app.refresh

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal class CollectedState(initialRefreshing: Boolean) {


    /**
     * Read through getProgress and moved without animation by snapProgress.
     */
    internal val progress: Animatable<Float, AnimationVector1D> = Animatable(0f)

    val mutatorMutex = MutatorMutex()
        var refreshing: Boolean by mutableStateOf(initialRefreshing)
        var scaling: Boolean by mutableStateOf(false)

    /**
     * Current value of the progress animation.
     */
     fun getProgress() = progress.value


}
