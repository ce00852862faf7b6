/*
 * Draws a rounded statistics card with a heading and, only when the view model reports both a
 * WeChat login and VIP status, an embedded LineChart view whose update block just invalidates it
 * on recomposition.
 */
package app.format

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.countdown.CountdownViewModel
import app.ui.theme.BoxColorsLocal
import com.github.mikephil.charting.charts.LineChart
import app.language.ui.clipToRoundedCorners
import io.belvinor.android.box.R

@Composable
fun NetworkDataChart(modifier: Modifier) {
    // viewModel() returns the CountdownViewModel scoped to the nearest ViewModelStoreOwner, so
    // this card reads the same flags as other composables in that scope.
    val viewModel: CountdownViewModel = viewModel()
    // Clipping comes before background so the fill takes the rounded shape, and padding comes last
    // so it insets the content inside the coloured area.
    Column(
        modifier = modifier
            .clipToRoundedCorners(8)
            .background(colorResource(id = R.color.switchOffBackground))
            .padding(horizontal = 11.dp, vertical = 15.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(text = stringResource(id = R.string.statistics), color = BoxColorsLocal.current.primary, fontSize = 12.sp)
        // The chart is only shown to logged-in VIP users
        if (viewModel.wechatLogged.value && viewModel.isVip.value) {
            // The factory builds the view once, and the update lambda runs afterwards and again on
            // recomposition.
            AndroidView(factory = { LineChart(it) }, modifier = Modifier
                .padding(top = 13.dp)
                .fillMaxWidth()
                .height(180.dp)) {
                it.invalidate()
            }
        }
    }
}
