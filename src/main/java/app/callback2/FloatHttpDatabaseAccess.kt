package app.callback2

import io.belvinor.android.sdk.watcher.http.room.FloatHttpDatabase

/** The capture database that TelleViaInitializer opens at start; used only after it has run. */
internal fun AppUtils.getFloatHttpDatabase(): FloatHttpDatabase = FloatHttpDatabase.instance!!
