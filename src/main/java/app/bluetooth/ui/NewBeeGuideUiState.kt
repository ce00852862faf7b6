/*
 * Holds one guide step's display text, media sources, position within the total, and jump and next
 * callbacks.
 */
package app.bluetooth.ui

data class NewBeeGuideUiState(
    val subtitle: String,
    val guideSrc: Int,
    val buttonText: String,
    val currentIndex: Int,
    val totalCount: Int,
    val canJump: Boolean,
    val onJump: () -> Unit,
    val onNextClick: () -> Unit,
    val guideVideoSrc: String,
    val needAdVideoIcon: Boolean,
)
