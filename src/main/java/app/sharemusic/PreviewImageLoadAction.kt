package app.sharemusic

import app.widget.dao.ShareMusicWidgetDaoImpl
import io.belvinor.android.box.ui.sharemusic.ShareMusicSettingActivity
import io.belvinor.android.box.widget.sharemusic.CommonShareMusic2x2Widget
import io.belvinor.android.box.widget.sharemusic.CommonShareMusic4x2Widget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The share-music settings page's preview load, restarted whenever the page's widget data changes
 * (ShareMusicSettingContent's LaunchedEffect): it renders the share-music widget of the page's family
 * ("small" the 2x2 one, else the 4x2 one) with the last stored share-music row (none gives the
 * widget's empty look) and makes that image the page's preview pages. The continuation argument is
 * the slot the Java caller fills with null; the effect supplies the real one.
 */
class PreviewImageLoadAction(
    private val activity: ShareMusicSettingActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.shareSettingViewModel
        val family = viewModel.widgetDataFlow.value.widgetFamily
        val stored = withContext(Dispatchers.IO) {
            (viewModel.shareMusicRepository as ShareMusicWidgetDaoImpl).getAll().lastOrNull()
        }
        val preview = if (family == "small") {
            CommonShareMusic2x2Widget(activity).renderPreview(null, stored)
        } else {
            CommonShareMusic4x2Widget(activity).renderPreview(null, stored)
        }
        viewModel.showPreviews(listOf(preview))
    }
}
