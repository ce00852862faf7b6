/*
 * Packs a context, a kind code and up to six loosely typed values into one no-argument callback,
 * and invoke dispatches on kind to run one of five unrelated actions. Kind 0 validates payee
 * fields and submits a withdrawal request. Kind 1 advances a setup guide to its first unfinished
 * step. Kinds 2 and 3 launch load or reload tasks on a background dispatcher. Any other kind
 * checks login, then either shares, forwards selected items or opens login. Every value is set
 * once in a constructor and never reassigned, so callers must pair the kind with the slot order
 * that branch casts.
 */
package app.box.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import auth.HttpFacade
import base.FailureResult
import kotlinx.coroutines.CoroutineScope
import binding.LifecycleAction
import callback.CallbackAdapter
import callbacks.Callbacks
import content.ContentController
import flowstate.StateHolder
import guide.GuideCallback
import guide.GuideItem
import guide.GuideState
import guide.GuideStep
import helper.LoginLauncher
import app.explore3.AppPrefs as Prefs
import helper.RequestBinder
import helper.SystemPrompts
import io.belvinor.android.box.data.PyramidWithdrawalDataResponse
import io.belvinor.android.box.data.User
import java.io.Serializable
import loader.LoadTask
import loader.ReloadTask
import loader.RequestCache
import results.Failures
import selection.SelectionModel
import app.user.UserSession
import share.ShareItem
import share.ShareTask
import eventbus.Subscription
import tabs.TabState
import tasks.Launcher
import tasks.TaskDispatchers
import tracking.AppTracker
import transform.ItemTransform
import viewmodel.GuideViewModel

class WithdrawAction : Function0<Any?> {
  /**
   * Selects the branch of invoke: 0 to 3 each have their own branch, and every other value takes
   * the login and share branch.
   */
  @JvmField val kind: Int
  /**
   * The slots have no fixed type; invoke casts each one for the current kind, so a value in the
   * wrong slot only fails, with a ClassCastException, when invoked.
   */
  @JvmField val second: Any?
  @JvmField val third: Any?
  @JvmField val fourth: Any?
  @JvmField val context: Context
  @JvmField val first: Any?
  @JvmField val fifth: Any?
  @JvmField val sixth: Any?

  constructor(
    context: Context,
    state: State<*>,
    owner: LifecycleOwner,
    viewModel: GuideViewModel,
    onStep: Function1<Any?, Any?>,
    onConfirm: Function1<Any?, Any?>,
    onSetup: Function1<Any?, Any?>,
  ) {
    // This constructor always yields kind 1, and its parameter order differs from the slot order:
    // the state goes to first, the view model to second and the owner to fifth.
    kind = 1
    second = viewModel
    third = onStep
    fourth = onConfirm
    this.context = context
    first = state
    fifth = owner
    sixth = onSetup
  }

  /**
   * General form: each slot is stored in the order given, and the caller chooses the kind.
   */
  constructor(
    context: Context,
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    fifth: Any?,
    sixth: Any?,
    kind: Int,
  ) {
    this.kind = kind
    this.context = context
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
    this.fifth = fifth
    this.sixth = sixth
  }

  /**
   * Fits the casts of kinds 2 and 3, with the scope in first and strings elsewhere; third is typed
   * Serializable, which admits both the String kind 2 reads and the Ref holder kind 3 reads.
   */
  constructor(
    scope: CoroutineScope,
    second: String,
    third: Serializable,
    context: Context,
    fourth: String,
    fifth: String,
    sixth: String,
    kind: Int,
  ) {
    this.kind = kind
    first = scope
    this.second = second
    this.third = third
    this.context = context
    this.fourth = fourth
    this.fifth = fifth
    this.sixth = sixth
  }

