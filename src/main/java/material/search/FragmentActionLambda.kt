/*
 * One lambda class whose kind selects the action. Kind 0 builds a text of the fragment's keyword
 * and category. Kinds 1, 3 and 5 show a loading dialog and store it in confirmDialog. Kinds 2, 4
 * and 6 dismiss it. Any other kind returns the view model's item count as text.
 */
package material.search

import app.explore3.DialogFactory

class FragmentActionLambda(private val f: MaterialSearchFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> "keyword: ${f.currentKeyword}, category: ${f.selectedIndex}"
            1 -> {
                val context = f.requireContext()
                f.confirmDialog = DialogFactory.showLoadingDialog(context, 6, null)
                Unit
            }
            2 -> {
                // The null check makes dismissal a no-op when no dialog was shown first.
                f.confirmDialog?.dismiss()
                Unit
            }
            3 -> {
                val context = f.requireContext()
                f.confirmDialog = DialogFactory.showLoadingDialog(context, 6, null)
                Unit
            }
            4 -> {
                f.confirmDialog?.dismiss()
                Unit
            }
            5 -> {
                val context = f.requireContext()
                f.confirmDialog = DialogFactory.showLoadingDialog(context, 6, null)
                Unit
            }
            6 -> {
                f.confirmDialog?.dismiss()
                Unit
            }
            else -> ("wtf->" + f.viewModel.items.size + "")
        }
    }
}
