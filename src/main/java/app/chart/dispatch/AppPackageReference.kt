/*
 * Maps an app to its package name, which AppListContent uses as the lazy-list item key.
 */
package app.chart.dispatch

import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData

/**
 * App package reference.
 */
internal object AppPackageReference : Function1<ApplicationData, String> {
    override fun invoke(app: ApplicationData): String = app.appPackage
}
