/*
 * Shows one text line for each font weight from 100 to 700 in steps of 100, stacked from the top,
 * so the weights can be compared on screen.
 */
package app.actions.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object FontWeightSamples {
    @Composable
    fun Samples() {
        Column(verticalArrangement = Arrangement.Top) {
            // Each label mixes Latin letters with CJK characters, so both scripts show at the same
            // weight.
            Text(text = "a100测试", fontWeight = FontWeight(100))
            Text(text = "a200测试", fontWeight = FontWeight(200))
            Text(text = "a300测试", fontWeight = FontWeight(300))
            Text(text = "a400测试", fontWeight = FontWeight(400))
            Text(text = "a500测试", fontWeight = FontWeight(500))
            Text(text = "a600测试", fontWeight = FontWeight(600))
            Text(text = "a700测试", fontWeight = FontWeight(700))
        }
    }
}
