package io.belvinor.android.box.ui.guide

import android.os.Bundle
import androidx.activity.compose.setContent
import common.openVipPurchasePage
import common.setTransparentBars
import common.startTargetActivity
import app.guide.questionnaire.GuideQuestionnaireLambda
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.main.AgreementActivity
import app.widget.content.PageType
import app.rallanex.AppSettings

class GuideQuestionnaireActivity : BaseActivity() {

    override val pageType: PageType
        get() = PageType.GUIDE_QUESTIONNAIRE;

    override fun isLanguageSettingActivity(): Boolean {
        return true
    }




    /**
     * Marks the guide as shown, opens the agreement screen, then opens the purchase page with this
     * activity's extras. Finishing means back does not return here.
     */
    fun goToAgreement() {
        AppSettings.userGuideShown.set(true)
        startTargetActivity(
            this@GuideQuestionnaireActivity,
            AgreementActivity::class,
            null
        );
        // extras is null when the launching intent carried none.
        openVipPurchasePage(intent.extras)
        finish();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setTransparentBars()
        setContent {
            GuideQuestionnaireLambda(activity = this)
        }
    }
}
