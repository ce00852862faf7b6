/*
 * Declares the ObreNiaStage variant that carries one ApplicationData value, recommendedApp.
 */
package obrenia

import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData

internal data class Generating(val recommendedApp: ApplicationData): ObreNiaStage
