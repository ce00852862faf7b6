package app.ui.material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import io.belvinor.android.box.data.MaterialData

/**
 * Renders one material card; index picks the layout and which text field is shown as the title.
 */
class MaterialItemLambda(
    private val index: Int
) {

    @Composable
    operator fun invoke(scope: ColumnScope, data: MaterialData) {
        // Indices 0 to 3 show status with a title, subtitle or description; 4 and up show a user
        // line instead.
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

            // Only indices 7 and 8 take data.user; every other description card takes
            // data.publisher.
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

            9 -> MaterialComposables.MaterialDescription(
                publisher = null,
                user = data.publisher,
                title = data.subtitle ?: "",
            )

            // Index 10 and the else branch render the same card, so index 11 and any unknown index
            // fall through to this layout.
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
     * Shared instances whose names map onto the index table; several names render identically,
     * such as 0 and 1, or 4, 5 and 10.
     */
    companion object {
        val StatusChargingItem = MaterialItemLambda(0)
        val StatusEarpopItem = MaterialItemLambda(1)
        val StatusVelroZaItem = MaterialItemLambda(2)
        val StatusWallpaperItem = MaterialItemLambda(3)

        val PublisherChargingItem = MaterialItemLambda(4)
        val PublisherEarpopItem = MaterialItemLambda(5)
        val PublisherVelroZaItem = MaterialItemLambda(6)
        val UserWallpaperItem = MaterialItemLambda(7)

        val UserWallpaperTypeItem = MaterialItemLambda(8)
        val PublisherVelroZaTypeItem = MaterialItemLambda(9)
        val PublisherChargingTypeItem = MaterialItemLambda(10)
        val PublisherEarpopTypeItem = MaterialItemLambda(11)
    }
}
