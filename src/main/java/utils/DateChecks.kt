package utils

import android.text.format.DateUtils

/** True when this epoch-millisecond time falls on the current day in the device's time zone. */
fun Long.isToday(): Boolean = DateUtils.isToday(this)
