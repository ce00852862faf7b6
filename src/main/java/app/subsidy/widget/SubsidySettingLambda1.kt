package app.subsidy.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

// 画像リソースを横幅いっぱいに表示する
internal val SubsidySettingLambda1: @Composable (Int) -> Unit = { res ->
    Image(
        painter = painterResource(res),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}
