package com.live.xingchat.entity.biz

/**
 * A push message: type 1 room, 2 task, 3 chat, 4 moment detail.
 */
class GeTuiTransmitMessageBean {
    var type = 0
    var data: DataBean? = null

    class DataBean {
        var userId: String? = null
        var topicId: String? = null
        var commentId: String? = null
        var pushType = 0
        var pushEventType = 0
    }
}
