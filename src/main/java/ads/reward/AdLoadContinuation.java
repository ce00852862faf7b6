/*
 * Holds the state of a suspended call to RewardAdHelper.showRewardWithRetry. Its fields keep that
 * method's arguments and locals across suspension points. invokeSuspend re-enters the method with
 * this object as its continuation whenever the coroutine resumes.
 */
package ads.reward;

import android.app.Activity;

import java.io.Serializable;

import com.ralrero.widgetbox.proto.WidgetSizeType;

import kotlin.jvm.functions.Function0;

import kotlin.Result;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AdLoadContinuation extends ContinuationImpl {

    /**
     * Fields up to retryCount are written and read by showRewardWithRetry while it is suspended;
     * nothing in this class touches them.
     */
    public RewardAdHelper adHelper;

    public Activity activity;
    public WidgetSizeType adRequest;
    public ZalbeNiaRenderHelper pageInfo;

    public long timestamp;

    public Function0 callback;
    public String errorMessage;
    public String placementId;
    public int retryCount;
    public Object result;
    public int label;
    public final RewardAdHelper loader;

    public AdLoadContinuation(RewardAdHelper rewardAdHelper, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.loader = rewardAdHelper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so the re-entered method treats this as a resumption of an existing
        // call rather than a fresh call.
        this.label = this.label | Integer.MIN_VALUE;
        Serializable showRewardWithRetry = this.loader.showRewardWithRetry(null, null, null, null, null, this);
        // COROUTINE_SUSPENDED is passed back unwrapped so the caller suspends again; any other
        // value is finished and is wrapped in a Result.
        if (showRewardWithRetry == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return showRewardWithRetry;
        }
        return new Result(showRewardWithRetry);
    }
}
