/*
 * Wraps the Getui PushManager. It starts the push service with the application context, reads the
 * client id and sends it to the server through HttpUtils, and builds a fixed sample transmit
 * message as JSON.
 */
package com.ixnetor.community.pakage

import android.content.Context

import com.facebook.stetho.common.LogUtil
import com.ixtevo.rx.NetRxCallback
import com.ixtevo.utils.JsonUtils
import com.ixtevo.utils.LogUtils
import com.igexin.sdk.PushManager
import com.live.xingchat.YzApplication
import com.live.xingchat.entity.biz.GeTuiTransmitMessageBean
import com.live.xingchat.net.HttpUtils
import com.ixnetor.common.base.BaseApplication

object GeTuiHelper {
    fun initializeGeTuiService() {
        PushManager.getInstance().initialize(YzApplication.getAppContext())
    }

    fun setPrivacyPolicyStrategy(context: Context, granted: Boolean? = false) {
        PushManager.getInstance().setPrivacyPolicyStrategy(context, granted == true)
    }
    /**
     * 上传个推 cid
     */
    fun requestSendGeTuiCid() {
        // The client id is read at the moment of the call and passed on without any check.
        val deviceToken = PushManager.getInstance().getClientid(BaseApplication.getAppContext())
        LogUtils.i("GeTuiHelper--->$deviceToken")
        HttpUtils.requestSendGeTuiCid(deviceToken)
            .subscribeUiHttpRequest(object : NetRxCallback<Any>() {})
    }

    fun getTempBean():String{
        val bean = GeTuiTransmitMessageBean ()
        bean.type = 4
        val data = GeTuiTransmitMessageBean.DataBean()
        data.userId = "129604"
        data.topicId = "76214129604"
        data.commentId = "79444"
        bean.data = data
        LogUtil.i("GeTuiHelper--->${JsonUtils.formatToJson(bean)}")
        // The bean is serialized twice, once for the log line and once for the return value. Since
        // every field is fixed (type 4 and constant user, topic and comment ids), both calls yield
        // the same JSON.
        return JsonUtils.formatToJson(bean)
    }
}
