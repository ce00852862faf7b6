/*
 * Handles the outcome of a questionnaire submission for the activity. Kind 0 receives the response
 * and records a tracking event, while any other kind receives a throwable and logs it. Both paths
 * then call goToAgreement, so the flow moves on whether the submission succeeded or failed.
 */
package app.guide.questionnaire;

import io.belvinor.android.box.data.QuestionnaireResponse;
import io.belvinor.android.box.ui.guide.GuideQuestionnaireActivity;

import app.birthday.ErrorMessageProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tracking.DimenUtils;

import helpers.ResourceHelper;

public final class QuestionnaireCallback implements Function1 {
    public final int kind;
    public final GuideQuestionnaireActivity activity;

    public QuestionnaireCallback(GuideQuestionnaireActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException if this kind is given anything but a
                // QuestionnaireResponse.
                QuestionnaireResponse it = (QuestionnaireResponse)argument;
                GuideQuestionnaireActivity owner = this.activity;
                DimenUtils.trackEvent("submit_answer_click", owner, new QuestionnaireTrackingFunction(it, 0));
                owner.goToAgreement();
                return Unit.INSTANCE;
            }
            default: {
                Throwable throwable = (Throwable)argument;
                GuideQuestionnaireActivity owner = this.activity;
                // Logs at level 3, with the throwable wrapped in a message provider.
                ResourceHelper.log(3, null, new ErrorMessageProvider(throwable, 14));
                owner.goToAgreement();
                return Unit.INSTANCE;
            }
        }
    }

}
