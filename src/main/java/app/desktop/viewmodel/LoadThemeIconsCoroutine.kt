/*
 * Turns a theme's icons into the install page's list, keeping only icons whose app is installed,
 * then hands each list change to a HomeStateCollector; the collect never returns, since a
 * StateFlow never completes.
 */
package app.desktop.viewmodel

import app.home.HomeStateCollector
import app.chart.dispatch.AppListLoader
import io.belvinor.android.box.data.DesktopThemeDetailData
import kotlinx.coroutines.flow.update
import app.theme2.ThemeInstallIconItem

suspend fun loadThemeIcons(viewModel: AppSelectorViewModel, themeDetail: DesktopThemeDetailData) {

    val allInstalledApps = AppListLoader().load()
    viewModel.selectedApps.update { _ ->
        themeDetail.icons.map {
            ThemeInstallIconItem(
                id = it.packageName,
                base64Image = it.icon,
                name = it.label
            ).apply {
                // This snapshot is taken before matching, so it keeps the theme's label and has no
                // application.
                originalData = copy()
            }
        }.map { item ->
            // 优先按包名匹配，其次按名称匹配
            val matchedApp = allInstalledApps.find {
                it.appPackage == item.id
            } ?: allInstalledApps.find {
                it.name == item.name
            }

            if (matchedApp != null) {
                item.application = matchedApp
                // The installed app's name replaces the theme label: the label "Mail" matched to
                // an app named "Email" shows "Email".
                item.name = matchedApp.name
            }
            item
        }.filter {
            it.application != null
        }
    }

    viewModel.selectedApps.collect(HomeStateCollector(viewModel, 11))
}
