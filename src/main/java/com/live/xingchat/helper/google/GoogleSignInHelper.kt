/*
 * Asks the package manager for the info of com.google.android.gms. A found package gives true and
 * NameNotFoundException gives false; the info itself is thrown away.
 */
package com.live.xingchat.helper.google

import android.content.Context
import android.content.pm.PackageManager

object GoogleSignInHelper {
    /** Whether the Play services package is installed. */
    fun isGooglePlayAvailable(context: Context): Boolean = try {
        context.packageManager.getPackageInfo("com.google.android.gms", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
