package app.folder.preview

import androidx.compose.runtime.ProvidableCompositionLocal
import app.folder.settings.SheetStateHolder

/** CompositionDefaults.LocalDefaultValue (LocalSheetState) typed as the folder sheet's holder it provides. */
@Suppress("UNCHECKED_CAST")
val LocalDefaultValue: ProvidableCompositionLocal<SheetStateHolder>
    get() = CompositionDefaults.LocalDefaultValue as ProvidableCompositionLocal<SheetStateHolder>
