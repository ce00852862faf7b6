/*
 * Renders one card body for a MaterialData item. A fixed index chooses which of two composables to
 * call and which text field becomes the title. The companion holds one stored lambda per index,
 * and each builds a MaterialItemLambda and invokes it in the caller's ColumnScope, so callers pass
 * those lambdas around instead of constructing the class. Null text fields render as empty
 * strings.
 */
package app.ui.material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import io.belvinor.android.box.data.MaterialData

/**
 * index is fixed at construction and picks the branch in invoke. Values outside 0 to 10 fall to
 * the else branch, which renders like 4, 5 and 10.
 */
class MaterialItemLambda(
    private val index: Int
) {

    @Composable
    operator fun invoke(scope: ColumnScope, data: MaterialData) {
        // Indices 0 to 3 call MaterialPostState with the item's status, and 4 and above call
        // MaterialDescription with a user value. No branch reads scope.
        when (index) {
            0 -> MaterialComposables.MaterialPostState(
                publisher = null,
                status = data.status ?: "",
                title = data.title ?: "",
            )

            1 -> MaterialComposables.MaterialPostState(
                publisher = null,
                status = data.status ?: "",
                title = data.title ?: "",
            )

            // Index 2 takes its title from subtitle, and index 3 takes it from description. A null
            // field becomes an empty string and does not fall back to title.
            2 -> MaterialComposables.MaterialPostState(
                publisher = null,
                status = data.status ?: "",
                title = data.subtitle ?: "",
            )

            3 -> MaterialComposables.MaterialPostState(
                publisher = null,
                status = data.status ?: "",
                title = data.description ?: "",
            )

            // Every branch passes null for publisher. Here the item's publisher goes into user
            // instead.
            4 -> MaterialComposables.MaterialDescription(
                publisher = null,
                user = data.publisher,
                title = data.title ?: "",
            )

            5 -> MaterialComposables.MaterialDescription(
                publisher = null,
                user = data.publisher,
                title = data.title ?: "",
            )

            6 -> MaterialComposables.MaterialDescription(
                publisher = null,
                user = data.publisher,
                title = data.subtitle ?: "",
            )

            // Indices 7 and 8 are identical: they take data.user rather than data.publisher, with
            // description as title.
            7 -> MaterialComposables.MaterialDescription(
                publisher = null,
                user = data.user,
                title = data.description ?: "",
            )

            8 -> MaterialComposables.MaterialDescription(
                publisher = null,
                user = data.user,
                title = data.description ?: "",
            )

            // Index 9 renders the same as index 6.
            9 -> MaterialComposables.MaterialDescription(
                publisher = null,
                user = data.publisher,
                title = data.subtitle ?: "",
            )

            10 -> MaterialComposables.MaterialDescription(
                publisher = null,
                user = data.publisher,
                title = data.title ?: "",
            )

            else -> MaterialComposables.MaterialDescription(
                publisher = null,
                user = data.publisher,
                title = data.title ?: "",
            )
        }
    }

    /**
     * Shared card bodies (the ColumnScope/MaterialData composable lambdas the card composables and
     * composableLambdaInstance take) whose names map onto the index table; several names render identically,
     * such as 0 and 1, or 4, 5 and 10.
     */
    companion object {
        /**
         * For example, StatusChargingItem applied to data with status "Live" and a null title
         * calls MaterialPostState with status "Live" and title "", exactly as StatusEarpopItem
         * does.
         */
        @JvmField val StatusChargingItem: @Composable ColumnScope.(MaterialData) -> Unit = { MaterialItemLambda(0)(this, it) }
        @JvmField val StatusEarpopItem: @Composable ColumnScope.(MaterialData) -> Unit = { MaterialItemLambda(1)(this, it) }
        @JvmField val StatusVelroZaItem: @Composable ColumnScope.(MaterialData) -> Unit = { MaterialItemLambda(2)(this, it) }
        @JvmField val StatusWallpaperItem: @Composable ColumnScope.(MaterialData) -> Unit = { MaterialItemLambda(3)(this, it) }

        @JvmField val PublisherChargingItem: @Composable ColumnScope.(MaterialData) -> Unit = { MaterialItemLambda(4)(this, it) }
        @JvmField val PublisherEarpopItem: @Composable ColumnScope.(MaterialData) -> Unit = { MaterialItemLambda(5)(this, it) }
        @JvmField val PublisherVelroZaItem: @Composable ColumnScope.(MaterialData) -> Unit = { MaterialItemLambda(6)(this, it) }
        @JvmField val UserWallpaperItem: @Composable ColumnScope.(MaterialData) -> Unit = { MaterialItemLambda(7)(this, it) }

        /**
         * The Type-suffixed lambdas map to 8 through 11, and the suffix does not change rendering:
         * PublisherEarpopTypeItem hits the else branch, like PublisherEarpopItem.
         */
        @JvmField val UserWallpaperTypeItem: @Composable ColumnScope.(MaterialData) -> Unit = { MaterialItemLambda(8)(this, it) }
        @JvmField val PublisherVelroZaTypeItem: @Composable ColumnScope.(MaterialData) -> Unit = { MaterialItemLambda(9)(this, it) }
        @JvmField val PublisherChargingTypeItem: @Composable ColumnScope.(MaterialData) -> Unit = { MaterialItemLambda(10)(this, it) }
        @JvmField val PublisherEarpopTypeItem: @Composable ColumnScope.(MaterialData) -> Unit = { MaterialItemLambda(11)(this, it) }
    }
}
