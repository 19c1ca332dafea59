/*
 * One shared instance keeps the view and context last passed to bindOnCreateLoginCallBack; each
 * call replaces both, including with null.
 */
package com.live.xingchat.ui.biz.login.utils

import android.content.Context
import com.ixnetor.common.base.BaseView

/** Keeps the login screen that third-party logins report to. */
class ThirdLoginUtils {
    var view: BaseView? = null
    var context: Context? = null

    fun bindOnCreateLoginCallBack(view: BaseView?, context: Context?) {
        this.view = view
        this.context = context
    }

    companion object {
        private val instance = ThirdLoginUtils()

        fun getInstance() = instance
    }
}
