package account

import app.page.BaseFragment

/**
 * The car account's login form page (language ActionDispatcher 23 saves its fields on success,
 * opens [AccountWidgetFragment] and closes it). Its layout and form handling stand nowhere in the
 * tree; only what that case calls is here.
 */
class LoginFormFragment : BaseFragment() {
    /** Leaves the form: finishes the hosting page. */
    fun close() = finishActivity()
}
