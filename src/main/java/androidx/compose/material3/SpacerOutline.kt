package androidx.compose.material3

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The modifier of OooO00o_2.OooOoO0's spacer: [modifier] made [width] dp wide (Java cannot call width(Dp)). */
fun spacerWidth(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
