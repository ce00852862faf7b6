package ext

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/** Small helpers of the floating panels (HomeActionLambda 17). */
object CommonExt {

    /** The click vibration a pressed button gives; nothing on devices without a vibrator or the predefined effect. */
    @JvmStatic
    fun performFeedback(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
        if (!vibrator.hasVibrator() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
    }
}
