package app.box.compose

import io.belvinor.android.box.data.PyramidUser
import kotlinx.coroutines.flow.StateFlow

/** The signed-in rebate user as the pyramid pages read it: ComposeStateHolder's published user. */
object PyramidUserHolder {
    @Suppress("UNCHECKED_CAST")
    val user: StateFlow<PyramidUser?>
        get() = ComposeStateHolder.defaultStateFlow as StateFlow<PyramidUser?>
}
