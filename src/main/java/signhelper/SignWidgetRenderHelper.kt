package signhelper

import app.widget.data.ZalbeNiaDbData
import app.widget.sign.RefreshScheduler

/**
 * Render helper of the sign widgets (CommonSign2x2Widget, CommonSign4x2Widget): prepares the stored
 * row for drawing. A weekly or monthly row whose reset time has passed is drawn as a new period
 * (no days signed) with the next reset time RefreshScheduler gives; the row itself is not written.
 */
class SignWidgetRenderHelper {

    private val scheduler = RefreshScheduler()

    fun prepare(data: ZalbeNiaDbData): ZalbeNiaDbData {
        val resetAt = data.nextResetTimeInMilliseconds
        // 0 means the mode never resets (RefreshScheduler.getNextPeriodMillis)
        if (resetAt == 0L || System.currentTimeMillis() < resetAt) return data
        return data.copy(
            signedDays = 0,
            signedTimeInMilliseconds = 0L,
            nextResetTimeInMilliseconds = scheduler.getNextPeriodMillis(data.repeatMode),
        )
    }

    fun prepareData(data: ZalbeNiaDbData): ZalbeNiaDbData = prepare(data)
}
