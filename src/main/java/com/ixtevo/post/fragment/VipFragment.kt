/*
 * Shows the fragment_vip layout using the null model and presenter types, so the screen has no
 * request logic of its own.
 */
package com.ixtevo.post.fragment

import androidx.databinding.ViewDataBinding
import com.ixnetor.common.base.BaseFragment
import com.ixnetor.common.base.NullModel
import com.ixnetor.common.base.NullPresenter
import com.ixtevo.post.R

/** The VIP offer screen. */
class VipFragment : BaseFragment<ViewDataBinding, NullModel, NullPresenter>() {
    override fun getLayoutId() = R.layout.fragment_vip
}
