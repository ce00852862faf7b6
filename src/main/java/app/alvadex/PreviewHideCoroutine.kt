@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.alvadex

import android.app.Dialog
import android.view.View

import kotlin.jvm.internal.Ref

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.throwOnFailure
import kotlinx.coroutines.delay
import app.viewbinding.FragmentAlvaDexSettingBinding

// Waits five seconds, then closes the loading dialog and hides the preview when more than two photos are set.
internal class PreviewHideCoroutine(
   @JvmField val fragment: AlvaDexSettingFragment,
   @JvmField val loadingDialog: Ref.ObjectRef<Dialog?>,
   @JvmField val photoList: List<*>,
   completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
   /**
    * 0 means not started; 1 means resumed after the five-second delay.
    */
   @JvmField
   var label = 0

   override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      return PreviewHideCoroutine(fragment, loadingDialog, photoList, completion as Continuation<Any?>)
   }

   override fun invoke(scope: Any?, completion: Any?): Any? {
      return (create(scope as CoroutineScope, completion as Continuation<Any?>) as PreviewHideCoroutine).invokeSuspend(Result.success(Unit))
   }

   override fun invokeSuspend(result: Result<Any?>): Any? {
      val suspended = COROUTINE_SUSPENDED
      val state = label
      // Any label other than 0 or 1 means the coroutine was resumed before it was invoked.
      if (state != 0) {
         if (state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
         }
         // If the delay failed, this rethrows, so a cancelled wait never touches the UI.
         result.throwOnFailure()
      } else {
         result.throwOnFailure()
         label = 1
         // The label is set to 1 before suspending, so the resume skips straight to the UI step.
         // The state machine passes itself as the continuation, as compiled suspend code does.
         val delayFor: suspend (Long) -> Unit = ::delay
         if ((delayFor as (Long, Continuation<Unit>) -> Any?)(5000L, this as Continuation<Unit>) == suspended) {
            return suspended
         }
      }

      val fragment = this.fragment
      // A fragment that has been detached by the time the delay ends is left alone, so the binding
      // is never read after the view is gone.
      val added = fragment.isAdded
      val unit = Unit
      if (added) {
         val dialog = loadingDialog.element
         dialog?.dismiss()
         // With two photos or fewer the preview stays visible; only the dialog is dismissed.
         if (photoList.size > 2) {
            val ivPreview = (fragment.requireBinding() as FragmentAlvaDexSettingBinding).toolbarBar.thirdView
            ivPreview.visibility = View.GONE
            val cardView = (fragment.requireBinding() as FragmentAlvaDexSettingBinding).toolbarBar.secondView
            cardView.visibility = View.GONE
         }
      }
      return unit
   }
}
