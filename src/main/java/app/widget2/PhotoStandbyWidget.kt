package app.widget2

import app.widget.data.StandbyPresentData

/**
 * The photo widget in a standby slot (kind "photo", the photo widget's explore type); the slot's
 * widgetDataId is the photo widget row PhotoWidgetContent shows.
 */
class PhotoStandbyWidget : StandbyWidget() {
    override fun getKind(): String = "photo"

    override fun toModel(data: StandbyPresentData): Any = PhotoWidgetContent(data.widgetDataId)
}
