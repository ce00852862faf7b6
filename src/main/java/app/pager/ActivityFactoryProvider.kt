/*
 * Lazily returns the detail activity's default view-model provider factory each time it is
 * invoked.
 */
package app.pager

import io.belvinor.android.box.ui.sentence.SentenceDetailActivity

class ActivityFactoryProvider(val activity: SentenceDetailActivity) : Function0<Any> {

    override fun invoke(): Any {
        return this.activity.defaultViewModelProviderFactory
    }
}
