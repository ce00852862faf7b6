package widgetmodel

/** The result of rendering a widget preview: the images it produced (HomeDialogHandler 4 shows the first). */
class RenderResult(@JvmField val images: List<String>)
