package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The two panels of the ad-unlock overlay's feature list (standby AdUnlockScreen, LeftPanel): a
 * card with a title and a hint, laid side by side, and an icon row with a label, separated by
 * dividers. Both are drawn on the overlay's dark background, so the texts are white and the card
 * uses the dividers' translucent grey.
 */
@Composable
fun AdInfoCard(name: String, hint: String) {
    Column(
        modifier = Modifier
            .background(Color(0x1FABAEB4), RoundedCornerShape(12.dp))
            .padding(horizontal = 14.dp, vertical = 10.dp)
    ) {
        Text(text = name, style = TextStyle(color = Color.White, fontSize = 16.sp))
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = hint, style = TextStyle(color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp))
    }
}

/** One row of the feature list: the icon at 20dp, then the label. */
@Composable
fun AdFeatureItem(icon: Int, label: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.width(10.dp))
        Text(text = label, style = TextStyle(color = Color.White, fontSize = 14.sp))
    }
}
