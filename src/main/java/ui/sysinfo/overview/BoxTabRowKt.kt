/*
 * Draws a horizontal strip of text tabs in which the caller owns the selection: it passes
 * selectedIndex in and receives the clicked index through onTabClick. Each tab compares its own
 * index with selectedIndex to pick its font weight, its text colour and whether to draw an accent
 * underline beneath the label. Tabs sit left to right, separated by a 20 dp gap after each one.
 */
package ui.sysinfo.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.theme.BoxTheme

@Composable
fun BoxTabRow(
    tabData: List<String>,
    selectedIndex: Int,
    onTabClick: (Int) -> Unit
) {
    // The 20 dp start padding matches the 20 dp trailing spacer added after each tab.
    Row(
        modifier = Modifier.padding(start = 20.dp).padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        // If selectedIndex matches no index, for example -1 or a value past the end, every tab is
        // drawn unselected and no underline appears.
        tabData.forEachIndexed { index: Int, label: String ->
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.Start
            ) {
                Column(
                    verticalArrangement = Arrangement.Top
                ) {
                    val weight = if (index == selectedIndex) { FontWeight.Bold } else FontWeight.Medium
                    val textColor = if (index == selectedIndex) BoxTheme.colors.selectedText() else BoxTheme.colors.unselectedText()

                    Text(
                        text = label,
                        modifier = Modifier.clickable(onClick = remember(index, onTabClick) { { onTabClick(index) } }),
                        color = textColor,
                        fontSize = 14.sp,
                        fontWeight = weight,
                        textAlign = TextAlign.Center
                    )

                    // This gap is drawn for every tab, but only the selected tab has an underline
                    // below it, so that column is 4 dp taller.
                    Spacer(modifier = Modifier.height(8.dp))

                    // underline indicator for the selected tab
                    if (index == selectedIndex) {
                        // The pill is 24 by 4 dp. RoundedCornerShape(40) uses percent corners: 40%
                        // of the 4 dp short side gives about 1.6 dp. Clipping comes before
                        // background so the fill takes the rounded shape.
                        Spacer(
                            modifier = Modifier.align(Alignment.CenterHorizontally).size(24.dp, 4.dp)
                                .clip(RoundedCornerShape(40))
                                .background(color = BoxTheme.colors.accent())
                        )
                    }
                }
                // This spacer also follows the last tab, leaving 20 dp of trailing space.
                Spacer(modifier = Modifier.width(20.dp))
            }
        }
    }
}
