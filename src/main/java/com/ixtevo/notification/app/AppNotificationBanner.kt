/*
 * Shows a one-line text notice in a dialog docked to the bottom of the screen.
 * AppNotificationHelper.onPostedMoment only shows a dialog the caller has already built, so the
 * caller sets the banner's text first, for example with showSendMomentStyle.
 */
package com.ixtevo.notification.app

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.ixnetor.common.base.BaseView
import com.live.xingchat.R

/** An in-app notice shown at the bottom of the screen. */
class AppNotificationBottomBanner(context: Context) : TextView(context) {
    fun showSendMomentStyle() = setText(R.string.post_moment_success)
}

/**
 * baseView must not be null; a null one throws before the dialog is built.
 */
class AppNotificationBottomBannerDialog(baseView: BaseView?, banner: AppNotificationBottomBanner) : Dialog(baseView!!.baseActivity) {
    init {
        setContentView(banner)
        window?.setGravity(Gravity.BOTTOM)
    }
}

object AppNotificationHelper {
    fun onPostedMoment(dialog: AppNotificationBottomBannerDialog) = dialog.show()
}
