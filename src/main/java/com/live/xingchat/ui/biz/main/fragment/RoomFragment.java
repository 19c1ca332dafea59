/*
 * A PlainFragment that shows its class name and arguments.
 */
package com.live.xingchat.ui.biz.main.fragment;

public class RoomFragment extends PlainFragment {
}
