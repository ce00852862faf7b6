package io.belvinor.android.box.ui.birth

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * BirthSettingActivity's content (its setContent block): the birth widget's setting screen,
 * app.birth.BirthScreenContent2, hosted for the activity that set the content. [isCommon] names the
 * common (non-MIUI) widget page, the only birth setting page this tree has.
 */
@Composable
fun BirthScreenContent2(@Suppress("UNUSED_PARAMETER") isCommon: Boolean) {
    val activity = LocalContext.current as BirthSettingActivity
    app.birth.BirthScreenContent2(activity)()
}
