/*
 * Forwards to MainActivity with ACTION_MAIN and this launch's extras, which may be null, then
 * finishes so it does not stay in the back stack.
 */
package com.live.xingchat.ui.biz.main.activity;

import android.app.Activity;
import android.os.Bundle;

public class LauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.start(this, MainActivity.ACTION_MAIN, getIntent().getExtras());
        finish();
    }
}
