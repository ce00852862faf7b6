/*
 * Reads the current time and turns it into clock-hand angles in degrees, measured clockwise from
 * twelve.
 */
package app.dispatch

import java.util.Calendar

class ClockState {
    lateinit var calendar: Calendar
    var hour: Int = 0
    var minute: Int = 0
    var second: Int = 0
    var hourAngle: Int = 0
    var minuteAngle: Int = 0
    var secondAngle = 0f

    fun refresh() {
        val time = System.currentTimeMillis()
        calendar = Calendar.getInstance().apply { timeInMillis = time }
        hour = calendar[Calendar.HOUR_OF_DAY]
        minute = calendar[Calendar.MINUTE]
        second = calendar[Calendar.SECOND]
        val ms = calendar[Calendar.MILLISECOND]
        // 0.006 degrees per ms, so 15.5 s gives 93 degrees.
        secondAngle = (0.006 * (second * 1000 + ms)).toFloat()
        minuteAngle = (6 * (minute.toFloat() + second.toFloat() / 60)).toInt()
        // At 10:30, the minute hand is at 180 and the hour hand at 300 + 15 = 315.
        hourAngle = (30 * (hour % 12)) + (minuteAngle / 12)
    }
}
