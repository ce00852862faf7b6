/*
 * Hosts a Compose screen in a view-binding fragment to show one sentence's detail. The cover URL,
 * tags and id/uuid pair come from fragment arguments. The sentence content comes from
 * SentenceViewModel state, so the screen recomposes when that state changes. createMaskHelper
 * stores a purchase mask view, and onResume reads it again on each resume.
 */
package app.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.binding.BaseBindingFragment
import app.widget.content.PageType
import app.viewbinding.ComposeBinding as FragmentComposeBinding
import io.belvinor.android.box.ui.base.VipPurchaseMaskView
import theme.AppTheme

class SentenceDetailFragment : BaseBindingFragment<FragmentComposeBinding>() {

    /**
     * Only the createMaskHelper callback sets this, so that callback must run before onResume
     * reads it.
     */
    lateinit var maskView: VipPurchaseMaskView

    override fun defaultPageName(): PageType = PageType.SENTENCE_DETAIL

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    /**
     * Makes the mask visible only for non-VIP users and never hides it.
     */
    override fun createMaskHelper(): ((VipPurchaseMaskView) -> Unit)? = {
        maskView = it

        if (!app.util4.ResultKt.isVip(requireContext())) {
            ViewExtension.visible(maskView)
        }
    }

    override fun createBindingCallback(): (FragmentComposeBinding) -> Any? = {
        binding.apply {
            root.apply {
                setContent {
                    AppTheme {
                        val sentenceViewModel: SentenceViewModel = viewModel()

                        // Missing arguments become empty strings, and tags are parsed from a JSON
                        // string argument.
                        SentenceDetailContent(
                            coverUrl = arguments?.getString(EXTRA_COVER_URL).orEmpty(),
                            tags = json.decodeFromString(arguments?.getString(EXTRA_TAG).orEmpty()),
                            sentenceId = arguments?.getString(EXTRA_ID).orEmpty() to arguments?.getString(EXTRA_UUID).orEmpty(),
                            sentenceInfo = sentenceViewModel.sentence.collectAsState().value
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        maskView.apply {
            binding.root.visibility = if (maskShown) View.VISIBLE else View.GONE
        }
    }
}
