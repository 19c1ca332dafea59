/*
 * A PlainFragment that shows its class name and arguments.
 */
package com.live.xingchat.ui.biz.myinfo.fragment;

import com.live.xingchat.ui.biz.main.fragment.PlainFragment;

public class TaskFragment extends PlainFragment {
}
