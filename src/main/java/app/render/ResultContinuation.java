/*
 * Stores the state of DailyMoodWidgetUpdater.fetchMoodTexts across suspensions: an iterator and a
 * list for a loop in progress, a BaseWidget and the last resumed result. invokeSuspend marks
 * resumption and re-enters fetchMoodTexts with itself.
 */
package app.render;

import java.util.Iterator;
import java.util.List;

import app.widget9.BaseWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    /**
     * A mutable slot that is separate from the final delegate field, which is the one used to
     * re-enter fetchMoodTexts.
     */
    public DailyMoodWidgetUpdater owner;
    public Iterator iterator;
    public List list;
    public BaseWidget collector;
    public Object result;
    public final DailyMoodWidgetUpdater delegate;
    public int suspendState;

    public ResultContinuation(DailyMoodWidgetUpdater dailyMoodWidgetUpdater, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.delegate = dailyMoodWidgetUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the resumed result, flag the state as resumed and re-enter the suspending function
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.delegate.fetchMoodTexts(this);
    }
}
