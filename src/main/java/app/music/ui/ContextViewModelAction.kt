package app.music.ui

/**
 * Click on one of the two medium film-music previews: passes that preview's style pattern to the
 * page's kind 4 handler, "MUSIC_NORMAL" for kind 0 and "MUSIC_IPOD" for any other kind (the patterns
 * WidgetPreviewHandler renders the two previews with).
 */
class ContextViewModelAction(
    @JvmField val parent: WidgetPreviewHandler,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(view: Any?): Any {
        if (kind == 0) {
            parent.invoke("MUSIC_NORMAL")
        } else {
            parent.invoke("MUSIC_IPOD")
        }
        return Unit
    }
}
