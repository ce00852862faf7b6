/*
 * Builds the login page and supplies several of its click and text callbacks through one class,
 * where the index picks the branch that invoke runs. The fragment creates it with index 0 and
 * passes the binding to it. That branch styles the panel and then registers new instances of this
 * class: index 1 on the close icon, index 2 for the checkbox text, and index 3 (through the
 * secondary constructor) on the right frame. The main login frame gets a LoginClickAction instead.
 * Index 2 fills a SpanTextBuilder and attaches indices 5 and 4 to its two bold links, which open
 * web pages. Each instance holds only the fragment and its index.
 */
package app.login

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import app.clicks.LoginClickAction
import app.common.ContextUtils
import app.sentry.AppContextHolder
import app.image.ImageLoader
import app.login.LoginActionLambda as ActionLambda
import app.links.WebUrls
import app.layout.PaddingSpec
import app.language.ui.createSpanItem
import shape.toCornerRadii
import app.text.span.SpanTextBuilder
import common.CoroutineUtils.Companion.setSpanText
import app.utils.dp
import app.explore3.ActivityLauncher.openWebPage
import app.explore3.setClickListenerSafe
import app.utils.setupTouchFeedback
import app.views.takeWhen
import app.viewbinding.FragmentLoginBinding
import io.belvinor.android.box.user.login.LoginButton

// Sets up the login page and handles its clicks; [index] selects the action.
class ClickListener(
    val fragment: LoginFragment,
    val index: Int
) : (Any?) -> Unit {

    /**
     * Always yields index 3. The binding argument is not stored.
     */
    constructor(fragment: LoginFragment, binding: FragmentLoginBinding) : this(fragment, 3)

    override fun invoke(data: Any?) {
        when (index) {
            0 -> {
                // Index 0 expects the binding as data. Any other argument fails this cast with a
                // ClassCastException.
                val binding = data as FragmentLoginBinding
                val layContent: View = binding.layContent
                val loginFrame: ViewGroup = binding.bottomFrame
                val drawable = GradientDrawable()
                drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                drawable.setColor(ContextUtils.getColor(AppContextHolder.instance.context, 2131099915))
                drawable.shape = GradientDrawable.RECTANGLE
                val corners = PaddingSpec()
                // Only the top corners are rounded, at 25 dp each, so the content panel looks like
                // a sheet attached to the bottom edge.
                // left/top/right/bottom are the top-left, top-right, bottom-right and bottom-left
                // corners.
                corners.left = dp(25.0f)
                corners.top = dp(25.0f)
                corners.right = dp(0.0f)
                corners.bottom = dp(0.0f)
                // The four values set on the PaddingSpec are turned into the radii array that
                // GradientDrawable expects.
                drawable.cornerRadii = corners.toCornerRadii()
                layContent.background = drawable
                // Index 1 closes the page by finishing the fragment's activity.
                binding.ivClose.setClickListenerSafe(ClickListener(fragment, 1))
                ImageLoader.load(binding.ivImage, 2131232099, null)
                binding.checkBox.isChecked = true
                // The index 2 listener receives the SpanTextBuilder as its data and fills it with
                // the agreement text.
                binding.checkboxText.setSpanText(ClickListener(fragment, 2))

                // The right frame is set up only when takeWhen returns it rather than null.
                val otherLoginFrame = binding.rightFrame.takeWhen(ActionLambda(fragment, 17))
                if (otherLoginFrame != null) {
                    otherLoginFrame.addView(null, -1, -1)
                    otherLoginFrame.setupTouchFeedback()
                    otherLoginFrame.setClickListenerSafe(ClickListener(fragment, binding))
                }

                val context = fragment.requireContext()
                val loginButton = LoginButton(context)
                loginButton.applyStyle(2131231600, null, 2131887331, 2131099727)
                loginFrame.addView(loginButton, -1, -1)
                loginFrame.setupTouchFeedback()
                // Tapping the main login frame runs LoginClickAction 19, which gets both the
                // fragment and the binding.
                loginFrame.setClickListenerSafe(LoginClickAction(19, fragment, binding))
            }

            1 -> fragment.finishActivity()

            2 -> {
                val builder = data as SpanTextBuilder
                // The text is built in reading order: plain text, bold terms link, plain
                // separator, bold privacy link, plain ending. Each piece is a separate string
                // resource.
                val termsText = fragment.getString(2131887335)
                builder.addSpan(termsText, null)

                val termsOfServiceText = fragment.getString(2131887336)
                val termsOfServiceItem = createSpanItem(termsOfServiceText, "\$this\$append")
                termsOfServiceItem.isBold = true
                termsOfServiceItem.clickListener = ClickListener(fragment, 5)
                // The bold items are added straight to the builder's span list so that bold and a
                // click listener can be set on them. The addSpan calls pass null for these.
                val spans = builder.spans
                spans.add(termsOfServiceItem)

                val splitText = fragment.getString(2131887337)
                builder.addSpan(splitText, null)

                val privacyPolicyText = fragment.getString(2131887338)
                val privacyPolicyItem = createSpanItem(privacyPolicyText, "\$this\$append")
                privacyPolicyItem.isBold = true
                privacyPolicyItem.clickListener = ClickListener(fragment, 4)
                spans.add(privacyPolicyItem)

                val finalText = fragment.getString(2131887339)
                builder.addSpan(finalText, null)
            }

            3 -> {}

            4 -> {
                // Index 4 is the listener on the second bold link and opens the service URL.
                openWebPage(fragment.requireHostContext(), WebUrls.serviceUrl(), false, false, false, 510)
            }

            else -> {
                // Covers index 5, the first bold link, which opens the agreement URL. It also
                // covers any index not listed above.
                openWebPage(fragment.requireHostContext(), WebUrls.agreementUrl(), false, false, false, 510)
            }
        }
    }
}
