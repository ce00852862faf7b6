package common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A vertical gap of [height] dp on [modifier]. */
@Composable
fun addSpacer(height: Int, modifier: Modifier = Modifier) {
    Spacer(modifier.height(height.dp))
}

@Composable
fun addSpacer(height: Float, modifier: Modifier = Modifier) {
    Spacer(modifier.height(height.dp))
}

/** A spacer sized by [modifier] alone. */
@Composable
fun addSpacer(modifier: Modifier) {
    Spacer(modifier)
}

/** The same gap, emitted through [composer] by code that calls composables by hand. */
fun addSpacer(height: Float, modifier: Modifier, composer: Composer, changed: Int) {
    val spacer: @Composable () -> Unit = { Spacer(modifier.height(height.dp)) }
    @Suppress("UNCHECKED_CAST")
    (spacer as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** A vertical gap of this height. */
@Composable
fun Dp.addSpacer() {
    Spacer(Modifier.height(this))
}

/** A vertical gap of [height] dp on this modifier. */
@Composable
fun Modifier.addSpacer(height: Float) {
    Spacer(height(height.dp))
}

/** A vertical gap of this many dp on [modifier]. */
@JvmName("addSpacerOf")
@Composable
fun Float.addSpacer(modifier: Modifier) {
    Spacer(modifier.height(this.dp))
}
