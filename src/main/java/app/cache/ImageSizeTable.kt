package app.cache

import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData

/**
 * Holds layout dimensions along with shared lookup tables and presets in the companion object.
 * In the order the table rows give them (CallbackDispatcher kind 6): rows, columns, cell size,
 * horizontal and vertical margin, gap between columns and between rows, selection ring width,
 * corner radius (e.g. 2 x 58 + 2 x 15 + 9 = 155 dp, the small widget's width).
 */
class ImageSizeTable(
    val baseWidth: Int,
    val baseHeight: Int,
    val paddingX: Int,
    val marginX: Int,
    val marginY: Int,
    val gapY: Int,
    val gapX: Int,
    val borderWidth: Int,
    val cornerRadius: Int,
) {
    companion object {
        /** The installed-app order of the folder shortcut lists: by app name (as the app selector sorts). */
        @JvmField
        val APP_COMPARATOR: Comparator<ApplicationData> = compareBy { it.name }

        /**
         * Each row has five values; the first column feeds the product computed for maxSideLimit.
         */
        val sizeTableA: Array<Array<Int>> = arrayOf(
            arrayOf(2, 58, 15, 9, 4),
            arrayOf(3, 37, 13, 9, 3),
            arrayOf(4, 28, 11, 7, 3),
            arrayOf(5, 25, 7, 4, 2),
        )

        val sizeTableB: Array<Array<Int>> = arrayOf(
            arrayOf(2, 7, 12, 21, 29),
            arrayOf(2, 5, 8, 14, 19),
            arrayOf(2, 4, 6, 10, 14),
            arrayOf(1, 3, 5, 9, 13),
        )

        /**
         * Each row has eight values; maxSideLimit uses the product of the first two columns.
         */
        val scaleTable: Array<IntArray> = arrayOf(
            intArrayOf(1, 4, 58, 26, 48, 15, 0, 4),
            intArrayOf(2, 5, 47, 21, 23, 13, 15, 3),
            intArrayOf(2, 6, 40, 22, 30, 9, 15, 3),
            intArrayOf(3, 7, 37, 14, 15, 7, 7, 3),
            intArrayOf(3, 8, 34, 11, 17, 5, 10, 3),
            intArrayOf(4, 9, 29, 14, 12, 5, 5, 3),
            intArrayOf(4, 10, 27, 7, 10, 5, 9, 3),
        )

        val offsetTable: Array<IntArray> = arrayOf(
            intArrayOf(2, 7, 12, 21, 29),
            intArrayOf(2, 6, 10, 17, 24),
            intArrayOf(2, 6, 9, 15, 20),
            intArrayOf(2, 5, 8, 14, 19),
            intArrayOf(2, 5, 7, 12, 17),
            intArrayOf(2, 4, 6, 11, 15),
            intArrayOf(2, 4, 6, 10, 14),
        )

        /** Largest size product found in [sizeTableA] and [scaleTable]. */
        val maxSideLimit: Int = maxOf(
            sizeTableA.fold(0) { acc, spec -> maxOf(acc, spec[0] * spec[0]) },
            scaleTable.fold(0) { acc, spec -> maxOf(acc, spec[0] * spec[1]) },
        )

        /**
         * Same arguments as presetDefault, but a separate instance.
         */
        val presetSmall: IntProgression = IntProgression.fromClosedRange(2, 5, 1)

        val presetMedium: IntProgression = IntProgression.fromClosedRange(1, 5, 1)

        /**
         * Same arguments as presetSmall is not shared; each preset is its own IntProgression.
         */
        val presetLarge: IntProgression = IntProgression.fromClosedRange(4, 10, 1)

        val presetDefault: IntProgression = IntProgression.fromClosedRange(1, 5, 1)

        init {
            IntProgression.fromClosedRange(4, 10, 1)
            IntProgression.fromClosedRange(1, 5, 1)
        }

        val defaultQuality: Int = 3

        val defaultScale: Int = 7
    }
}
