/*
 * getInstance returns the live SingleChatCallFragment from PlainFragment's registry, or null when
 * none exists.
 */
package com.live.xingchat.ui.biz.chat.fragment;

import com.live.xingchat.ui.biz.main.fragment.PlainFragment;

public class SingleChatCallFragment extends PlainFragment {
    public static SingleChatCallFragment getInstance() {
        return showing(SingleChatCallFragment.class);
    }
}
