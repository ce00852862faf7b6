package app.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;

/**
 * The source with side-effect callbacks on its signals: {@code onNext} sees each item, {@code onError}
 * the error and {@code onComplete} the completion, before they pass downstream (the doOnNext/doOnEach
 * operator). Nothing runs until it is subscribed.
 */
public final class MappedObservable<T> extends Observable<T> {
    private final ObservableSource<T> source;
    private final Consumer<? super T> onNext;
    private final Consumer<? super Throwable> onError;
    private final Action onComplete;

    @SuppressWarnings("unchecked")
    public MappedObservable(ObservableSource<? extends T> source, Consumer<? super T> onNext,
                            Consumer<? super Throwable> onError, Action onComplete) {
        this.source = (ObservableSource<T>) source;
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        new ObservableDoOnEach<T>(source, onNext, onError, onComplete, Functions.EMPTY_ACTION).subscribe(observer);
    }
}
