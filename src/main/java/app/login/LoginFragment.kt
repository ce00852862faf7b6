/*
 * Hosts the login page. It takes its views from LoginBindingInflater and hands the binding to
 * ClickListener index 0, which builds the page. Each resume refreshes a main-thread handler and
 * starts a background task.
 */
package app.login

import android.os.Handler
import app.common.ContextUtils
import app.logging.CharGenerator
import app.loginplatform.LoginPlatform
import app.ui.binding.BaseBindingFragment
import app.platforms.LoginPlatforms
import app.widget.content.PageType as PageName
import app.coroutine.SignatureChecker as ContextTask
import app.viewbinding.FragmentLoginBinding

class LoginFragment : BaseBindingFragment<FragmentLoginBinding>() {

    override fun isSpecialPage() = true
    override fun defaultPageName() = PageName.ACCOUNT_LOGIN
    override fun getBindingInflater() = LoginBindingInflater
    /**
     * Index 0 is the branch that casts its argument to FragmentLoginBinding and sets up the whole
     * page.
     */
    override fun createBindingCallback(): (FragmentLoginBinding) -> Any? =
        ClickListener(this, index = 0)

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        // A new main-looper Handler is stored on every resume and replaces the previous one.
        CharGenerator.handler = Handler(context.mainLooper)
        ContextUtils.execute(ContextTask(context, 6))
    }

    val loginPlatform: LoginPlatform = LoginPlatforms.default
}
