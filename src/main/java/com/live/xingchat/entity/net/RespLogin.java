package com.live.xingchat.entity.net;

import com.ixtevo.base.BaseBean;

/** Reply of the login and phone check: a verification type and url, or the new account. */
public class RespLogin extends BaseBean {
    public int type;
    public String url;
    public String uid;
    public String token;
}
