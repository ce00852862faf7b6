package app.standby.ui

import android.app.Activity
import android.content.Context
import app.explore3.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Resolves the activity behind the context and continues on the main dispatcher.
suspend fun ActivityContextCoroutine(widgetState: WidgetStateHolder, context: Context) {
    // The activity is looked up before switching threads and may be null; the block receives it as
    // nullable.
    val activity = DeviceUtils.getActivity(context) as Activity?
    withContext(Dispatchers.Main) { addWidgetRewardSuspend(activity, context, widgetState) }
}
