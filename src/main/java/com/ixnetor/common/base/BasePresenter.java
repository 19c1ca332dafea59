/*
 * Holds a screen's view, its model, and the RxManager that is cleared in onDestroy. join reads the
 * owner's generic arguments to build both, taking index 2 as the presenter and index 1 as the
 * model. Screens must therefore declare them in the order binding, model, presenter. join then
 * calls onCreate with the saved state and a null second bundle.
 */
package com.ixnetor.common.base;

import android.content.Context;
import android.os.Bundle;

import com.ixtevo.rx.RxManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BasePresenter<M, V> {
    protected V view;
    protected M model;
    protected RxManager manage = new RxManager();

    public void attach(V view, M model) {
        this.view = view;
        this.model = model;
    }

    public Context getContext() {
        return view == null ? null : ((BaseView) view).getBaseActivity();
    }

    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
    }

    public void onDestroy() {
        manage.clear();
    }

    /**
     * Makes the owner's i-th generic type argument (a screen's model or presenter), or null where
     * it is not a concrete class.
     */
    @SuppressWarnings("unchecked")
    static <T> T newTypeArgument(Object owner, int i) {
        Type type = owner.getClass().getGenericSuperclass();
        // Climbs past raw superclasses to the first parameterized one, for example from a subclass
        // of a subclass up to BaseActivity<B, M, P>.
        while (type instanceof Class) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        try {
            // Any failure returns null, such as a type variable, an interface, or a class without
            // an accessible no-argument constructor.
            return (T) ((Class<?>) ((ParameterizedType) type).getActualTypeArguments()[i]).newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    static BasePresenter<Object, Object> join(Object owner, Object view, Bundle savedInstanceState) {
        BasePresenter<Object, Object> presenter = newTypeArgument(owner, 2);
        if (presenter != null) {
            presenter.attach(view, newTypeArgument(owner, 1));
            presenter.onCreate(savedInstanceState, null);
        }
        return presenter;
    }
}
