package app.actions.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import app.home.AgreementScreen
import app.rallanex.AppSettings
import app.settings.ActionDispatcher
import io.belvinor.android.box.ui.TranslucentDialogActivity

/**
 * The translucent dialog page's content (ComposeLambda 5): the privacy agreement as a dialog over
 * the page, on the tree's agreement screen. Agreeing records the agreement as AgreementActivity
 * does; agreeing or dismissing closes the page (ActionDispatcher 11 finishes it).
 */
class AgreementContent(private val activity: TranslucentDialogActivity) : (Composer, Int) -> Unit {

    // ComposeLambda hands this object to composableLambda, which calls it as Function2 (composer, changed).
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit).invoke(composer, changed)

    @Composable
    private fun Content() {
        val close = remember(activity) { ActionDispatcher(activity, 11) }
        val accepted = remember { mutableStateOf(AppSettings.privacyAgreed.get() as Boolean) }
        Dialog(onDismissRequest = { close.invoke() }) {
            AgreementScreen(
                accepted,
                onAccept = { accepted.value = true },
                onAgree = {
                    AppSettings.privacyAgreed.set(true)
                    close.invoke()
                }
            )
        }
    }
}
