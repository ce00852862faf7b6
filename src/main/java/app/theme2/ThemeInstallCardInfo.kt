package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.desktop.viewmodel.AppSelectorViewModel

/**
 * One page of the theme install pager (ThemeInstallScreen), laid out as ComposeLambda 1 lays it:
 * page 0 is the icons to pick (ThemeInstallPageForStep2 on the view model), every other page the
 * theme's wallpaper ([themeImage], ThemeInstallPageForStep1). Neither page reads its bottom-info
 * flag, so it is passed as false.
 */
@Composable
fun themeInstallScreenCardInfo(viewModel: AppSelectorViewModel, pagerIndex: Int, themeImage: Any?) {
    val data = viewModel.apps[pagerIndex] as ThemeInstallData
    if (pagerIndex != 0) {
        ThemeInstallPageForStep1(data = data, model = themeImage, bottomInfoState = false)
    } else {
        ThemeInstallPageForStep2(modifier = Modifier, data = data, viewModel = viewModel, bottomInfoState = false)
    }
}
