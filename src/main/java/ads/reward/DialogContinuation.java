/*
 * Holds the state of a suspended call to RewardAdHelper.loadAndShowRewardAd, including the
 * activity, trackable, dialog and placement kept across suspension. invokeSuspend re-enters that
 * method with this object each time the coroutine resumes.
 */
package ads.reward;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.io.Serializable;

import analytics.events.WidgetTrackable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DialogContinuation extends ContinuationImpl {

    public RewardAdHelper adHelper;

    public Activity activity;

    public WidgetTrackable trackable;

    public AlertDialog dialog;
    public Object result;
    public int label;
    public final RewardAdHelper loader;
    public String placementId;

    public DialogContinuation(RewardAdHelper rewardAdHelper, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.loader = rewardAdHelper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption, so the re-entered method reuses this state
        // instead of starting over.
        this.label = this.label | Integer.MIN_VALUE;
        Serializable loadAndShowRewardAd = this.loader.loadAndShowRewardAd(null, null, null, this);
        // A suspended marker is returned untouched; a completed value is wrapped in a Result.
        if (loadAndShowRewardAd == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadAndShowRewardAd;
        }
        return new Result(loadAndShowRewardAd);
    }
}
