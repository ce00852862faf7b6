package app.wallpaper

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.material.MaterialComposables
import app.ui.material.MaterialPagingGrid

/**
 * The user's own posts page (ComposeLambda 21, MyPostFragment's compose view): the published
 * materials in [MaterialPagingGrid], each post with its cover, review status and title.
 */
class MyPostContent(private val fragment: MyPostFragment) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        MaterialPagingGrid(fragment) { post, onClick -> MaterialComposables.MyPostMaterialItem(Modifier, post, onClick) }
    }
}
