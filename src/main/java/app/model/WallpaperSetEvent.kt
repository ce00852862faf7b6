package app.model

/** Posted on the event bus once a wallpaper is set; the wallpaper popup page goes back to its first page. */
class WallpaperSetEvent
