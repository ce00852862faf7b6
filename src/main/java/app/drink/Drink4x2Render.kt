/*
 * Follows the same record-and-render steps as the 2x2 path, aimed at the 4x2 widget.
 */
package app.drink

import io.belvinor.android.box.ui.drink.DrinkSettingActivity
import io.belvinor.android.box.widget.drink.CommonDrink4x2Widget
import android.widget.RemoteViews
import app.widget.data.DrinkWidgetDbData

suspend fun renderDrink4x2(
    widget: CommonDrink4x2Widget,
    views: RemoteViews,
    sizeName: String,
    minWidth: Int,
    minHeight: Int,
    activity: DrinkSettingActivity,
) {
    val drinkHeightValue = (activity.viewModel.heightFlow.value as Number).toInt()
    val drinkWidthValue = (activity.viewModel.widthFlow.value as Number).toInt()
    // The time is read on each call, so every render carries a fresh signed time.
    val currentTime = System.currentTimeMillis()
    // Field mapping matches renderDrink2x2: minWidth to style, minHeight to theme, height to
    // target, width to signed.
    val data = DrinkWidgetDbData(
        family = sizeName,
        selectedStyle = minWidth,
        selectedTheme = minHeight,
        target = drinkHeightValue,
        signed = drinkWidthValue,
        signedTimeInMilliseconds = currentTime,
    )
    widget.render(views, 0, data)
}
