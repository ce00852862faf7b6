package app.render.mesh

import android.graphics.PointF
import android.graphics.RectF
import android.opengl.Matrix
import android.util.Size
import java.nio.FloatBuffer
import java.nio.ShortBuffer
import graphics.ImageLoader

/**
 * Holds the matrices and GL state used to draw a video frame onto a full-screen quad.
 */
open class VideoTransformer {

    companion object {
        /**
         * Triangle-strip quad in clip space: top-left, bottom-left, top-right, bottom-right.
         */
        val VERTEX_POSITIONS = floatArrayOf(
            -1.0f, 1.0f, 
            -1.0f, -1.0f, 
            1.0f, 1.0f, 
            1.0f, -1.0f
        )
        
        /**
         * UVs in the same vertex order as VERTEX_POSITIONS, v growing downward, so index i pairs
         * with vertex i.
         */
        val TEXTURE_COORDS = floatArrayOf(
            0f, 0f,
            0f, 1f,
            1f, 0f,
            1f, 1f
        )
    }
    
    var previewSize: Size = Size(0, 0)

    /** Vertex transform: flipped vertically, then placed at [displayRect] and rotated. */
    val textureMatrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    /** Texture transform selecting the crop region. */
    val cropMatrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    /** The position and size of the displayed video frame. */
    val displayRect = RectF(0f, 0f, 1f, 1f)
    
    init {
        // The returned buffers are discarded here; vertexBuffer stays null until assigned
        // elsewhere.
        ImageLoader.toFloatBuffer(VERTEX_POSITIONS)
        ImageLoader.toFloatBuffer(TEXTURE_COORDS)
    }

    /**
     * -1 marks that no texture has been generated yet.
     */
    var textureHandle = -1

    /** The container holding various drawing transformation parameters. */
    val transformParams = ShapeMeshBuilder()

    init {
        transformParams.let { params ->
            params.outlineBuffer = FloatArray(2)
            // Every buffer gets a two-float placeholder so none is left unset after construction.
            params.arcBuffer = FloatArray(2)
            params.vertexBuffer = FloatArray(2)
            params.indexBuffer = FloatArray(2)
            params.uvBuffer = FloatArray(2)
            params.normalBuffer = FloatArray(2)
            params.colorBuffer = FloatArray(2)
            params.tangentBuffer = FloatArray(2)
            params.pointsBuffer = FloatArray(2)
            params.edgeBuffer = FloatArray(2)
            params.cornerBuffer = FloatArray(2)
            params.innerBuffer = FloatArray(2)
            params.shadowBuffer = FloatArray(2)
            params.outerBuffer = FloatArray(2)
            params.highlightBuffer = FloatArray(2)
            params.strokeBuffer = FloatArray(2)
        }
    }
    
    /**
     * Applies cropping to the texture coordinates based on the crop rectangle.
     */
    open fun applyCrop(cropRect: RectF) {
        // Reset first so the crop never stacks onto a previous crop.
        Matrix.setIdentityM(cropMatrix, 0)
        
        // For a quarter-turn rotation the crop's width and height swap around its center
        val adjustedRect = if (rotation % 180 != 0) {
            // Example: a 0.4 by 0.2 crop centered at (0.5, 0.5) becomes 0.2 by 0.4 with the same
            // center.
            RectF(
                cropRect.centerX() - cropRect.height() / 2,
                cropRect.centerY() - cropRect.width() / 2,
                cropRect.centerX() + cropRect.height() / 2,
                cropRect.centerY() + cropRect.width() / 2
            )
        } else {
            // Copied so the caller's rectangle is never aliased.
            RectF(cropRect)
        }
        
        // Maps the unit texture range onto the crop: origin at its top-left, scale by its size, no
        // rotation.
        ImageLoader.transformMatrix(
            cropMatrix,
            PointF(adjustedRect.left, adjustedRect.top),
            PointF(adjustedRect.width(), adjustedRect.height()),
            0f
        )
    }
    
    /**
     * Rebuilds the vertex matrix from [displayRect] and [rotation].
     */
    fun updateFlipMatrix() {
        // Rebuilt from identity on each call, so the result depends only on displayRect and
        // rotation.
        Matrix.setIdentityM(textureMatrix, 0)
        
        val xCenter = displayRect.centerX()
        val yCenter = displayRect.centerY()
        
        // Flips Y before placement because view coordinates grow downward and GL vertex Y grows
        // upward.
        Matrix.scaleM(textureMatrix, 0, 1f, -1f, 1f)
        
        // The center is converted from 0..1 view coordinates to -1..1 vertex coordinates
        ImageLoader.transformMatrix(
            textureMatrix,
            PointF(xCenter * 2f - 1f, (1 - yCenter) * 2f - 1f),
            PointF(displayRect.width(), displayRect.height()),
            rotation.toFloat()
        )
    }

    /**
     * The rotation of the displayed video frame.
     */
    var rotation: Int = 0

    /**
     * Null until a buffer is assigned; draws must not use it before then.
     */
    var vertexBuffer: FloatBuffer? = null

    var indexBuffer: ShortBuffer? = null

    var positionHandle = 0

    var texCoordHandle = 0

    var mvpMatrixHandle = 0

    var vertexCount = 0

    /**
     * Zero is the GL value for no program or shader, so these start as not yet created.
     */
    var programId = 0
    var vertexShaderId = 0
    var fragmentShaderId = 0
}
