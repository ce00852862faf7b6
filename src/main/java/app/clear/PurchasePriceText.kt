package app.clear

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.ui.theme.BoxColors

// The price line of the widget purchase sheet (PurchaseSheet's option, ComposeLambda 18): the
// Material texts it draws, as Kotlin functions so the Java lambda can call them (Text's JVM name
// and TextStyle's constructor take Compose's inline value classes, which Java cannot pass).

/** No product loaded yet: a dash in place of the price. */
@Composable
fun PurchasePricePlaceholder() {
    Text("-")
}

/** The formatted price with its currency, 16 sp on a 22 sp line, in the theme's text colour. */
@Composable
fun PurchasePrice(priceText: String, colors: BoxColors) {
    Text(priceText, style = TextStyle(color = colors.textColor, fontSize = 16.sp, lineHeight = 22.sp))
}
