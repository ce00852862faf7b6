package app.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * An Observable over a plain ObservableSource (a request's answer stream): each subscriber is
 * handed to the source as it is, like the other merged operators of this package.
 */
public final class SourceObservable<T> extends Observable<T> {
    private final ObservableSource<T> source;

    @SuppressWarnings("unchecked")
    public SourceObservable(ObservableSource<? extends T> source) {
        this.source = (ObservableSource<T>) source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
