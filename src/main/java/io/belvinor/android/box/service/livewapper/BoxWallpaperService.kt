/*
 * Hands the wallpaper system a VideoWallpaperEngine each time it asks for an engine.
 */
package io.belvinor.android.box.service.livewapper

import android.service.wallpaper.WallpaperService
import wallpaper.VideoWallpaperEngine

class BoxWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine {
        return VideoWallpaperEngine(this)
    }
}
