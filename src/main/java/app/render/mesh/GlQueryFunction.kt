/*
 * Wraps a GL handle so that invoking it with an IntArray writes the program's link status (mode 0)
 * or the shader's compile status (mode 1) into element 0.
 */
package app.render.mesh

import android.opengl.GLES20

class GlQueryFunction(
    val handle: Int,
    val functionly: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (functionly) {
            0 -> GLES20.glGetProgramiv(handle, GLES20.GL_LINK_STATUS, value as IntArray, 0)
            1 -> GLES20.glGetShaderiv(handle, GLES20.GL_COMPILE_STATUS, value as IntArray, 0)
            else -> {
                (value as Number).toInt()
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $handle.")
            }
        }
    }
}
