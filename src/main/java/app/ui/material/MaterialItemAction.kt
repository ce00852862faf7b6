/*
 * Runs the click action chosen by kind: kind 0 opens the detail of a material card and passes the
 * fragment's search results along, while any other kind launches an app and saves it as the last
 * selected one. Owner and item are cast to the types each kind expects, so a mismatched pair
 * throws ClassCastException.
 */
package app.ui.material

import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import json.JsonUtils
import app.logging.DateUtils
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData

class MaterialItemAction(
    private val kind: Int,
    private val owner: Any,
    private val item: Any,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val fragment = owner as MaterialSearchTypeFragment
                val context = fragment.requireContext()
                val id = (item as io.belvinor.android.box.data.MaterialItem).item.id
                DateUtils.openMaterialDetail(context, id ?: "", fragment.viewModel.results)
            }
            else -> {
                val context = owner as android.content.Context
                val app = item as ApplicationData
                ActivityLauncher.launchPackage(context, app.appPackage)
                // The app is stored as a one-element JSON list.
                AppPrefs.putPref(
                    "key_music_jump_last_selected_app",
                    JsonUtils.toJson(listOf(app))
                )
            }
        }
        return Unit
    }
}
