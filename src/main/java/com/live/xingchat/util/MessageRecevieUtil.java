/*
 * One shared instance holds a calling flag: setCalling stores it and isCalling reads it, and it is
 * false until first set.
 */
package com.live.xingchat.util;

public class MessageRecevieUtil {
    private static final MessageRecevieUtil INSTANCE = new MessageRecevieUtil();
    private boolean calling;

    public static MessageRecevieUtil getInstance() {
        return INSTANCE;
    }

    public void setCalling(boolean calling) {
        this.calling = calling;
    }

    public boolean isCalling() {
        return calling;
    }
}
