package com.ixtevo.rx;

import com.ixtevo.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A reply of any code reaches onSuccess; only a request that failed reaches onFailed.
 */
public class NetRxCallback<T> implements Observer<T> {
    public void onSuccess(T t) {
    }

    public void onFailed(Throwable throwable) {
        LogUtils.i("request failed: " + throwable);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailed(e);
    }

    @Override
    public void onComplete() {
    }
}
