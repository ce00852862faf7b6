package standby

import app.viewbinding.SearchBarBinding
import app.widget.data.StandbyPresentData
import io.belvinor.android.box.standby.StandbyId

/**
 * StandbyIdSync's collector: each row of slot [id] is shown in its bar, as widgetMap's first
 * collector does (widgetBind). [completion] is the coroutine slot the decompiled lambda carried;
 * it is not used.
 */
class ActivityInfo2(
    private val id: StandbyId,
    private val bar: SearchBarBinding,
    private val preview: StandbyPreviewHolder,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (StandbyPresentData?) -> Unit {
    override suspend fun invoke(data: StandbyPresentData?) {
        widgetBind(data, preview, bar, id)
    }
}
