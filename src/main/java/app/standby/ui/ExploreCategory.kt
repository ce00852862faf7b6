package app.standby.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One tab of the standby explore page's category row (ExploreCategoryTab): its icon and its title. */
data class ExploreCategory(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
)
