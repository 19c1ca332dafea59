/*
 * Makes onSuccess abstract, so each subscriber must handle the reply.
 */
package com.ixtevo.http.connection;

import com.ixtevo.rx.NetRxCallback;

public abstract class HttpRxCallbackSubscriber<T> extends NetRxCallback<T> {
    @Override
    public abstract void onSuccess(T t);
}
