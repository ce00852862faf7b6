package geometry

/**
 * The vertex and index arrays a mesh is written into (ShapeMeshBuilder fills them, SurfaceRenderer
 * draws them), with the positions where the next shape's vertices and indices start.
 */
class GeometryArray(
    @JvmField val vertices: FloatArray,
    @JvmField val indices: ShortArray,
) {
    @JvmField
    var vertexOffset: Int = 0

    @JvmField
    var indexOffset: Int = 0
}
