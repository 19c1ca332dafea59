package com.live.xingchat.helper

object YzConfig {
    /**
     * Set by a reply saying the login is no longer valid.
     */
    @Volatile
    var userOffline = false
}
