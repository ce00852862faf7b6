/*
 * Screen state for a widget page, held as Compose mutable state so that any composable reading a
 * value recomposes when it is set. Everything starts at false, zero or an empty string; the model
 * has no methods, so callers write the values directly.
 */
package app.status2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

class WidgetStateViewModel : ViewModel() {
    val pageIndex = mutableStateOf(0)
    val loading = mutableStateOf(false)
    val expanded = mutableStateOf(false)
    val titleText = mutableStateOf("")
    val subtitleText = mutableStateOf("")
    val alpha = mutableStateOf(0.0f)
    val hintText = mutableStateOf("")
    val progress = mutableStateOf(0.0f)
    val nameText = mutableStateOf("")
    val descriptionText = mutableStateOf("")
    val footerText = mutableStateOf("")
    val errorText = mutableStateOf("")
    val colorText = mutableStateOf("")
    val sizeText = mutableStateOf("")
    val styleText = mutableStateOf("")
    val iconText = mutableStateOf("")
    val badgeText = mutableStateOf("")
    val tagText = mutableStateOf("")
    val noteText = mutableStateOf("")
    val extraText = mutableStateOf("")
    val summaryText = mutableStateOf("")
    val linkText = mutableStateOf("")
    val valueText = mutableStateOf("")
    val captionText = mutableStateOf("")
    val placeholderText = mutableStateOf("")
    /** The chip row text of the system-info page (SysInfoChipLambda). */
    val chipInfo = mutableStateOf("")
    /**
     * Null until a caller stores a Job here; this model itself never starts or cancels it.
     */
    var session: Job? = null
}
