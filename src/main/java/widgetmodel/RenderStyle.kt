package widgetmodel

/** The style a widget preview renders in; a missing render config means DEFAULT (HomeDialogHandler 3). */
enum class RenderStyle { DEFAULT }
