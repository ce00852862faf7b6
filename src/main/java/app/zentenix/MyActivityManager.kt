package app.zentenix

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Starts the activity class from any context (ZenteNixTypeSwitchSetting's setting rows). */
object MyActivityManager {
    fun startActivity(context: Context, cls: Class<*>) {
        val intent = Intent(context, cls)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
