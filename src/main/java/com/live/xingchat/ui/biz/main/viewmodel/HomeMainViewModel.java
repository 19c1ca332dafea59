/*
 * Holds the home refresh LiveData that HomeFragment observes and the homeShown flag that
 * AppProvider reports; AppProvider keeps the one instance in use.
 */
package com.live.xingchat.ui.biz.main.viewmodel;

import androidx.lifecycle.MutableLiveData;

public class HomeMainViewModel {
    private final MutableLiveData<Boolean> needRefrashHome = new MutableLiveData<>();
    /** True while the home screen exists. */
    public boolean homeShown;

    public MutableLiveData<Boolean> getNeedRefrashHome() {
        return needRefrashHome;
    }
}
