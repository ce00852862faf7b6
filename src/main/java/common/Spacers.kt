package common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A vertical gap of [height] dp on [modifier]. */
@Composable
fun addSpacer(height: Int, modifier: Modifier) {
    Spacer(modifier.height(height.dp))
}
