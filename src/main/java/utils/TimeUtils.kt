package utils

import com.blankj.utilcode.util.ConvertUtils

/** Time-span text for the trial countdowns (the explore entry refresh). */
object TimeUtils {
    /**
     * [millis] as the largest three units that fit, in utilcode's Chinese unit words (e.g. 5,400,000 ms reads
     * "1小时30分钟"); app.explore3.translateDurationUnits turns those into English outside Chinese locales.
     */
    @JvmStatic
    fun getFitTimeSpan(millis: Long): String = ConvertUtils.millis2FitTimeSpan(millis, 3)
}
