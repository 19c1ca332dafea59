package com.live.xingchat.helper.live.room

/** The gift guide text, from the content config's pay tips. */
object SendGiftGuideHelper {
    var description: String? = null
}
