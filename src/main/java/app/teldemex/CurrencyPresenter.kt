package app.teldemex

import android.content.Context

/**
 * Presenter for the earnings screen; every display method writes a subtitle and a money text to
 * the view model, and casts its view argument to TeldeMexViewModel.
 */
class CurrencyPresenter(context: Context, val viewModel: TeldeMexViewModel) : ScreenTimeTracker(context) {

    override fun showIdle(view: Any) {
        val fragment = (view as TeldeMexViewModel)
        val string = context.getString(2131888450)
        fragment.subtitle.value = string
        fragment.setMoneyText("")
    }

    override fun showEarnings(value: Float) {
        // Uses the default locale, so the decimal separator may be a comma; 3.5 becomes "3.50".
        val formatted = String.format("%.2f", value)
        val text = "\uFFE5$formatted"
        viewModel.setMoneyText(text)
    }

    override fun showFormattedEarnings(view: Any, amount: Float) {
        val fragment = (view as TeldeMexViewModel)
        // Zero or negative amounts get their own subtitle and an empty money text instead of a
        // figure.
        val subtitleRes = if (amount <= 0.0f) 2131888449 else 2131888448
        val subtitle = context.getString(subtitleRes)
        fragment.subtitle.value = subtitle

        if (amount <= 0.0f) {
            fragment.setMoneyText("")
        } else {
            val formatted = String.format("%.2f", amount)
            val text = "\uFFE5$formatted"
            fragment.setMoneyText(text)
        }
    }

    override fun showEarningsSummary(fragment: Any, earnings: Float) {
        // Only checks the argument's type; the writes below go to the viewModel field.
        fragment as TeldeMexViewModel

        val subtitle = context.getString(2131888447)
        viewModel.subtitle.value = subtitle

        val formatted = String.format("%.2f", earnings)
        val text = "\uFFE5$formatted"
        viewModel.setMoneyText(text)
    }

    override fun withViewModel(block: (Any) -> Any?) {
        block.invoke(viewModel)
    }

    override fun showMessage(view: Any) {
        val fragment = (view as TeldeMexViewModel)
        val string = context.getString(2131888177)
        fragment.subtitle.value = string
    }
}
