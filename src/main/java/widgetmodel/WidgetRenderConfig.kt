package widgetmodel

/** How a widget preview renders: its style and the renderer's options (HomeDialogHandler 3). */
class WidgetRenderConfig(@JvmField val style: RenderStyle, @JvmField val options: Any?)
