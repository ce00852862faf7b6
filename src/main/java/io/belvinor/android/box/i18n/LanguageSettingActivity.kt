package io.belvinor.android.box.i18n

import android.os.Bundle
import androidx.activity.compose.setContent
import app.language.ui.LanguageSettingRoot
import io.belvinor.android.box.base.BaseActivity

/**
 * The language picker. Its screen is app/language/ui (LanguageSettingRoot and
 * LanguageSettingContent); choosing a language switches the locale, restarts the widget service
 * and finishes (LanguageSettingCallback).
 */
class LanguageSettingActivity : BaseActivity() {

    companion object {
        /**
         * When true (the guide flow), picking a language goes on to FeatureGalleryActivity with
         * this activity's extras.
         */
        const val EXTRA_FROM_GUIDE = "from_guide"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fromGuide = intent.getBooleanExtra(EXTRA_FROM_GUIDE, false)
        setContent {
            LanguageSettingRoot(this, fromGuide)
        }
    }
}
