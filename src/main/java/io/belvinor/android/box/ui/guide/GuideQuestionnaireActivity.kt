/*
 * Hosts the guide questionnaire as Compose content. goToAgreement leaves it by recording in
 * AppSettings that the user guide was shown, starting AgreementActivity, opening the VIP purchase
 * page with this activity's intent extras, and finishing.
 */
package io.belvinor.android.box.ui.guide

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.explore3.ActivityLauncher
import app.explore3.ImageHelper
import app.explore3.startTargetActivity
import app.guide.questionnaire.GuideQuestionnaireLambda
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.main.AgreementActivity
import app.widget.content.PageType
import app.rallanex.AppSettings

class GuideQuestionnaireActivity : BaseActivity() {

    override fun getWidgetInfoProvider(): PageType? = PageType.GUIDE_QUESTIONNAIRE

    override fun isLanguageSettingActivity(): Boolean {
        return true
    }




    fun goToAgreement() {
        // Setting the flag before any launch means it is recorded even if a later launch call
        // throws.
        AppSettings.userGuideShown.set(true)
        startTargetActivity(
            this@GuideQuestionnaireActivity,
            AgreementActivity::class,
            null
        );
        ActivityLauncher.openVipPurchasePage(this, intent.extras)
        // Finishing removes the questionnaire from the back stack, so pressing back from the
        // screens just opened does not return here.
        finish();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        ImageHelper.setTransparentBars(this, 6)
        setContent {
            GuideQuestionnaireLambda(this, 1).invoke(currentComposer, 0)
        }
    }
}
