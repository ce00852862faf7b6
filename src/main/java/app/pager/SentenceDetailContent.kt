/*
 * Builds a scrollable detail screen for the sentence held in SentenceViewModel: toolbar, date,
 * image, content text, then author between two images. Because it reads the sentence state, it
 * recomposes when that state changes, and while the sentence is null every text shows an empty
 * string and the image gets a null URL. Back presses reach onBack through ClickLambda.
 */
package app.pager

import app.image.NetworkImage
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.host.Toolbar
import app.zentenix.ClickLambda
import app.ui.theme.boxTheme

/**
 * Both invoke arguments are ignored; only onBack drives behaviour.
 */
class SentenceDetailContent(private val onBack: Function0<Any?>) : @Composable (Any?, Any?) -> Unit {
    @Composable
    override fun invoke(p1: Any?, p2: Any?) {
        // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so the
        // sentence shown is whatever was set on that shared instance.
        val viewModel: SentenceViewModel = viewModel()
        val data = viewModel.sentence
        Column(modifier = Modifier
            .background(Color.White)
            .verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {
            // Remembering on onBack keeps the same click lambda across recompositions; the
            // trailing Unit discards the invoke result.
            Toolbar(stringResource(id = 2131887791), onClick = remember(onBack) { { ClickLambda(onBack, 15).invoke(); Unit } })
            // Month-year and day are derived only when a sentence is present, otherwise both fall
            // back to empty strings.
            val year = data.value?.run { this.monthYear() } ?: ""
            val date = data.value?.run { this.dayOfMonth() } ?: ""
            DateItem(day = date, yearMonth = year, modifier = Modifier.align(Alignment.Start))
            // With a fixed 179dp height and full width, Crop scales the image to cover that box
            // and trims whatever overflows.
            NetworkImage(data.value?.imgUrl, Modifier
                .padding(top = 15.dp, bottom = 20.dp)
                .fillMaxWidth()
                .height(179.dp), null, ContentScale.Crop)
            Text(text = data.value?.content ?: "", modifier = Modifier.padding(horizontal = 20.dp), color = boxTheme().textPrimary, fontSize = 14.sp)

            Row(modifier = Modifier.padding(top = 30.dp), verticalAlignment = Alignment.CenterVertically) {
                androidx.compose.foundation.Image(painterResource(id = 2131231625), contentDescription = null)
                Text(text = data.value?.author ?: "", modifier = Modifier.padding(horizontal = 5.dp), color = boxTheme().textSecondary, fontSize = 10.sp)
                androidx.compose.foundation.Image(painterResource(id = 2131231626), contentDescription = null)
            }

        }
    }
}
