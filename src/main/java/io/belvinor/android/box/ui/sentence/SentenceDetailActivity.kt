/*
 * Hosts the sentence detail screen. onCreate sets Compose content from SentenceDetailContent, and
 * incoming intents are passed to a UiLambda built with this activity.
 */
package io.belvinor.android.box.ui.sentence

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import app.ui.callbacks.UiLambda
import io.belvinor.android.box.base.BaseActivity
import app.pager.SentenceViewModel
import app.pager.SentenceDetailContent

class SentenceDetailActivity : BaseActivity() {
    val viewModelLazy = viewModels<SentenceViewModel>()

    override fun isHomeActivity(): Boolean = true

    /**
     * Intent handling goes to UiLambda, which is bound to this activity.
     */
    override fun createIntentHandler(): (Intent) -> Unit = { UiLambda(this, 28)(it) }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContent {
            // The lambda given to SentenceDetailContent calls finish(), so the content can close
            // the screen itself.
            SentenceDetailContent { finish() }.invoke(currentComposer, 0)
        }
    }
}
