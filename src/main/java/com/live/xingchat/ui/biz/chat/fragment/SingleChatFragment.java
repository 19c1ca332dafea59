/*
 * getInstance returns the live SingleChatFragment from PlainFragment's registry, or null when none
 * exists.
 */
package com.live.xingchat.ui.biz.chat.fragment;

import com.live.xingchat.ui.biz.main.fragment.PlainFragment;

public class SingleChatFragment extends PlainFragment {
    public static SingleChatFragment getInstance() {
        return showing(SingleChatFragment.class);
    }
}
