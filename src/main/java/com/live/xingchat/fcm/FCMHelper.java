/*
 * Turns a push's extras into a GeTuiTransmitMessageBean and posts it on the event bus for
 * whichever subscriber handles it. The three ids are copied as text, and the three numeric fields
 * are parsed through number.
 */
package com.live.xingchat.fcm;

import android.app.Activity;
import android.os.Bundle;

import com.common.event.bus.EventBus;
import com.live.xingchat.entity.biz.GeTuiTransmitMessageBean;

/** Push extras (text values) become a bean MainActivity opens. */
public class FCMHelper {
    private static final FCMHelper INSTANCE = new FCMHelper();

    public static FCMHelper getInstance() {
        return INSTANCE;
    }

    public void toTargetFragment(Bundle extras, Activity activity) {
        GeTuiTransmitMessageBean bean = new GeTuiTransmitMessageBean();
        GeTuiTransmitMessageBean.DataBean data = new GeTuiTransmitMessageBean.DataBean();
        bean.setType(number(extras, "type"));
        data.setUserId(extras.getString("userId"));
        data.setTopicId(extras.getString("topicId"));
        data.setCommentId(extras.getString("commentId"));
        data.setPushType(number(extras, "pushType"));
        data.setPushEventType(number(extras, "pushEventType"));
        bean.setData(data);
        EventBus.get().post(bean);
    }

    /**
     * An absent key gives 0, so a push with no "pushType" extra gets pushType 0. Text that is not
     * a whole number, such as "1.5", makes parseInt throw, and toTargetFragment then posts
     * nothing.
     */
    private static int number(Bundle extras, String key) {
        return Integer.parseInt(extras.getString(key, "0"));
    }
}
