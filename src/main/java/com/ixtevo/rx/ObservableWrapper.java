package com.ixtevo.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

public class ObservableWrapper<T> extends Observable<T> {
    private final Observable<T> source;

    private ObservableWrapper(Observable<T> source) {
        this.source = source;
    }

    public static <T> ObservableWrapper<T> create(ObservableOnSubscribe<T> onSubscribe) {
        return new ObservableWrapper<>(Observable.create(onSubscribe));
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /**
     * Runs the request on an io thread and hands the reply to the callback on the main thread.
     */
    public void subscribeUiHttpRequest(Observer<? super T> callback) {
        compose(RxSchedulers.<T>io_main()).subscribe(callback);
    }
}
