package mywidgets

import app.widget.data.MyLocalWidget
import app.widget.preview.MediumWidgetSelectItem
import io.belvinor.android.box.databinding.ListItemMyWidgetBinding
import io.belvinor.android.box.db.AppDb
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The small "my widgets" row (HomeActionLambda 10) draws these widget types from their data rows,
// launched in the adapter's scope; each shows the drawn widget in place of the preview image.

/** An MBTI row: the MBTI widget drawn from the row's data. */
class MbtiSmallLambda(
    private val db: AppDb,
    private val widget: MyLocalWidget,
    private val binding: ListItemMyWidgetBinding,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        LocalWidgetPreview.draw(binding.root.context, widget, binding.layWidget, binding.ivSmallImage)
}

/** A moon row: the moon widget drawn from the row's data. */
class MoonSmallLambda(
    private val db: AppDb,
    private val widget: MyLocalWidget,
    private val binding: ListItemMyWidgetBinding,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        LocalWidgetPreview.draw(binding.root.context, widget, binding.layWidget, binding.ivSmallImage)
}

/** A skyline clock row: the clock drawn from the row's data in the adapter's context. */
class SkylineClockSmallLambda(
    private val db: AppDb,
    private val widget: MyLocalWidget,
    private val adapter: MediumWidgetSelectItem,
    private val binding: ListItemMyWidgetBinding,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        LocalWidgetPreview.draw(adapter.context, widget, binding.layWidget, binding.ivSmallImage)
}

/** A digital clock row: the clock drawn from the row's data in the adapter's context. */
class DigitalClockSmallLambda(
    private val db: AppDb,
    private val widget: MyLocalWidget,
    private val adapter: MediumWidgetSelectItem,
    private val binding: ListItemMyWidgetBinding,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        LocalWidgetPreview.draw(adapter.context, widget, binding.layWidget, binding.ivSmallImage)
}
