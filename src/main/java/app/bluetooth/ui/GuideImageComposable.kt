/*
 * Holds a composable that draws the guide drawable to fill all the space it gets, cropping the
 * image to keep its aspect ratio, with no accessibility description.
 */
package app.bluetooth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

internal object GuideImageComposable {

    val content: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = io.belvinor.android.box.R.drawable.ic_guide_iphone_sos),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop) // 内容缩放
    }
}
