/*
 * Holds a daily mood widget's theme and optional week moods; id defaults to 0.
 */
package app.widget.data

data class DailyMoodWidgetDbData(
    val id: Int = 0,
    val theme: Int,
    val weekMoods: List<String>? = null,
) {
}
