/*
 * Maps a folder's countLevel to one of four 2x2 layouts and the ordered list of view ids that
 * layout holds, and reports the widget family as "small". The layout-and-id choice is an override,
 * so the base class decides when it runs and what it does with the pair. Every id list starts with
 * bg1, logo1, bg2, logo2. Each higher level keeps that start and adds small and numbered image
 * slots after it.
 */
package io.belvinor.android.box.widget.folder

import android.content.Context
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import app.widget.data.FolderWidgetData

/**
 * Passes Common2x2WidgetProvider as the provider class to the base class, which ties this layout
 * set to that provider.
 */
class Folder2x2Widget(context: Context) :
    BaseFolderWidget(context, Common2x2WidgetProvider::class) {

    /**
     * Only countLevel 3, 4 and 5 have their own layouts. Any other value, such as 0, 2, 6 or a
     * negative number, falls through to layout_folder2x2_2 with just the four shared ids.
     */
    override fun resolveLayouts(data: FolderWidgetData): Pair<Int, IntArray> {
        return when (data.countLevel) {
            // Level 3 gives 9 ids: the four shared ones plus img_small_1 to img_small_5.
            3 -> {
                Pair(
                    R.layout.layout_folder2x2_3,
                    intArrayOf(
                        R.id.bg1,
                        R.id.logo1,
                        R.id.bg2,
                        R.id.logo2,
                        R.id.img_small_1,
                        R.id.img_small_2,
                        R.id.img_small_3,
                        R.id.img_small_4,
                        R.id.img_small_5
                    )
                )
            }
            // Level 4 gives 16 ids: 4 shared, 6 small and img1 to img6.
            4 -> {
                Pair(
                    R.layout.layout_folder2x2_4,
                    intArrayOf(
                        R.id.bg1,
                        R.id.logo1,
                        R.id.bg2,
                        R.id.logo2,
                        R.id.img_small_1,
                        R.id.img_small_2,
                        R.id.img_small_3,
                        R.id.img_small_4,
                        R.id.img_small_5,
                        R.id.img_small_6,
                        R.id.img1,
                        R.id.img2,
                        R.id.img3,
                        R.id.img4,
                        R.id.img5,
                        R.id.img6
                    )
                )
            }
            // Level 5 gives 25 ids: 4 shared, 6 small and img1 to img15, the largest set here.
            5 -> {
                Pair(
                    R.layout.layout_folder2x2_5,
                    intArrayOf(
                        R.id.bg1,
                        R.id.logo1,
                        R.id.bg2,
                        R.id.logo2,
                        R.id.img_small_1,
                        R.id.img_small_2,
                        R.id.img_small_3,
                        R.id.img_small_4,
                        R.id.img_small_5,
                        R.id.img_small_6,
                        R.id.img1,
                        R.id.img2,
                        R.id.img3,
                        R.id.img4,
                        R.id.img5,
                        R.id.img6,
                        R.id.img7,
                        R.id.img8,
                        R.id.img9,
                        R.id.img10,
                        R.id.img11,
                        R.id.img12,
                        R.id.img13,
                        R.id.img14,
                        R.id.img15
                    )
                )
            }
            else -> Pair(
                R.layout.layout_folder2x2_2,
                intArrayOf(R.id.bg1, R.id.logo1, R.id.bg2, R.id.logo2)
            )
        }
    }

    /**
     * Fixed family string; the 4x2 folder widget returns "medium" instead.
     */
    override fun widgetFamily() = "small"
}
