/*
 * Debug panel fragment built on BaseBindingFragment. Inflation uses FragmentDebugBindingInflater,
 * view setup goes to DebugClickListener mode 22, and a picked path from onActivityResult goes to
 * DebugClickListener mode 23.
 */
package app.actions.lambda

import android.app.Activity
import android.content.Intent
import androidx.compose.material.ModalBottomSheetState
import app.ui.binding.BaseBindingFragment
import app.viewbinding.DebugPanelBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope

class PathPickerFragment(
) : BaseBindingFragment<DebugPanelBinding>() {

    /**
     * The scope runs on IO under a plain Job, so one failing child cancels the Job and every other
     * coroutine in the scope.
     */
    @JvmField
    val scope = CoroutineScope(Dispatchers.IO.plus(Job()))
    /**
     * Both lateinit properties must be assigned before they are read, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var pathHolder: ModalBottomSheetState
    lateinit var sheetState: CoroutineScope

    override fun getBindingInflater(): (android.view.LayoutInflater, android.view.ViewGroup, Boolean) -> Any? = ::FragmentDebugBindingInflater

    override fun createBindingCallback(): Function1<Any?, Any?> = DebugClickListener(this, 22)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val onResult: Function1<Any?, Any?> = DebugClickListener(this, 23)

        when {
            // Only request 112 with RESULT_OK and a non-null intent is handled; other results are
            // ignored.
            requestCode == 112
                    && resultCode == Activity.RESULT_OK
                    && data != null -> {
                val selection = data.getStringArrayListExtra("extra_result_selection_path")
                // Only the first selected path is used. A missing or empty list gives null, and
                // onResult is not invoked.
                val path = selection?.getOrNull(0)
                if (path != null) {
                    onResult.invoke(path)
                }
            }
        }
    }

}
