package app.clear

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * The laid-out height in pixels of [coordinates], for Java callers (ContainerHeightText), which
 * cannot call the size getter that returns Compose's IntSize value class.
 */
fun containerHeight(coordinates: LayoutCoordinates): Int = coordinates.size.height
