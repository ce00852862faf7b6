/*
 * Carries a track name, singer name, image text and background resource id.
 */
package app.widget.music

data class MusicPreviewData(
    internal val name: String,
    internal val singerName: String,
    internal val image: String,
    internal val imageBgRes: Int
)
