/*
 * Holds a countdown widget's id, theme and a stored list of integers.
 */
package app.widget.data

data class CountDownWidgetDbData(val id: Int, val data: List<Int>, val theme: Int) {

}
