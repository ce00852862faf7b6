package io.belvinor.android.box.ui.setting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The page of a CommonSettingActivity: the edited widget's title (its WidgetItem's) over the
 * settings the activity adds in its CustomSetting slot. The common widget options (appearance,
 * data) are WidgetSettingActivity's page.
 */
@Composable
fun SettingContent(activity: CommonSettingActivity) {
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        Text(activity.widgetItem.title)
        activity.CustomSetting(this)
    }
}
