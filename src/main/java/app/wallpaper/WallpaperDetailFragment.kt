package app.wallpaper

/**
 * The wallpaper detail page: its class stands in this package as WallpaperDetailFragment2 (whose
 * compose traces name io.belvinor.android.box.ui.wallpaper.WallpaperDetailFragment).
 */
typealias WallpaperDetailFragment = WallpaperDetailFragment2
