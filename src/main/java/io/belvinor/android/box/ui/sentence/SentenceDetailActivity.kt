package io.belvinor.android.box.ui.sentence

import activitycallbacks.ActivityCallback
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import io.belvinor.android.box.base.BaseActivity
import sentencedetail.SentenceFactoryProducer
import app.pager.SentenceViewModel
import app.pager.SentenceDetailContent

class SentenceDetailActivity : BaseActivity() {
    private val sentenceDetailViewModel: SentenceViewModel by viewModels(
        factoryProducer = SentenceFactoryProducer(this)
    )
    override val isHomeActivity: Boolean
        get() = true

    /**
     * Intent handling goes to ActivityCallback, which is bound to this activity.
     */
    override fun createIntentHandler(): Function1<Bundle?, Unit> {
        return ActivityCallback(this, 28)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Content is set after super.onCreate, so the base activity setup runs first.
        setContent {
            SentenceDetailContent(
                sentenceDetailViewModel,
                this
            )
        }
    }
}
