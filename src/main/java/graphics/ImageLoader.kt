package graphics

import android.graphics.PointF
import android.opengl.Matrix
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/** Helpers for the GL renderers: vertex buffers, 2D transform matrices and bounds. */
object ImageLoader {

    /** A direct buffer in native byte order holding [values], rewound so GL reads from index 0. */
    @JvmStatic
    fun toFloatBuffer(values: FloatArray): FloatBuffer {
        val buffer = ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        buffer.put(values)
        buffer.position(0)
        return buffer
    }

    /** Resets [matrix] to translate by [translate], rotate by [rotation] degrees about z, then scale by [scale]. */
    @JvmStatic
    fun transformMatrix(matrix: FloatArray, translate: PointF, scale: PointF, rotation: Float) {
        Matrix.setIdentityM(matrix, 0)
        Matrix.translateM(matrix, 0, translate.x, translate.y, 0f)
        Matrix.rotateM(matrix, 0, rotation, 0f, 0f, 1f)
        Matrix.scaleM(matrix, 0, scale.x, scale.y, 1f)
    }

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun coerceInFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
