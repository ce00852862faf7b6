/*
 * Draws a rounded search row of fixed height, with a leading search icon and a single-line text
 * field. The field shows keyword and passes every edit to onChanged, so the caller holds the text
 * state and must feed the new value back in.
 */
package app.chart.dispatch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import modifiers.backgroundRounded
import app.ui.theme.boxTheme
import io.belvinor.android.box.R

/**
 * Application search input bar.
 */
@Composable
fun ApplicationSearchBar(
    modifier: Modifier,
    keyword: String,
    onChanged: (String) -> Unit
) {
    // backgroundRounded gets a corner radius of 12 and a full-width, 44dp-high modifier. The
    // horizontal padding is chained after it, so the icon and text sit 10dp in from the row's
    // edges.
    Row(
        modifier = backgroundRounded(
            12,
            Modifier
                .fillMaxWidth()
                .height(44.dp),
            colorResource(id = R.color.colorBoxTabSelectedItem)
        )
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_search_white),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = boxTheme().iconTint
        )
        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f) lets the field take the width left after the 24dp icon and the 10dp spacer.
        BasicTextField(
            value = keyword,
            onValueChange = onChanged,
            modifier = Modifier.weight(1f),
            textStyle = TextStyle(
                color = boxTheme().textColor(),
                fontSize = 16.sp
            ),
            singleLine = true,
            decorationBox = { innerTextField ->
                Box {
                    // The placeholder shows only while keyword is empty. It shares the Box with
                    // the inner field, so the cursor appears over it.
                    if (keyword.isEmpty()) {
                        Text(
                            text = "Filter Apps",
                            color = boxTheme().iconTint
                        )
                    }
                    // The inner field must be invoked here, or the typed text and cursor are never
                    // drawn.
                    innerTextField.invoke()
                }
            }
        )
    }
}
