@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget.edit

import app.viewbinding.DetailSettingsBinding
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * The audio-photo page's update step (VelroZaSettingContent hands it to SubmitWidget): the page's
 * stored row takes its photos, audio and the subtitle and title fields as they read now. One step,
 * it never suspends.
 */
internal class VelroZaBindingAction(
    private val host: VelroZaWidgetFragment,
    private val binding: DetailSettingsBinding,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {
    public override fun create(completion: Continuation<*>): Continuation<Unit> =
        VelroZaBindingAction(host, binding, completion as Continuation<Any?>)

    public override fun invoke(continuation: Continuation<Unit>): Any? =
        (create(continuation) as VelroZaBindingAction).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        host.viewModel.updateVelroZa(
            host.widgetId,
            host.selectedPhotos,
            host.photoName,
            binding.textFour.text.toString(),
            binding.textOne.text.toString(),
        )
        return Unit
    }
}
