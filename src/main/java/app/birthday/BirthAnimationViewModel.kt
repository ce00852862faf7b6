/*
 * Drives a timed birthday screen: it reads the stored birth date and birthday settings, counts
 * whole years lived, and exposes Compose state flags that suspend functions switch on and off
 * after fixed delays. The three run functions are built to follow one another, intro, then main,
 * then final. Each one picks its branch by calling isLunarBirthday again, and that same check
 * chose birthVideos at construction. A coroutine in viewModelScope rewrites the fractional age
 * text every 100 ms until the ViewModel is cleared.
 */
package app.birthday

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import calendar.CalendarDate
import calendar.ConnectionState
import calendar.LunarDate
import kotlinx.coroutines.delay
import app.explore3.AppPrefs
import app.explore3.DATE_FORMAT

import app.explore3.DateHelper
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BirthAnimationViewModel : ViewModel() {

    // 生日动画状态
    val showVideo = mutableStateOf(false)
    val currentIndex = mutableIntStateOf(0)
    val showFirstPhase = mutableStateOf(false)
    val showSecondPhase = mutableStateOf(false)
    val showFinalScreen = mutableStateOf(false)
    val showCard = mutableStateOf(false)
    val showDetails = mutableStateOf(false)
    val showBanner = mutableStateOf(false)
    val showLoading = mutableStateOf(false)
    val showFade = mutableStateOf(false)
    val finished = mutableStateOf(false)
    
    // 动画进度
    val progress = mutableStateOf(0)
    
    val nameText = mutableStateOf("")

    // 出生日期（需在视频资源之前初始化）
    val birthDate: Date = DATE_FORMAT.parse(AppPrefs.getPref("2000-01-01", "key_user_birth_time") as String)

    // 视频资源
    val birthVideos = if (isLunarBirthday()) {
        listOf(
            "video/birth-animation-001.mp4",
            "video/birth-animation-002.mp4",
            "video/birth-animation-003.mp4",
            "video/birth-animation-004.mp4"
        )
    } else {
        listOf(
            "video/birth-animation-006.mp4",
            "video/birth-animation-005.mp4",
            "video/birth-animation-004.mp4"
        )
    }
    
    // 星座图标映射
    val zodiacSigns = mapOf(
        "白羊" to 2131232103,
        "金牛" to 2131232112,
        "双子" to 2131232106,
        "巨蟹" to 2131232104,
        "狮子" to 2131232107,
        "处女" to 2131232113,
        "天秤" to 2131232108,
        "天蝎" to 2131232111,
        "射手" to 2131232110,
        "摩羯" to 2131232105,
        "水瓶" to 2131232109,
        "双鱼" to 2131232102
    )
    
    // 年龄信息
    val initialYears: Int
    val age: Int
    
    init {
        // Counts completed years by stepping a copy of the birth date forward one year at a time
        // until it passes now plus 10 seconds. For example, at 24.5 years after birth the loop
        // runs 25 times and years ends at 24. The 10-second shift means a birthday starting within
        // the next 10 seconds already counts.
        val yearsSinceBirth = run {
            var years = -1
            val cal1 = Calendar.getInstance().apply { time = birthDate }
            val cal2 = Calendar.getInstance().apply { add(Calendar.SECOND, 10) }
            val end = cal1.clone() as Calendar
            while (!end.after(cal2)) {
                end.add(Calendar.YEAR, 1)
                years += 1
            }
            years
        }
        initialYears = yearsSinceBirth
        // Both values are fixed at construction, so the year count does not change while this
        // ViewModel lives.
        age = initialYears
        // 出生至今的周数，结果未使用
        Math.abs(DateHelper.secondsUntil(birthDate) / 60 / 60 / 24 / 7)

        ConnectionState.warmUp()
    }

    /** Age in years with eight decimals (the rolling age view, BirthActivityCallback 4/5). */
    val ageText = mutableStateOf(currentAgeText())

    /** Last digit of the current age text; the age view's update puts it in the last place. */
    val precision = mutableIntStateOf(ageText.value.last().digitToInt())

    init {
        // The age keeps counting while the screen is shown: text and last digit follow the clock.
        viewModelScope.launch {
            // Runs until viewModelScope is cancelled when the ViewModel is cleared; delay is the
            // cancellation point.
            while (true) {
                delay(100)
                ageText.value = currentAgeText()
                precision.intValue = ageText.value.last().digitToInt()
            }
        }
    }

    /** Whole years lived plus the elapsed part of the current year of life since the last birthday. */
    private fun currentAgeText(): String {
        val now = System.currentTimeMillis()
        // The last birthday is birth date plus initialYears, and the next one is a year later. The
        // fraction is how far now lies between them; halfway at age 24 gives "24.50000000".
        val last = Calendar.getInstance().apply { time = birthDate; add(Calendar.YEAR, initialYears) }
        val next = (last.clone() as Calendar).apply { add(Calendar.YEAR, 1) }
        // The clamp keeps the whole part at initialYears, so passing a birthday while the screen
        // is open shows 0.99999999 instead of rolling over.
        val fraction = ((now - last.timeInMillis).toDouble() / (next.timeInMillis - last.timeInMillis))
            .coerceIn(0.0, 0.99999999)
        return String.format(Locale.US, "%.8f", initialYears + fraction)
    }
    
    /**
     * 检查今天是否为生日（农历或公历）
     */
    fun isLunarBirthday(): Boolean {
        val isLunar = AppPrefs.getPref(false, "key_user_birth_is_lunar")
        var m = AppPrefs.getPref(-1, "key_user_birth_lunar_month")
        val d = AppPrefs.getPref(-1, "key_user_birth_lunar_day")
        
        // The stored-lunar path is used only when the flag is set, the month is nonzero and the
        // day is positive; otherwise the birth date itself is converted.
        if (isLunar && m != 0 && d > 0) {
            try {
                val case0 = CalendarDate()
                val mCur = case0.month
                val dCur = case0.day
                // 闰月以负数保存，当年无此闰月时按普通月份比较
                if (m <= 0) {
                    try {
                        // If checkLeapMonth throws for this year's value, the leap month is
                        // compared as the plain month. For example, a stored -4 becomes 4.
                        CalendarDate.checkLeapMonth(case0.year, m)
                    } catch (_: Exception) {
                        m = Math.abs(m)
                    }
                }
                return mCur == m && dCur == d
            } catch (_: Exception) {
            }
            return false
        } else {
            val st1 = LunarDate(birthDate)
            val c2 = Calendar.getInstance()
            // Now is shifted by the same 10 seconds used in the year count, so both checks switch
            // over together.
            c2.add(Calendar.SECOND, 10)
            val st2 = LunarDate(c2.time)
            return st2.month == st1.month && st2.day == st1.day
        }
    }

    
    /**
     * 运行生日动画序列
     */
    suspend fun runIntroAnimation() {
        // A non-lunar result only shows the video after 6.1 s; the phased path shows phase one,
        // then phase two 5.24 s later.
        if (!isLunarBirthday()) {
            delay(6100)
            showVideo.value = true
            return
        }

        delay(6100)
        showFirstPhase.value = true
        
        delay(5240)
        showFirstPhase.value = false
        showSecondPhase.value = true
    }

    /**
     * 运行生日动画序列
     */
    suspend fun runMainAnimation() {
        // The non-lunar branch hides the video and finishes the whole closing sequence here,
        // setting finished after 11.1 s in total.
        if (isLunarBirthday()) {
            showSecondPhase.value = false
            delay(3240)
        } else {
            showVideo.value = false
            delay(3000)
            showBanner.value = true
            delay(800)
            showLoading.value = true
            delay(1300)
            showFade.value = true
            delay(6000)
            finished.value = true
            return 
        }
        // Details, card and final screen appear in this order and stay up until runFinalAnimation
        // hides them.
        showDetails.value = true
        delay(180)
        showCard.value = true
        delay(750)
        showFinalScreen.value = true
    }

    /**
     * 运行结束动画序列
     */
    suspend fun runFinalAnimation() {
        // Setting progress to 1 is all this does on the non-lunar path, because runMainAnimation
        // already set finished there.
        if (!isLunarBirthday()) {
            progress.value = 1
            return
        }

        delay(500)
        showDetails.value = false
        showCard.value = false
        delay(1000)
        showFinalScreen.value = false
        delay(3000)

        // Same banner, loading and fade steps as the non-lunar main branch, but the wait before
        // finished is 4 s here instead of 6 s.
        showBanner.value = true
        delay(800)
        showLoading.value = true
        delay(1300)
        showFade.value = true
        delay(4000)
        finished.value = true
    }
}
