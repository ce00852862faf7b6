/*
 * Exposes ApplicationData.appPackage as a reflective property reference; get casts the receiver
 * and returns its appPackage, and APP_PACKAGE is the shared instance.
 */
package app.music.ui

import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import kotlin.jvm.internal.PropertyReference1Impl

class AppPackageProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {
    /**
     * A receiver that is not an ApplicationData throws ClassCastException here.
     */
    override fun get(receiver: Any?): Any? = (receiver as ApplicationData).appPackage

    companion object {
        @JvmField
        val APP_PACKAGE = AppPackageProperty(
            ApplicationData::class.java,
            "appPackage",
            "getAppPackage()Ljava/lang/String;",
            0
        )
    }
}
