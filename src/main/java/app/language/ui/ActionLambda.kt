/*
 * Bundles several unrelated two-argument callbacks into one function object. The kind value picks
 * the branch, firstArg and secondArg are values captured at construction, and p1 and p2 arrive
 * with each call. Each branch casts these to the types it expects, so a kind paired with the wrong
 * arguments fails with ClassCastException when it is invoked, not when it is built.
 */
package app.language.ui

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import app.album.AlbumUserInfoFragment
import app.cache2.CallbackAdapter
import app.cache2.DispatchLambda
import app.fliptime.UiActionHandler
import app.album.EditProfileLambda
import app.viewbinding.DetailSettingsBinding
import app.viewbinding.EditProfileTopBinding
import app.viewbinding.ProfileHeaderBinding
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.model.ModelSelectCallback
import app.bluetooth.popup.ZenteNixViewModel
import app.normelio.request.updateProfile
import app.toast.ToastUtils
import app.user.UserSession
import app.user.UserViewModel
import app.userprofile.EditProfileFragment
import app.web.ActionSheetDialog
import app.widget.edit.VelroZaWidgetFragment
import app.widget.WidgetUtils
import io.belvinor.android.box.data.VelroZaImportData
import io.belvinor.android.box.view.BoxSwitchView

class ActionLambda(private val kind: Int, private val firstArg: Any?, private val secondArg: Any?) : (Any?, Any?) -> Unit {

    /**
     * Builds kind 3 with the arguments swapped: the first parameter becomes secondArg, the
     * once-only guard, and the second becomes firstArg, the flag set alongside it.
     */
    constructor(state: MutableState<*>, state1: MutableState<*>) : this(3, state1, state)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // The index is written to state before the callback runs, so the callback already sees
            // the new selection.
            0 -> { val cb = firstArg as (LanguageOption) -> Unit; val state = secondArg as MutableState<Any?>; val idx = p1 as Int; val opt = p2 as LanguageOption; state.value = idx; cb(opt) }
            // The AlbumUserInfoFragment save is skipped while its isFirstLoad is true; the text
            // field is updated either way.
            1 -> { val edit = firstArg as ProfileHeaderBinding; val c = secondArg as AlbumUserInfoFragment; val text = p1 as String; val dialog = p2 as Dialog; edit.infoText3.setText(text); if (!c.isFirstLoad) c.saveUserInfo(EditProfileLambda(c, 3)) }
            // Both the live value and the stored preference take isOn; findActivity runs only when
            // switching on.
            2 -> { val ctx = firstArg as Context; val oo = secondArg as ZenteNixViewModel; val isOn = p1 as Boolean; val sw = p2 as? BoxSwitchView; if (isOn) WidgetUtils.findActivity(ctx); oo.lifeServiceOpen.value = isOn; AppPrefs.putPref("key_life_service_is_open", isOn) }
            // Only the first ON_RESUME seen while the guard is false sets both flags. Later
            // resumes find the guard true and do nothing, and p1 is never read.
            3 -> { val state = secondArg as MutableState<Boolean>; val cb = firstArg as MutableState<Boolean>; val lo = p2 as Lifecycle.Event; if (lo == Lifecycle.Event.ON_RESUME && !state.value) { state.value = true; cb.value = true } }
            // When the import data is null, empty title and subtitle are passed.
            4 -> { val frag = firstArg as VelroZaWidgetFragment; val data = secondArg as VelroZaImportData?; val audioPath = p1 as String; val photoPath = p2 as String; ToastUtils.show(frag.requireActivity().getString(2131888018)); val binding = frag.requireBinding() as DetailSettingsBinding; frag.applyRedeemResult(binding, data?.title ?: "", data?.subtitle ?: "", audioPath, photoPath) }
            // The nickname sent is read back from subtitleText, which was just set to text. The
            // in-memory user changes only when currentUser is not null, and the subscription is
            // handed to the fragment through addDisposable.
            5 -> { val binding = firstArg as EditProfileTopBinding; val frag = secondArg as EditProfileFragment; val text = p1 as String; val dialog = p2 as Dialog; binding.subtitleText.setText(text); val user = UserSession.sessionMutex.userViewModel().currentUser?.also { it.nickname = text }; val onUpdated = DispatchLambda(15, user, frag); val viewModel: UserViewModel = frag.viewModel; val nickname = (frag.requireBinding() as EditProfileTopBinding).subtitleText.getText().toString(); val disposable = DeviceUtils.composeWithContext(updateProfile(nickname = nickname), frag.requireActivity()).subscribe(CallbackAdapter(UiActionHandler(onUpdated, 5), 9)); frag.addDisposable(disposable) }
            // The sheet is dismissed only after the callback returns; if the callback throws, the
            // sheet stays open.
            6 -> { val callback = firstArg as ModelSelectCallback; val sheet = secondArg as ActionSheetDialog; val author = p1 as String; val model = p2 as String; callback.invoke(author, model); sheet.dismiss() }
            else -> { val callback = firstArg as (Any?) -> Unit; val list = secondArg as List<*>; val idx = p1 as Int; callback(list[idx]) }
        }
    }
}
