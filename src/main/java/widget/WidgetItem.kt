package widget

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.explore.actions.ExploreDataHolder
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry

/**
 * The widget a CommonSettingActivity page edits (Sentence/EnglishSentence/WordSettingActivity):
 * the view-model factory class built for it (the @Keep factories, taking the widget's data and
 * data id), its widget type key and its title. T is the preview type the pages name (ImageBitmap).
 *
 * handleIntent reads the launching intent's extras as WidgetSettingViewModel.loadFromIntent does
 * ("widget_data", "widget_family", "id"), and builds the widget's view model through the factory.
 */
class WidgetItem<T>(
    val factoryClass: Class<out ViewModelProvider.Factory>,
    val key: String,
    val title: String
) {
    val widgetData = mutableStateOf<ExploreItemData<ExploreItemDefaultEntry>?>(null)

    /** The data row being edited; -1 while no placed widget is selected. */
    val widgetDataId = mutableIntStateOf(-1)

    val viewModel = mutableStateOf<ViewModel?>(null)

    fun handleIntent(activity: ComponentActivity, intent: Intent) {
        val widgetFamily = intent.getStringExtra("widget_family") ?: ""
        val id = intent.getIntExtra("id", -1)
        @Suppress("UNCHECKED_CAST")
        val data = (intent.getParcelableExtra<ExploreItemData<*>>("widget_data")
                as ExploreItemData<ExploreItemDefaultEntry>?)
            ?: ExploreDataHolder.getInstance().findItem(key, widgetFamily, "")
            ?: ExploreItemData("widget", widgetType = key, widgetFamily = widgetFamily)
        widgetData.value = data
        widgetDataId.intValue = id
        // The factories are referenced by class (hence their @Keep): built here with the data and id.
        val factory = factoryClass
            .getConstructor(ExploreItemData::class.java, Int::class.javaPrimitiveType)
            .newInstance(data, id)
        viewModel.value = ViewModelProvider(activity, factory)["$key:$id", ViewModel::class.java]
    }
}
