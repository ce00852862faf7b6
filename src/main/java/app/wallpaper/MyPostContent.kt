package app.wallpaper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.material.MaterialComposables
import app.ui.material.MaterialPagingGrid

/**
 * The user's own posts page (ComposeLambda 21, MyPostFragment's compose view): the published
 * materials in [MaterialPagingGrid], each post with its cover, review status and title.
 */
class MyPostContent(private val fragment: MyPostFragment) : (Composer, Int) -> Unit {

    // ComposeLambda hands this object to composableLambda, which calls it as Function2 (composer, changed).
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit).invoke(composer, changed)

    @Composable
    private fun Content() {
        MaterialPagingGrid(fragment) { post, onClick -> MaterialComposables.MyPostMaterialItem(Modifier, post, onClick) }
    }
}
