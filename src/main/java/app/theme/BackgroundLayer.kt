package app.theme

/** A widget background layer and whether it is on (ShortcutIntentHandler 1 answers [enabled]). */
class BackgroundLayer(var enabled: Boolean)
