/*
 * Renders one page or list item, chosen by the constructor's type code: 0 draws a sentence, 1
 * draws a theme install step, 2 hands the item to a caller-supplied lambda, and any other value
 * draws wallpaper detail. The caller supplies the data source as pagingItems and a context-like
 * object, and each call's second argument is cast to Int and used as the item index. Branches that
 * read LazyPagingItems draw nothing when that slot returns null.
 */
package app.pager

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import androidx.compose.ui.Modifier
import app.bluetooth.ui2.ComposeCallback
import app.desktop.viewmodel.AppSelectorViewModel
import app.theme2.ThemeInstallData
import app.theme2.ThemeInstallPageForStep1
import app.theme2.ThemeInstallPageForStep2
import app.ui.material.MaterialTrackingAction
import app.wallpaper.ActionHandler
import app.wallpaper.WallpaperDetailFragment2
import app.wallpaper.WallpaperDetail
import device.identifier.InitStateHolder
import io.belvinor.android.box.data.MaterialData
import io.belvinor.android.box.data.Sentence

// Shared item content for several lists and pagers; `type` selects which one is rendered.
class ComposeLambda(val type: Int, val pagingItems: Any?, val context: Any?) : @Composable (Any?, Any?, Any?, Any?) -> Unit {
    @Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (type) {
            0 -> {
                (pagingItems as LazyPagingItems<Sentence>)[p2 as Int]?.run {
                    // The callback is remembered per context and sentence, so recomposition reuses
                    // it; the outer lambda adapts it into the plain function SentenceItem takes.
                    SentenceItem(
                        this.date,
                        this.imgUrl,
                        this.content,
                        this.author,
                        remember(context, this) { ComposeCallback(18, context as Context, this@run) }.let { action -> { action() } }
                    )
                }
            }
            1 -> {
                val wrapper = p1 as InitStateHolder
                val pageNum = p2 as Int
                val lastData = pagingItems as AppSelectorViewModel
                val thisData: ThemeInstallData = lastData.apps[pageNum] as ThemeInstallData
                // True only for the pager's current page, e.g. page 2 while currentPage is 2.
                val selectPage = pageNum == wrapper.state.currentPage
                // Page 0 gets the step-two page with the view model; every other page gets step
                // one with context as its model.
                if (pageNum != 0) {
                    ThemeInstallPageForStep1(
                        data = thisData,
                        model = context,
                        bottomInfoState = selectPage
                    )
                } else {
                    ThemeInstallPageForStep2(
                        modifier = Modifier,
                        data = thisData,
                        viewModel = lastData,
                        bottomInfoState = selectPage
                    )
                }
            }
            2 -> {
                (pagingItems as List<*>).getOrNull(p2 as Int)?.let {
                    (context as Function3<Any?, Any?, Any?, Any?>).invoke(it, p3, 0)
                }
            }
            else -> {
                (pagingItems as LazyPagingItems<MaterialData>)[p2 as Int]?.run {
                    // In this branch context must be the fragment; ActionHandler is remembered per
                    // fragment and the tracking action per material item.
                    val mine = context as WallpaperDetailFragment2
                    val vm = mine.wallpaperViewModel.value
                    WallpaperDetail(
                        vm, this, remember(mine) { ActionHandler(mine, 3) }, remember(this) { MaterialTrackingAction(this@run, 4) }
                    )
                }
            }
        }
    }
}
