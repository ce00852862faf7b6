/*
 * Chooses one of seven 4x2 layouts from a folder's countLevel, returns the ordered list of view
 * ids that layout holds, and reports the widget family as "medium". The choice is an override, so
 * the base class decides when it is called and how it uses the pair. Levels 4 to 10 each have
 * their own layout. Each id list starts with bg1, logo1, bg2, logo2, then adds img_small_1 to
 * img_small_6 and a growing run of numbered images. As a result, every level's list begins with
 * the whole list of each lower level.
 */
package io.belvinor.android.box.widget.folder

import android.content.Context
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import app.widget.data.FolderWidgetData

/**
 * Hands Common4x2WidgetProvider to the base class, the same provider class the 4x2 note widget
 * passes to its own base.
 */
class Folder4x2Widget(context: Context) :
    BaseFolderWidget(context, Common4x2WidgetProvider::class) {

    /**
     * The id count grows with the level: 4, 10, 12, 21, 24, 36 and 40 for levels 4 through 10. Any
     * level below 4 or above 10 gets the level-4 layout and its four ids.
     */
    override fun resolveLayouts(data: FolderWidgetData): Pair<Int, IntArray> {
        return when (data.countLevel) {
            // Level 4 has only the two background and logo pairs and no image slots.
            4 -> {
                Pair(
                    R.layout.layout_folder4x2_4,
                    intArrayOf(
                        R.id.bg1,
                        R.id.logo1,
                        R.id.bg2,
                        R.id.logo2
                    )
                )
            }
            // Level 5 adds the six small image slots, for 4 + 6 = 10 ids.
            5 -> {
                Pair(
                    R.layout.layout_folder4x2_5,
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
                        R.id.img_small_6
                    )
                )
            }
            // Level 6 keeps the six small slots and adds img1 and img2, for 12 ids.
            6 -> {
                Pair(
                    R.layout.layout_folder4x2_6,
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
                        R.id.img2
                    )
                )
            }
            // Level 7 carries img1 to img11, so 4 + 6 + 11 = 21 ids.
            7 -> {
                Pair(
                    R.layout.layout_folder4x2_7,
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
                        R.id.img11
                    )
                )
            }
            // Level 8 extends the numbered run to img14: 4 + 6 + 14 = 24 ids.
            8 -> {
                Pair(
                    R.layout.layout_folder4x2_8,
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
                        R.id.img14
                    )
                )
            }
            // Level 9 runs to img26: 4 + 6 + 26 = 36 ids, twelve more than level 8.
            9 -> {
                Pair(
                    R.layout.layout_folder4x2_9,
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
                        R.id.img15,
                        R.id.img16,
                        R.id.img17,
                        R.id.img18,
                        R.id.img19,
                        R.id.img20,
                        R.id.img21,
                        R.id.img22,
                        R.id.img23,
                        R.id.img24,
                        R.id.img25,
                        R.id.img26
                    )
                )
            }
            // Level 10 is the largest case, img1 to img30, for 4 + 6 + 30 = 40 ids.
            10 -> {
                Pair(
                    R.layout.layout_folder4x2_10,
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
                        R.id.img15,
                        R.id.img16,
                        R.id.img17,
                        R.id.img18,
                        R.id.img19,
                        R.id.img20,
                        R.id.img21,
                        R.id.img22,
                        R.id.img23,
                        R.id.img24,
                        R.id.img25,
                        R.id.img26,
                        R.id.img27,
                        R.id.img28,
                        R.id.img29,
                        R.id.img30
                    )
                )
            }
            else -> {
                // This fallback is identical to the level-4 branch, so a countLevel of 3 or 11
                // renders exactly like 4. A new level therefore needs its own branch above this
                // one.
                Pair(
                    R.layout.layout_folder4x2_4,
                    intArrayOf(R.id.bg1, R.id.logo1, R.id.bg2, R.id.logo2)
                )
            }
        }
    }

    /**
     * Fixed family string, where the 2x2 folder widget returns "small".
     */
    override fun widgetFamily() = "medium"
}
