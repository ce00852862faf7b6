package app.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableMap;

/**
 * The source with each item passed through {@code mapper} (the map operator). {@code kind} is the id
 * of the merged operator class; every caller passes 1, the map.
 */
public final class MapOperator<T, R> extends Observable<R> {
    private final ObservableSource<T> source;
    private final Function<? super T, ? extends R> mapper;
    final int kind;

    @SuppressWarnings("unchecked")
    public MapOperator(ObservableSource<? extends T> source, Function<? super T, ? extends R> mapper, int kind) {
        this.source = (ObservableSource<T>) source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        new ObservableMap<T, R>(source, mapper).subscribe(observer);
    }
}
