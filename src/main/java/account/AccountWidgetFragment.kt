package account

import app.page.BaseFragment

/**
 * The car account's widget page, opened in FragHubActivity after a successful login (language
 * ActionDispatcher 23). Its content stands nowhere in the tree.
 */
class AccountWidgetFragment : BaseFragment()
