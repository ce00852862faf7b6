/*
 * Holds one account's widget ids and whether it is selected.
 */
package app.genshin.detail

data class GenshinAccount(
    // 这里存的是所有小组件id
    val widgetId: List<Int>,
    val isSelected: Boolean
)
