package io.belvinor.android.box.ui.countdown

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import app.widget.data.CountDownEventDbData
import app.home.ComposeLambda
import io.belvinor.android.box.base.BaseActivity
import app.settings.ActionDispatcher
import toast.showToast
import app.widget.countdown.CountDownViewModel

class CountDownEventActivity : BaseActivity() {

    val viewModel by viewModels<CountDownViewModel>()

    var maxSelection = 1

    var showOption = true

    // The item renderer (ActionDispatcher 26), read lazily by WidgetSelectionCoroutine.
    @JvmField
    val rendererState: Lazy<Any?> = lazy(ActionDispatcher(this, 26))

    val lazyHolder by rendererState

    // The events screen's flag (ComposeLambda 10): the intent's show-option extra.
    @JvmField
    var editMode = true

    // What WidgetSelectionCoroutine fills: the selection (with the preselected events) and the
    // loaded events; both are the view model's lists the screen shows and the result is read from.
    class State(@JvmField val selected: MutableList<CountDownEventDbData>, @JvmField val items: MutableList<CountDownEventDbData>)

    val state by lazy { State(viewModel.removedEvents, viewModel.countDownEvents) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extra is absent, the option is shown.
        showOption = intent.getBooleanExtra("widget_count_down_show_option", true)
        editMode = showOption
        // Multiple mode allows up to 3 selected events; otherwise 1.
        maxSelection = if (intent.getBooleanExtra("widget_count_down_is_multiple", false)) 3 else 1
        setContent { ComposeLambda(this, 10).invoke(currentComposer, 0) }
    }

    fun confirmSelection() {
        // An empty selection shows a toast and keeps the screen open. At least one event is
        // required before a result is set.
        if (viewModel.removedEvents.size < 1) {
            "必须选择1个".showToast()
        } else {
            Intent().apply {
                // The caller reads removedEvents as an int array under this key.
                putExtra("widget_count_down_selected", viewModel.removedEvents.map { it.id }.toIntArray())
            }.run {
                setResult(RESULT_OK, this)
                finish()
            }
        }
    }

    companion object {
        // Compose's stability flags of this class ($stable), read by ComposeLambda 10.
        @JvmField
        val stableFlags = 0
    }
}