  // The captured values in first..sixth are interpreted differently for each kind.
  override fun invoke(): Any {
    when (kind) {
      0 -> {
        val state = first as State<*>
        val realNameState = second as MutableState<*>
        val alipayState = third as MutableState<*>
        val identityState = fourth as MutableState<*>
        val agreedState = fifth as MutableState<*>
        val page = sixth as WithdrawPage
        // The checks run in order and stop at the first failure, so an amount of 0 shows the first
        // toast even when every field is empty; a failing check never sends a request.
        if ((state.value as Number).toDouble() <= 0.0) {
          Toasts.show("金额不足")
        } else if ((realNameState.value as String).isEmpty() ||
          (alipayState.value as String).isEmpty() ||
          (identityState.value as String).isEmpty()
        ) {
          Toasts.show("请先完善收款人信息")
        } else if (!(agreedState.value as Boolean)) {
          Toasts.show("请阅读并勾选《共享经济合作》")
        } else {
          // The three fields are stored before the request is built, so they persist whether or
          // not the withdrawal later succeeds.
          Prefs.put("key_withdraw_identity_number", identityState.value as String)
          Prefs.put("key_withdraw_real_name", realNameState.value as String)
          Prefs.put("key_withdraw_alipay_id", alipayState.value as String)
          val alipay = alipayState.value as String
          val identification = identityState.value as String
          val fullName = realNameState.value as String

          val auth = "YUNZHANGHU"

          val request = HttpFacade.http.newRequest(
            PyramidWithdrawalDataResponse::class.java,
            "/1.0/widget-pyramid/transaction/withdraw",
          )
          // param takes the value first and the parameter name second.
          request.param(alipay, "alipayId")
          request.param(identification, "identityNumber")
          request.param(fullName, "realName")
          request.param(auth, "withdrawType")
          // The request is bound to the context, and the subscription sends its result to a
          // WithdrawResultHandler for the page, while errors go to Callbacks.ignoreError.
          val run = RequestBinder.bind(request.build(), context)
          val handler = WithdrawResultHandler(page, 0)
          val observer = CallbackAdapter(handler, 25)
          Subscription(run, observer, Callbacks.ignoreError, Callbacks.noAction).subscribe()
        }
      }
      1 -> {
        val viewModel = second as GuideViewModel
        val onStep = third as Function1<Any?, Any?>
        val onConfirm = fourth as Function1<Any?, Any?>
        val state = first as State<*>
        val owner = fifth as LifecycleOwner
        val onSetup = sixth as Function1<Any?, Any?>
        // First step that has not been completed yet
        val pending = ((state.value as GuideState).steps as Iterable<*>)
          .firstOrNull { !(it as GuideItem).completed } as GuideItem?
        val step = pending?.step
        // step is null when every step is completed or the list is empty; that case, like any step
        // not listed here, ends the guide.
        when (step) {
          GuideStep.BLUETOOTH -> {
            val uiState = viewModel.uiState
            // The new step list is derived from the currently held state, and a copy of that same
            // state carrying those steps replaces it before the shown flag is stored and the guide
            // moves on.
            val steps = ((uiState.source as StateHolder).value as GuideState).mapSteps(ItemTransform(22))
            val mutableState = viewModel.mutableState
            val updated = GuideState.copyWith((uiState.source as StateHolder).value as GuideState, false, steps, 7)
            mutableState.updateState(null, updated)
            Prefs.put("key_bluetooth_guide_has_shown", true)
            viewModel.nextStep()
          }
          // The device step passes onStep a lifecycle action bound to the owner, view model and
          // onSetup instead of acting directly.
          GuideStep.DEVICE -> onStep.invoke(LifecycleAction(owner, viewModel, 15, onSetup))
          GuideStep.RECONNECT -> viewModel.refresh()
          GuideStep.CONFIRM -> onConfirm.invoke(GuideCallback(viewModel, 1))
          GuideStep.SETTINGS -> SystemPrompts.show(context, GuideCallback(viewModel, 2))
          else -> viewModel.finishGuide()
        }
      }
      2 -> {
        val scope = first as CoroutineScope
        val cache = RequestCache.entries
        // The shared cache is emptied when it holds 51 or more entries; 50 or fewer are kept.
        if (cache.size > 50) {
          cache.clear()
        }
        // Each invocation creates a fresh holder for LoadTask, whereas kind 3 reuses the holder
        // supplied in third.
        val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        Launcher.launchDefault(
          scope,
          TaskDispatchers.background,
          null,
          LoadTask(second as String, third as String, ref, context, fourth as String, fifth as String, sixth as String, null),
          2,
        )
      }
      3 -> {
        val scope = first as CoroutineScope
        Launcher.launchDefault(
          scope,
          TaskDispatchers.background,
          null,
          ReloadTask(
            second as String,
            third as kotlin.jvm.internal.Ref.ObjectRef<Any?>,
            context,
            fourth as String,
            fifth as String,
            sixth as String,
            null,
          ),
          2,
        )
      }
      else -> {
        val tabState = first as TabState
        val selection = second as SelectionModel
        val scope = third as CoroutineScope
        val onSelected = fourth as Function1<Any?, Any?>
        val controller = fifth as ContentController
        val onComplete = sixth as Function1<Any?, Any?>
        // Tracking is recorded on every invocation of this branch, before the login check.
        AppTracker.shared.record()
        // Failing any nested check (flag unset, no user, or an empty token) falls through to
        // LoginLauncher.open at the end.
        if (Prefs.get(false, "key_user_wechat_is_login") as Boolean) {
          var user = UserSession.cachedUser
          if (user == null) {
            // With no cached user, the stored JSON is parsed; a parse failure becomes a
            // FailureResult and counts as no user, as does a null result.
            val parsed: Any? = try {
              val json = Prefs.get("", "key_user_data") as String
              JsonParser.instance().parse(User::class.java, json) as User?
            } catch (e: Throwable) {
              Failures.of(e)
            }
            user = (if (parsed is FailureResult) null else parsed) as User?
          }
          if (user != null && (HttpFacade.account().token as CharSequence).length > 0) {
            // On any tab other than index 0, a share task is launched and nothing else runs.
            if (tabState.currentIndex() != 0) {
              Launcher.launchDefault(
                scope,
                TaskDispatchers.background,
                null,
                ShareTask(context, controller, onComplete, null),
                2,
              )
              return Unit
            }
            // A null count is treated as zero, so it also shows the toast and returns.
            val count = selection.selectedCount.value as Int?
            if ((count ?: 0) == 0) {
              Toasts.show(context.getString(2131888166))
              return Unit
            }
            val items = selection.items.value as Iterable<*>
            val selected = ArrayList<Any?>()
            // Only items flagged selected are copied, in list order, into a new list handed to
            // onSelected.
            for (item in items) {
              if ((item as ShareItem).selected) {
                selected.add(item)
              }
            }
            onSelected.invoke(selected)
            return Unit
          }
        }
        LoginLauncher.open(context, null)
      }
    }
    // Every path without an early return ends here with Unit.
    return Unit
  }
}
