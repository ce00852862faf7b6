package obrenia

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.update

/**
 * The result page's second button (GeneratedObreNia): the summary goes back to its preparation stage
 * with the usage permission granted (RequestPermission(true), the stage AnnualReportRunner also
 * returns to), where a new report is generated. The page's PermissionViewModel is the activity's,
 * the one ObreNiaScreen's viewModel() resolves.
 */
fun GenerateObreNiaDialog(context: Context) {
    val viewModel = ViewModelProvider(context as ComponentActivity)[PermissionViewModel::class.java]
    viewModel.permissionState.update { RequestPermission(true) }
}
