/*
 * Runs one lyric lookup as a coroutine body. It logs the request, reduces the raw track id to the
 * text before its first hyphen, searches by title through NetEaseMusicSearch and subscribes with a
 * next-item callback and an error callback built around the same LyricFetcher, title, id and
 * duration. The body never suspends and returns Unit as soon as subscribe returns.
 */
package app.island;

import app.helper.ResourceHelper;

import io.reactivex.Observable;
import defaults.DefaultCropSettings;

import app.observable.MappedObservable;

import app.observable.SourceObservable;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class SongLyricFetchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long durationMillis;
    public final LyricFetcher repository;
    public final String rawTrackId;
    public final String title;

    public SongLyricFetchJob(String rawTrackId, String title, LyricFetcher repository, long durationMillis, Continuation completion) {
        super(2, completion);
        this.rawTrackId = rawTrackId;
        this.title = title;
        this.repository = repository;
        this.durationMillis = durationMillis;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        String str = this.rawTrackId;
        String str2 = this.title;
        LyricFetcher lyricFetcher = this.repository;
        long j = this.durationMillis;
        return new SongLyricFetchJob(str, str2, lyricFetcher, j, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        // invoke builds a fresh job through create and runs its body at once with Unit, so the
        // body executes before invoke returns.
        SongLyricFetchJob songLyricFetchJob = (SongLyricFetchJob) create(coroutineScope, completion);
        Unit unitValue = Unit.INSTANCE;
        songLyricFetchJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure; when started from invoke it holds Unit.
        ResultKt.throwOnFailure(obj);
        ResourceHelper.log(null, new LyricRequestLambda(this.repository, this.title, 2));
        // Take the trimmed part before the first "-", falling back to the whole id
        String normalizeId = (String) CollectionsKt.firstOrNull(StringsKt.split(this.rawTrackId, new String[]{"-"}, false, 0));
        if (normalizeId != null) {
            // For example, "812 - live" splits into "812 " and " live", and trimming gives "812";
            // an id with no hyphen is simply trimmed whole.
            normalizeId = StringsKt.trim((CharSequence) normalizeId).toString();
        }
        if (normalizeId == null) {
            normalizeId = this.rawTrackId;
        }
        ResourceHelper.log(null, new BillingUtils(this.title, normalizeId, this.durationMillis));
        SourceObservable source = NetEaseMusicSearch.searchMusic(this.title);
        CallbackAdapter onNext = new CallbackAdapter(new LyricFetchTask(this.repository, this.title, normalizeId, this.durationMillis, 4), 9);
        Observable request = new MappedObservable(source, onNext, DefaultCropSettings.EMPTY_CONSUMER, DefaultCropSettings.EMPTY_ACTION);
        // doOnError returns a new Observable and subscribe is called on that one, so the error
        // callback sits in the subscribed chain. subscribe with no arguments keeps no Disposable,
        // which leaves this code no handle to stop the search.
        request.doOnError(new CallbackAdapter(new LyricFetchTask(this.repository, this.title, normalizeId, this.durationMillis, 5), 10)).subscribe();
        return Unit.INSTANCE;
    }
}
