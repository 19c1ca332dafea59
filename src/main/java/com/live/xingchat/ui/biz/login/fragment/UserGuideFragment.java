/*
 * Builds the logged-out start screen: one button opens UserLoginOrRegisterFragment, and a text
 * view shows the agreement and privacy links.
 */
package com.live.xingchat.ui.biz.login.fragment;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.helper.html2.Html2SpannableHelper;
import com.ixtevo.span.Html2;
import com.live.xingchat.R;

/** Start screen when logged out: the way to the phone login and the agreement links. */
public class UserGuideFragment extends BaseFragment<ViewDataBinding, NullModel, NullPresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_guide;
    }

    @Override
    protected void initView(View root) {
        root.findViewById(R.id.btn_guide_login).setOnClickListener(v -> startFragment(new FragmentIntent(UserLoginOrRegisterFragment.class)));
        TextView policy = root.findViewById(R.id.tv_guide_policy);
        // Html2SpannableHelper turns the two titles into link markup, and Html2.fromHtml turns
        // that markup into spans whose clicks go to the helper's default listener for this
        // fragment.
        String html = Html2SpannableHelper.INSTANCE.addGoUserPolicySpannable(getString(R.string.login_user_agreement), getString(R.string.login_privacy_policy), "");
        policy.setText(Html2.fromHtml(html, Html2SpannableHelper.INSTANCE.getDefaultUrlClickListener(this)));
        // Without LinkMovementMethod the links are drawn, but taps on them do nothing.
        policy.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
