/*
 * Reads the stored appearance row for the widget's current type and id and pushes it into the view
 * model's background, foreground and text flows. Each stored background and foreground variant
 * maps to one UI option object. A missing row resets all three flows to the view model's starting
 * defaults.
 */
package app.widget3

import app.compose.components.ColorItem
import app.compose.components.ColorValue
import app.compose.components.CommonStyle as CommonColorItem
import app.compose.components.ColorAppItem
import app.compose.components.DefaultItem
import app.compose.components.DefaultWidget
import app.compose.components.WheelEmpty as MiuiForeground
import app.compose.components.NoneOption
import app.compose.components.WidgetFamilySelected
import app.widget.data.WidgetAppearance
import io.belvinor.android.box.db.entity.WidgetBackgroundAppearance
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance
import kotlinx.coroutines.flow.update

/**
 * Loads widget appearance from DAO
 */
class WidgetStateLoader(private val viewModel: WidgetViewModel) {
    suspend operator fun invoke() {
        // Type and id are read once, so the query uses the values current when this load began.
        val type = viewModel.subtitleState.value
        val id = viewModel.widgetIdFlow.value
        
        // When no row is stored, all three flows are reset to the default appearance.
        val appearance = viewModel.dao.query(type, id) as WidgetAppearance?
        if (appearance != null) {
             // treatment for background
             val bg = when(val b = appearance.background){
                 is WidgetBackgroundAppearance.Default -> DefaultWidget.DEFAULT
                 is WidgetBackgroundAppearance.Picture -> WidgetFamilySelected(b.path)
                 is WidgetBackgroundAppearance.Solid -> ColorValue(b.color)
                 is WidgetBackgroundAppearance.Transparent -> NoneOption.DEFAULT
                 is WidgetBackgroundAppearance.Common -> CommonColorItem(b.color)
             }
             // Replacing the value makes the view model's combinedState recompute its appearance.
             viewModel.backgroundFlow.update { bg }
             
             val fg = when(val f = appearance.foreground){
                 is WidgetForegroundAppearance.Default -> DefaultItem.NONE
                 is WidgetForegroundAppearance.Solid -> ColorItem(f.color)
                 is WidgetForegroundAppearance.Common -> ColorAppItem(f.color)
                 // Miui carries no colour, so it is matched as a single value rather than by type;
                 // with no else branch, any new foreground variant must be added here.
                 WidgetForegroundAppearance.Miui -> MiuiForeground.EMPTY
             }
             viewModel.foregroundFlow.update { fg }
             
             // A null name clears any custom name shown.
             viewModel.textFlow.update { appearance.widgetName }
        } else {
             viewModel.backgroundFlow.update { DefaultWidget.DEFAULT }
             viewModel.foregroundFlow.update { DefaultItem.NONE }
             viewModel.textFlow.update { null }
        }
    }
}
