package io.belvinor.android.box.ui.zenteNix

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.bluetooth.popup.ZenteNixViewModel
import app.chart.dispatch.rememberAppSelectorState
import app.folder.settings.rememberFolderSheetState
import app.zentenix.AppSelectorScreen
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData

/**
 * The island's clear-notification apps (ZenteNixTypeSwitchSetting's cancel item): hosts the app
 * selector of the type settings sheet on the stored receiver apps. Saving stores the selection
 * (WidgetSectionLambda 3) and closes the page.
 */
class CancelNotificationConfigurationActivity : BaseActivity() {

    private val viewModel: ZenteNixViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val coroutineScope = rememberCoroutineScope()
            val sheetState = rememberFolderSheetState()
            // Open from the start, so saving ends in onDismiss rather than a status broadcast.
            val openAppSelector = remember { mutableStateOf(true) }
            val appSelectorData = rememberAppSelectorState(
                viewModel.receiverPackages.value.map { ApplicationData(it, isSelected = true) }
            )
            Column {
                AppSelectorScreen(
                    sheetState,
                    appSelectorData,
                    viewModel,
                    coroutineScope,
                    { finish() },
                    openAppSelector,
                )
            }
        }
    }
}
