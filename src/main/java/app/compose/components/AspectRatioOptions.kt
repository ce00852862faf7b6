/*
 * Sets UCrop options to an aspect ratio of onItemClick to 1, e.g. 1.5 gives 3:2.
 */
package app.compose.components

import com.yalantis.ucrop.UCrop

internal class AspectRatioOptions(
    val onItemClick: Float
) : (UCrop.Options) -> Unit {
    override fun invoke(options: UCrop.Options) {
        options.withAspectRatio(onItemClick, 1.0.toFloat())
    }
}
