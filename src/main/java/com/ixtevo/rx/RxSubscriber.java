/*
 * Base observer that hands each subscription to an optional RxManager, so clearing the manager
 * disposes it. Subclasses supply onNext, onError and onComplete.
 */
package com.ixtevo.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxSubscriber<T> implements Observer<T> {
    private final RxManager manager;

    public RxSubscriber(RxManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (manager != null) {
            manager.add(d);
        }
    }
}
