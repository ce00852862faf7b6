/*
 * Gives a reusable property reference that reads the appPackage string from an ApplicationData.
 */
package app.theme2

import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import kotlin.reflect.KProperty1

object AppPackageProperty {
    val instance: KProperty1<ApplicationData, String> = ApplicationData::appPackage
}
