package com.live.xingchat.ui.biz.login.fragment;

/** The handler the login layouts pass to their third-login item. */
public interface IThirdLogin {
}
