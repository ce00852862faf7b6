package util

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.explore3.DialogFactory

/**
 * The app's loading dialog, shown over [Activity]s (CallbackDispatcher's login pages): the
 * default loading dialog of DialogFactory. A finishing activity gets none.
 */
object LoadingUtils {

    @JvmStatic
    fun showLoadingDialog(activity: Activity): AlertDialog? {
        if (activity.isFinishing || activity.isDestroyed) return null
        return DialogFactory.showProgress(activity)
    }
}
