/*
 * Posts to the given verification url and passes the reply on through AwwCallBack. One shared
 * instance comes from getInstance, so from is state that every caller of it shares. Of
 * chooseOpen's arguments, only phone, url and callBack are read.
 */
package com.base.lib_check_email

import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.util.ToastUtils
import com.ixtevo.base.BaseBean
import com.ixtevo.http.connection.HttpRequest
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.live.xingchat.R

/** Extra phone verification: the server's verification url answers an id for the next check. */
class AwwHelper {
    /** Which flow asked (1: phone login). */
    var from = 0

    /** type 1 (the only one) is verified through the url. */
    fun chooseOpen(type: Int, countryCode: String?, phone: String, view: BaseView?, url: String, callBack: AwwCallBack) {
        HttpRequest.post(url, RespAww::class.java).subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespAww>() {
            override fun onSuccess(t: RespAww) {
                // A reply whose code is not 1 shows its message and calls neither callback method.
                if (!t.httpRequestSuccess()) return ToastUtils.show(t.msg)
                // getId runs before success, so the id has already been delivered when success
                // fires.
                callBack.getId(t.id)
                callBack.success(phone, url)
            }

            override fun onFailed(throwable: Throwable) {
                super.onFailed(throwable)
                // Runs after super.onFailed and shows a fixed string from the app context, not the
                // error itself.
                ToastUtils.show(BaseApplication.getAppContext().getString(R.string.login_verify_failed))
            }
        })
    }

    class RespAww : BaseBean() {
        var id: String? = null
    }

    interface AwwCallBack {
        fun success(number: String?, url: String?)

        fun getId(id: String?)
    }

    companion object {
        private val instance = AwwHelper()

        fun getInstance() = instance
    }
}
