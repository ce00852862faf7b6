package app.camera.legacy

import android.util.Size

/** The sizes from the smallest area to the largest, so the last one is the largest. */
internal fun List<Size>.sortedSizes(): List<Size> = sortedBy { it.width.toLong() * it.height }
