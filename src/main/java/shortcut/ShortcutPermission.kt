package shortcut

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

// Reading: the launcher's install-shortcut permission state; ActionLambda 8 requests the
// permission when this answers 1 (not granted, to be asked) and shows a tip otherwise (0).
object ShortcutPermission {
    const val GRANTED = 0
    const val ASK = 1

    @JvmStatic
    fun check(context: Context): Int =
        if (ContextCompat.checkSelfPermission(context, "com.android.launcher.permission.INSTALL_SHORTCUT")
            == PackageManager.PERMISSION_GRANTED
        ) GRANTED else ASK
}
