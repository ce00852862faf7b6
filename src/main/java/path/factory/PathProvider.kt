/*
 * Returns a new, empty android.graphics.Path on every invoke call.
 */
package path.factory

import android.graphics.Path

object PathProvider : Function0<Path> {
    override fun invoke() = Path()
}
