/*
 * Bundles the layer list, a VideoInfo transform and a rect mapper used together for an export;
 * CLASSIC pairs one default layer with PASSTHROUGH and CROP.
 */
package media.render

import app.render.mesh.VideoTransformer

class ExportSettings(
    layers: List<VideoTransformer>,
    compress: VideoInfoTransform,
    scale: RectMapper
) {

    val layers = layers
    val compress = compress
    val scale = scale

    companion object {

        const val DEFAULT_VERSION = 0

        val CLASSIC = ExportSettings(
            layers = listOf(VideoTransformer()),
            compress = ResizeStrategy.PASSTHROUGH,
            scale = ResizeStrategy.CROP
        )

    }

}
