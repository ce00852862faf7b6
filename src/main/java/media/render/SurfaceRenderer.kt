/*
 * Sets up GL rendering of frames written into a Surface. It creates one external OES texture and
 * wraps it in a SurfaceTexture and a Surface. It then gives each layer of the export settings a
 * shader program, that texture and a rounded-rect mesh sized from the video. The constructor
 * issues GL calls, so it must run on a thread with a current GL ES context. onFrameAvailable
 * raises frameAvailable under frameLock and signals frameCondition. A consumer waiting on that
 * condition must clear the flag before the next frame arrives.
 */
package media.render

import android.graphics.Point
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import android.util.Log
import android.util.Size
import android.view.Surface
import app.render.mesh.ShapeMeshBuilder
import app.render.mesh.TextureGenerator
import app.render.mesh.VideoTransformer
import assets.readAsset
import geometry.GeometryArray
import gles.compileShader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.PI
import graphics.ImageLoader

/**
 * The object receives frame callbacks from its own SurfaceTexture. editRequest supplies the
 * context, layers, video info and crop used during construction.
 */
class SurfaceRenderer(val editRequest: Trimmer) :
    SurfaceTexture.OnFrameAvailableListener {

    /**
     * This is the same list held by the export settings, so the fields set on each
     * VideoTransformer here are visible through editRequest too.
     */
    val layers = editRequest.exportSettings.layers

    val textureId: Int
    /**
     * It is assigned in init right after the texture is configured, before any listener is
     * attached.
     */
    lateinit var surfaceTexture: SurfaceTexture

    val surface: Surface

    val frameLock = ReentrantLock()
    val frameCondition: Condition = frameLock.newCondition()
    /**
     * Within this class the flag is only touched while frameLock is held. It stays true from a
     * frame's arrival until a consumer resets it.
     */
    var frameAvailable = false

    /**
     * Runs function with each layer as receiver. Elements that are not a VideoTransformer are
     * skipped by the safe cast.
     */
    fun forEachLayer(function: VideoTransformer.() -> Unit) {
        layers.forEach { (it as? VideoTransformer)?.function() }
    }

    init {

        val context = editRequest.context

        // TextureGenerator fills a one-element array with a texture name. The external OES target
        // is given linear filtering and edge clamping, then unbound, leaving no texture on that
        // target.
        textureId = IntArray(1).also { TextureGenerator.invoke(it) }[0].also { texId ->

            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texId)
            GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR
            )
            GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR
            )
            GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE
            )
            GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE
            )
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)

        }

        // finish rendering initialization
        surfaceTexture = SurfaceTexture(textureId)

        // Each layer compiles and links its own program from the same two asset shaders. A zero
        // shader id, a failed glCreateProgram or a failed link all yield programId 0; after a
        // failed link the program is deleted.
        forEachLayer {

            val vertexStr = context.readAsset("shader/oes_base_vertex.glsl")
            val fragmentStr = context.readAsset("shader/oes_base_fragment.glsl")

            programId = GLES20.GL_VERTEX_SHADER.compileShader(vertexStr).let { vertexShader ->
                if (vertexShader != 0) {
                    GLES20.GL_FRAGMENT_SHADER.compileShader(fragmentStr).let { fragmentShader ->
                        if (fragmentShader != 0) {
                            val program = GLES20.glCreateProgram()
                            if (program != 0) {
                                GLES20.glAttachShader(program, vertexShader)
                                GLES20.glAttachShader(program, fragmentShader)
                                GLES20.glLinkProgram(program)
                                val linkStatus = IntArray(1)
                                GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)
                                if (linkStatus[0] != GLES20.GL_TRUE) {
                                    // the info log is read and logged
                                    Log.e("SurfaceRenderer", "Could not link program: ${GLES20.glGetProgramInfoLog(program)}")
                                    GLES20.glDeleteProgram(program)
                                    0
                                } else program
                            } else 0
                        } else 0
                    }
                } else 0
            }

            // glGetAttribLocation and glGetUniformLocation return -1 for a name the program does
            // not have. The results are stored under the layer's field names as they stand.
            vertexShaderId = GLES20.glGetAttribLocation(programId, "aPosition")
            fragmentShaderId = GLES20.glGetAttribLocation(programId, "aTexturePosition")
            positionHandle = GLES20.glGetUniformLocation(programId, "uMVPMatrix")
            mvpMatrixHandle = GLES20.glGetUniformLocation(programId, "uSTMatrix")
            texCoordHandle = GLES20.glGetUniformLocation(programId, "sTexture")
            // scaleM multiplies textureMatrix in place, negating elements 4 to 7. The matrix is
            // not reset first, so each call toggles the Y flip.
            Matrix.scaleM(textureMatrix, 0, 1f, -1f, 1f)

        }

        // Every layer samples the single external texture that the SurfaceTexture feeds.
        forEachLayer { textureHandle = textureId }

        // init shape preview buffers
        val width = editRequest.videoInfo.size.width
        val height = editRequest.videoInfo.size.height

        // For each layer, a mesh of five quads and four corner arcs is built over normalized
        // device space from -1 to 1.
        for (transformParams in layers) {

            // layerSize is displayRect's fractions of this size. For example, a rect 0.5 wide and
            // 1 high on 1920x1080 gives 960x1080.
            transformParams.previewSize = Size(width, height)

            // get layer size proportional to video size
            val layerSize = transformParams.displayRect.let { rect ->
                Size(
                    (rect.width() * transformParams.previewSize.width.toFloat()).toInt(),
                    (rect.height() * transformParams.previewSize.height.toFloat()).toInt()
                )
            }

            val shape = transformParams.transformParams
            // All four radii are zero, so every corner offset below is 0 and the arc centers sit
            // on the rect's corners. A layer width or height of 0 turns those 0/0 divisions into
            // NaN.
            val cornerRadii = RectF(0f, 0f, 0f, 0f)

            // normalized bounds in range [-1, 1]
            val vertexRect = RectF(-1f, 1f, 1f, -1f)
            val point = Point(layerSize.width, layerSize.height)

            // update shape vertex positions
            val left = vertexRect.left
            val right = vertexRect.right
            val bottom = vertexRect.bottom
            val top = vertexRect.top

            // corner radii in normalized coordinates
            shape.shadowBuffer[0] = vertexRect.width() * (cornerRadii.left / point.x)
            shape.shadowBuffer[1] = cornerRadii.left / point.y * -vertexRect.height()
            shape.outerBuffer[0] = vertexRect.width() * (cornerRadii.top / point.x)
            shape.outerBuffer[1] = cornerRadii.top / point.y * -vertexRect.height()
            shape.highlightBuffer[0] = vertexRect.width() * (cornerRadii.right / point.x)
            shape.highlightBuffer[1] = cornerRadii.right / point.y * -vertexRect.height()
            shape.strokeBuffer[0] = vertexRect.width() * (cornerRadii.bottom / point.x)
            shape.strokeBuffer[1] = cornerRadii.bottom / point.y * -vertexRect.height()

            // edge points where the corner arcs begin
            shape.outlineBuffer[0] = left
            shape.outlineBuffer[1] = top - shape.shadowBuffer[1]
            shape.arcBuffer[0] = left
            shape.arcBuffer[1] = shape.strokeBuffer[1] + bottom
            shape.vertexBuffer[0] = left + shape.shadowBuffer[0]
            shape.vertexBuffer[1] = top
            shape.indexBuffer[0] = right - shape.outerBuffer[0]
            shape.indexBuffer[1] = top
            shape.uvBuffer[0] = right
            shape.uvBuffer[1] = top - shape.outerBuffer[1]
            shape.normalBuffer[0] = right
            shape.normalBuffer[1] = bottom + shape.highlightBuffer[1]
            shape.colorBuffer[0] = left + shape.strokeBuffer[0]
            shape.colorBuffer[1] = bottom
            shape.tangentBuffer[0] = right - shape.highlightBuffer[0]
            shape.tangentBuffer[1] = bottom

            // corner arc centers
            shape.pointsBuffer[0] = shape.vertexBuffer[0]
            shape.pointsBuffer[1] = shape.outlineBuffer[1]
            shape.edgeBuffer[0] = shape.indexBuffer[0]
            shape.edgeBuffer[1] = shape.uvBuffer[1]
            shape.innerBuffer[0] = shape.colorBuffer[0]
            shape.innerBuffer[1] = shape.arcBuffer[1]
            shape.cornerBuffer[0] = shape.tangentBuffer[0]
            shape.cornerBuffer[1] = shape.normalBuffer[1]

            // The rows are, in order: the center quad between the four arc centers, the left
            // strip, the right strip, the top strip and the bottom strip. Each row gives
            // fillQuadVertices four corner points.
            val vertexRects = arrayOf(
                arrayOf(shape.pointsBuffer, shape.edgeBuffer, shape.innerBuffer, shape.cornerBuffer),
                arrayOf(shape.outlineBuffer, shape.pointsBuffer, shape.arcBuffer, shape.innerBuffer),
                arrayOf(shape.edgeBuffer, shape.uvBuffer, shape.cornerBuffer, shape.normalBuffer),
                arrayOf(shape.vertexBuffer, shape.pointsBuffer, shape.indexBuffer, shape.edgeBuffer),
                arrayOf(shape.innerBuffer, shape.colorBuffer, shape.cornerBuffer, shape.tangentBuffer)
            )

            // write vertexes to output buffer

            val vertices = FloatArray(65 * 4)
            // The arrays are sized exactly for what follows. Five quads of 4 vertices times 5
            // floats (100) plus four arcs of 8 times 5 (160) make 260 floats. 5 times 6 plus 4
            // times 18 make 102 indices.
            val indices = ShortArray(51 * 2)

            GeometryArray(vertices, indices).also { buffer ->

                // build quad
                ShapeMeshBuilder.fillQuadVertices(buffer, vertexRects[0], vertexRect)
                // The offsets advance past what was just written, 20 floats and 6 indices, so that
                // the next call appends after it.
                buffer.vertexOffset += 4 * 5
                buffer.indexOffset += 3 * 2

                ShapeMeshBuilder.fillQuadVertices(buffer, vertexRects[1], vertexRect)
                buffer.vertexOffset += 4 * 5
                buffer.indexOffset += 3 * 2

                ShapeMeshBuilder.fillQuadVertices(buffer, vertexRects[2], vertexRect)
                buffer.vertexOffset += 4 * 5
                buffer.indexOffset += 3 * 2

                ShapeMeshBuilder.fillQuadVertices(buffer, vertexRects[3], vertexRect)
                buffer.vertexOffset += 4 * 5
                buffer.indexOffset += 3 * 2

                ShapeMeshBuilder.fillQuadVertices(buffer, vertexRects[4], vertexRect)
                buffer.vertexOffset += 4 * 5
                buffer.indexOffset += 3 * 2

                // build corners
                ShapeMeshBuilder.fillArcVertices(
                    buffer,
                    shape.pointsBuffer,
                    shape.shadowBuffer,
                    PI.toFloat(),
                    PI.toFloat() / 2f,
                    vertexRect
                )
                // An arc adds 8 vertices of 5 floats each and 18 indices.
                buffer.vertexOffset += 8 * 5
                buffer.indexOffset += 6 * 3

                // The angles in radians are PI to PI/2 for top-left, PI/2 to 0 for top-right,
                // 3PI/2 to 2PI for bottom-right, and PI to 3PI/2 for bottom-left.
                ShapeMeshBuilder.fillArcVertices(
                    buffer,
                    shape.edgeBuffer,
                    shape.outerBuffer,
                    PI.toFloat() / 2f, 0f,
                    vertexRect
                )
                buffer.vertexOffset += 8 * 5
                buffer.indexOffset += 6 * 3

                ShapeMeshBuilder.fillArcVertices(
                    buffer,
                    shape.cornerBuffer,
                    shape.highlightBuffer,
                    3f * PI.toFloat() / 2f, 2f * PI.toFloat(),
                    vertexRect
                )
                buffer.vertexOffset += 8 * 5
                buffer.indexOffset += 6 * 3

                // This last arc fills both arrays to their ends, so no offset advance follows it.
                ShapeMeshBuilder.fillArcVertices(
                    buffer,
                    shape.innerBuffer,
                    shape.strokeBuffer,
                    PI.toFloat(), 3f * PI.toFloat() / 2f,
                    vertexRect
                )

            }

            // update vertex and index buffers
            transformParams.vertexBuffer = ImageLoader.toFloatBuffer(vertices)
            // Indices are copied into a direct, native-order buffer with 2 bytes per short. The
            // buffer is rewound to position 0 so reads start at the first index. vertexCount is
            // the index count, 102.
            transformParams.indexBuffer = ByteBuffer.allocateDirect(indices.size * 2)
                .order(ByteOrder.nativeOrder()).asShortBuffer().put(indices).apply { position(0) }
            transformParams.vertexCount = indices.size

        }

        // Frames queued into surface reach onFrameAvailable on this object.
        surfaceTexture.setOnFrameAvailableListener(this)
        surface = Surface(surfaceTexture)

        // Each layer receives the video's rotation before updateFlipMatrix runs, and then the edit
        // request's crop.
        forEachLayer {

            // apply rotation and crop of the edit request
            videoRotation = editRequest.videoInfo.rotation
            updateFlipMatrix()
            applyCrop(editRequest.crop)

        }

    }

    /**
     * If the previous frame's flag was never cleared, the IllegalStateException is thrown from
     * inside withLock, which still releases the lock. Otherwise the flag is set, and signalAll
     * wakes every thread waiting on frameCondition.
     */
    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {

        frameLock.withLock {
            if (frameAvailable) throw IllegalStateException("frame already available, frame could be dropped")
            frameAvailable = true
            frameCondition.signalAll()
        }

    }

}
