/*
 * Both calls post to "/log" with the given fields, and a null field is left out of the form. The
 * reply goes to a plain NetRxCallback.
 */
package com.ixtevo.analytics

import com.ixtevo.base.BaseBean
import com.ixtevo.http.connection.HttpRequest
import com.ixtevo.rx.NetRxCallback

/**
 * Posts log records to the server's log.
 */
object YzLogReporter {
    fun logNormal(key: String, msg: String? = null, code: String? = null, extra: String? = null) {
        HttpRequest.post("/log", BaseBean::class.java, "key", key, "msg", msg, "code", code, "extra", extra)
            .subscribeUiHttpRequest(NetRxCallback<BaseBean>())
    }

    /**
     * Works like logNormal but also sends time.
     */
    fun logNormalTime(key: String, msg: String?, code: String?, time: Long, extra: String?) {
        HttpRequest.post("/log", BaseBean::class.java, "key", key, "msg", msg, "code", code, "time", time, "extra", extra)
            .subscribeUiHttpRequest(NetRxCallback<BaseBean>())
    }
}
