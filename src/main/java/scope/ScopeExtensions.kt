package scope

import android.widget.CompoundButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ScopeExtensions {
    @JvmStatic
    fun setOnCheckedChange(box: CompoundButton, onChange: (Boolean) -> Any?) =
        box.setOnCheckedChangeListener { _, checked -> onChange(checked) }

    @JvmStatic
    fun launchTask(scope: CoroutineScope, task: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = task)
}
