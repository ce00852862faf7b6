/*
 * Generates one GL texture name into index 0 of the passed array.
 */
package app.render.mesh

import android.opengl.GLES20

object TextureGenerator : (IntArray) -> Unit {
    override fun invoke(textures: IntArray) {
        GLES20.glGenTextures(1, textures, 0)
    }
}
