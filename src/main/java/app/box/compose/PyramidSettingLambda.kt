package app.box.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The rebate setting page's content as one shared composable lambda (PyramidComposables.pyramidLambda,
 * which PyramidSettingActivity hosts): the setting screen, PyramidSetting.
 */
object PyramidSettingLambda {
    private val content: @Composable () -> Unit = { PyramidSetting() }

    // A composable lambda is a (Composer, Int) function once compiled; the Java host takes it so.
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    @JvmField
    val instance: Function2<Composer, Int, Unit> = content as Function2<Composer, Int, Unit>
}
