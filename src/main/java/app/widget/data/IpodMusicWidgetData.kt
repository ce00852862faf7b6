/*
 * Mutable music widget record that defaults to the LIGHT pattern and the WIDGET_APP click action.
 */
package app.widget.data

data class IpodMusicWidgetData (
    var id: Int = 0,
    var family: String = "",
    var type: String = "",
    var name: String = "",
    var pattern: String = "LIGHT",
    var clickActionType: ClickActionType = ClickActionType.WIDGET_APP
)
