package com.live.xingchat.helper;

import com.ixnetor.common.base.BaseFragment;
import com.ixtevo.http.connection.HttpRequest;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxSchedulers;
import com.live.xingchat.entity.net.RespLogin;

import io.reactivex.Observable;

/** The phone login requests. */
public class LoginHelper {
    public LoginHelper(BaseFragment fragment) {
    }

    /** Password login, reply on the main thread; a good one saves the account. */
    public Observable<RespLogin> startCommonLogin(String code, String phone, String pwd) {
        return HttpRequest.post("/user/login", RespLogin.class, "countryCode", code, "phone", phone, "pwd", pwd)
                .doOnNext(r -> {
                    if (r.httpRequestSuccess()) {
                        AccountManager.getInstance().save(r.uid, r.token);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /** Is the phone registered, new, or must it verify first. */
    public ObservableWrapper<RespLogin> startCommonLoginOrRegister(String code, String phone, String awwId) {
        return HttpRequest.post("/user/checkPhone", RespLogin.class, "countryCode", code, "phone", phone, "awwId", awwId);
    }
}
