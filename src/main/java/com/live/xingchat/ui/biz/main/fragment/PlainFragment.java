/*
 * Screens that only list their class name and arguments share this base. It also records one live
 * instance per subclass, so the static getInstance methods can find it, or get null.
 */
package com.live.xingchat.ui.biz.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.live.xingchat.R;

import java.util.HashMap;
import java.util.Map;

/** Shows its class name and the arguments it was given. */
public class PlainFragment extends BaseFragment<ViewDataBinding, NullModel, NullPresenter> {
    /** Per class, the one that exists: set when created, cleared when destroyed. */
    private static final Map<Class<?>, PlainFragment> SHOWING = new HashMap<>();

    protected static <T extends PlainFragment> T showing(Class<T> cls) {
        return cls.cast(SHOWING.get(cls));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map is keyed by the runtime class, so each subclass has its own slot, and a second
        // instance of the same class takes over that slot.
        SHOWING.put(getClass(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The two-argument remove clears the slot only if it still holds this instance. If A is
        // replaced by B and A is then destroyed, B stays registered.
        SHOWING.remove(getClass(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plain;
    }

    @Override
    protected void initView(View root) {
        // The root view must be a TextView, and arguments must be set; each argument adds a line
        // such as "roomId: 5".
        String text = getClass().getSimpleName();
        for (String key : getArguments().keySet()) {
            text += "\n" + key + ": " + getArguments().get(key);
        }
        ((TextView) root).setText(text);
    }
}
