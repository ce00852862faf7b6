package app.themes

/**
 * The theme detail screen's close button (ThemeDetailScreen's onCloseClick, built by
 * ConfirmClickForwarder with kind 1): it closes the page by finishing the fragment's activity.
 */
class ComposeCallback(
    @JvmField val fragment: ThemePreviewFragment,
    @JvmField val kind: Int
) : () -> Unit {
    override fun invoke() {
        fragment.finishActivity()
    }
}
