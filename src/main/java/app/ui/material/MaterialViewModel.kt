package app.ui.material

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
// The paged material rows (MaterialPagingSource's item: the material and its item type).
import io.belvinor.android.box.data.MaterialItem as REMaterialItem

/**
 * Holds the selection and content state for one material type, with the type fixed at
 * construction.
 */
class MaterialViewModel(val type: String) : ViewModel() {

    private val mutableContentFlow = MutableStateFlow<List<REMaterialItem>>(emptyList())
    val contentFlow: StateFlow<List<REMaterialItem>> = mutableContentFlow.asStateFlow()

    /**
     * An empty string means no item is selected.
     */
    val selectedIdStateFlow = MutableStateFlow("")
    val dataStateFlow = MutableStateFlow<REMaterialItem?>(null)
    /**
     * A snapshot list, so Compose recomposes when selected materials are added or removed.
     */
    val selectedMaterialStateFlow = mutableStateListOf<REMaterialItem>()
    private val isLoadingFlow = MutableStateFlow(false)

    /** The type's categories, published by loadCategories. */
    val category = MutableStateFlow<List<Any?>>(emptyList())

    /** The categories as the popup page's tabs follow them (IndicatorSyncJob). */
    val tabFlow: StateFlow<List<Any?>>
        get() = category
}
