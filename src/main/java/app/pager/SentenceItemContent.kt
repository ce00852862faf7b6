/*
 * Lays out one sentence card as a white column. From top to bottom it holds a small left-aligned
 * text, a cropped full-width image, a centered translation, and an author row set between two
 * small images. Each text takes its color from boxTheme: primary, secondary and tertiary in that
 * order.
 */
package app.pager

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.boxTheme
import coil.compose.AsyncImage
import io.belvinor.android.box.R

/**
 * Description: 句子item内容
 */
@Composable
fun SentenceItemContent(
    text: String,
    imageUrl: String,
    translation: String,
    author: String
) {
    // Horizontal centering applies to every child except the first text, which overrides it with
    // align(Alignment.Start).
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 10.dp, vertical = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This padding sits inside the column's own 10 dp horizontal padding, so the text starts
        // 15 dp from the card edge.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 5.dp, bottom = 10.dp)
                .align(Alignment.Start),
            color = boxTheme().primary,
            fontSize = 12.sp
        )
        // The image is fixed at 155 dp high, and Crop fills that box and trims the edges that
        // overflow, so images of any ratio keep the same card height.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 15.dp)
                .fillMaxWidth()
                .height(155.dp),
            contentScale = ContentScale.Crop
        )
        // The chained paddings add up to 30 dp below and 20 dp on each side, which narrows the
        // centered translation.
        Text(
            text = translation,
            modifier = Modifier
                .padding(bottom = 30.dp)
                .padding(horizontal = 20.dp),
            color = boxTheme().secondary,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        // Centers the author text vertically between the two images, which keep their own size.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(id = R.drawable.box_ic_tiny_diamond), contentDescription = null)
            Text(
                text = author,
                modifier = Modifier
                    .padding(horizontal = 5.dp),
                color = boxTheme().tertiary,
                fontSize = 10.sp
            )
            Image(painter = painterResource(id = 2131231626), contentDescription = null)
        }
    }
}
