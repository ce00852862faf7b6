/*
 * Lazily returns the detail activity's view-model store when kind is 0, and its default view-model
 * creation extras for any other kind.
 */
package app.pager

import io.belvinor.android.box.ui.sentence.SentenceDetailActivity

class ActivityAccessor(val activity: SentenceDetailActivity, private val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (this.kind) {
            0 -> return this.activity.viewModelStore
            else -> return this.activity.defaultViewModelCreationExtras
        }
    }
}
