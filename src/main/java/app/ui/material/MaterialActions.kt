package app.ui.material

import android.content.Context
import app.explore3.ActivityLauncher
import app.links.WebUrls
import io.belvinor.android.box.data.MaterialData
import kotlinx.coroutines.CoroutineScope

// The openers of a tapped material card (MaterialItemClickAction, ZalbeNiaRenderHelper, the home
// detail handler): each kind opens its web detail page by the material's id, the way
// DateUtils.openMaterialDetail opens them from a result list. The callers' scope is taken for
// their call shape; opening a page needs no coroutine.

/** An audio-photo material: its VelroZa detail page. */
fun openMaterial(context: Context, scope: CoroutineScope, data: MaterialData) {
    val id = data.id ?: return
    ActivityLauncher.openUrl(context, WebUrls.velroZaDetailUrl(id), false, false, false, 510)
}

/** A charging-animation material: its charging detail page. */
fun openMaterialWindow(context: Context, scope: CoroutineScope, data: MaterialData) {
    val id = data.id ?: return
    ActivityLauncher.openUrl(context, WebUrls.chargingDetailUrl(id), false, false, false, 510)
}

/** A bluetooth-popup material: its earphone detail page. */
fun openPhotoPreview(context: Context, scope: CoroutineScope, data: MaterialData) {
    val id = data.id ?: return
    ActivityLauncher.openUrl(context, WebUrls.earphoneDetailUrl(id), false, false, false, 510)
}
