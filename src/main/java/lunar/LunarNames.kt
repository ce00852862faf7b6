package lunar

/** Chinese names for calendar texts; callers append "月" where they name a month or a moon. */
object LunarNames {

    /** Gregorian month names, indexed by the zero-based Calendar.MONTH. */
    val gregorianMonths = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二")

    /** Lunar month names, indexed by month - 1. */
    val lunarMonths = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")

    /** Lunar day names, indexed by day - 1. */
    val lunarDays = arrayOf(
        "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
        "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
        "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"
    )

    /** Lunar month names indexed by the month itself (1..12); index 0 is empty. */
    val chineseMonthNames = arrayOf("") + lunarMonths

    /** Lunar day names indexed by the day itself (1..30); index 0 is empty. */
    val chineseDayNames = arrayOf("") + lunarDays

    /**
     * Moon phase of each lunar day, indexed by the day itself (1..30); the day ranges match the
     * calendar face's moon images, and index 0 is the full moon like the face's fallback image.
     */
    val moonPhaseNames = arrayOf("满") +
        arrayOf("朔") + Array(5) { "蛾眉" } + Array(2) { "上弦" } + Array(6) { "盈凸" } +
        arrayOf("满") + Array(6) { "亏凸" } + Array(2) { "下弦" } + Array(6) { "残" } + arrayOf("晦")
}
