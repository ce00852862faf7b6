/*
 * Handles the two header clicks. Action 0 opens a nickname input dialog whose result goes to
 * ActionLambda, and any other action is the confirm button. On first load, confirm checks the
 * nickname and saves through SaveProfileAction. Outside first load, the same button logs the user
 * out, posts a LogoutEvent, launches ActivityLauncher and finishes the activity.
 */
package app.album

import org.greenrobot.eventbus.EventBus
import app.explore3.ActivityLauncher
import app.explore3.DialogFactory
import app.language.ui.ActionLambda
import app.settings.ActionDispatcher
import app.user.UserSession
import app.util.format.LogoutEvent
import app.viewbinding.ProfileHeaderBinding
import toast.ToastUtils

/**
 * Click handlers of the profile header: edit nickname (action 0) or confirm (any other action).
 */
class ProfileClickListener(
    val fragment: AlbumUserInfoFragment,
    val binding: ProfileHeaderBinding,
    val action: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (action) {
            0 -> {
                val ctx = fragment.getRootContext()
                val dialogTitle = fragment.getString(2131886327)
                val dialogMsg = fragment.getString(2131886328)
                // The dialog is prefilled with the nickname currently shown in the header, not the
                // session copy.
                val inputDefault = binding.infoText3.text.toString()
                DialogFactory.showInputDialog(
                    ctx,
                    dialogTitle,
                    dialogMsg,
                    inputDefault,
                    ActionLambda(1, binding, fragment)
                )
                return Unit
            }

            else -> {
                if (fragment.isFirstLoad) {
                    // Only emptiness is checked, so a nickname of spaces passes to the save.
                    if (binding.infoText3.text.toString().isEmpty()) {
                        ToastUtils.showToast(fragment.getString(2131888150))
                    } else {
                        val saveAction = SaveProfileAction(
                            fragment,
                            0,
                        )
                        // Without a chosen avatar, ask once before saving
                        if (fragment.hasPendingPhoto == null && !fragment.isLoading) {
                            // isLoading is set before the dialog opens, so while it stays true a
                            // repeated tap saves directly without asking. The dialog is given
                            // SaveProfileAction action 1, the permission request, and the save
                            // wrapped in ActionDispatcher.
                            fragment.isLoading = true
                            DialogFactory.showConfirmDialog(
                                fragment.getRootContext(),
                                fragment.getString(2131886742),
                                fragment.getString(2131886741),
                                fragment.getString(2131886740),
                                fragment.getString(2131886739),
                                SaveProfileAction(
                                    fragment,
                                    1,
                                ),
                                ActionDispatcher(
                                    saveAction,
                                    7
                                ),
                                8128
                            )
                        } else {
                            saveAction.invoke()
                        }
                    }
                } else {
                    // Order matters here: the session is cleared before LogoutEvent is posted, so
                    // subscribers run after logout, and the activity is finished only after the
                    // launcher starts.
                    UserSession.instance.session.logout()
                    val event = LogoutEvent()
                    EventBus.getDefault().post(event)
                    ActivityLauncher.launch(fragment.getRootContext(), null)
                    fragment.finishActivity()
                }
                return Unit
            }
        }
    }
}
