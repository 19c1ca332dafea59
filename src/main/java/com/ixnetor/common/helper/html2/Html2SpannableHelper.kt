/*
 * Builds small HTML fragments for Html2 to render, such as coloured text and links that use a
 * custom app scheme and host, and routes clicks on those links back into app screens.
 * getDefaultUrlClickListener wraps doIntentWithUrl. That method parses the clicked URL and
 * dispatches on its click_type query parameter, either to the zone provider or to the web-view
 * provider. The link builders and the dispatcher must agree on the scheme, host and click_type
 * values, or clicks fall through silently.
 */
package com.ixnetor.common.helper.html2

import android.net.Uri

import com.ixtevo.analytics.YzLogReporter
import com.ixtevo.constants.WebUrl
import com.ixtevo.span.Html2
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.provider.IProviderWebView
import com.ixnetor.common.provider.IProviderZone
import com.ixnetor.common.util.ResourceUtils

object Html2SpannableHelper {
    fun doIntentWithUrl(baseView: BaseView, url: String): Boolean {
        var res = false
        val uri = Uri.parse(url)
        // This returns true only for click_type 1 with a uid present. Types 2 and 4 open the
        // agreement page and type 3 the privacy policy, all leaving res false, and any other
        // scheme, host or type does nothing.
        if ("firefly" == uri.scheme && "firefly.live" == uri.host) {
            val clickType = uri.getQueryParameter("click_type")
            if (clickType != null) {
                when (clickType) {
                    "1" -> {
                        val uid = uri.getQueryParameter("uid")
                        if (uid != null) {
                            // If the zone provider is not registered, navigation is skipped, but
                            // res still becomes true.
                            SingletonServiceHelper.getInstance().getSingleton(IProviderZone::class.java)?.goZonePage(baseView, uid)
                            res = true
                        }
                    }
                    "2" -> {
                        // Types 2 and 3 log their own event key; every page here opens with false.
                        YzLogReporter.logNormal("1_12")
                        SingletonServiceHelper.getInstance().getSingleton(IProviderWebView::class.java)
                                .goWebDefault(baseView, WebUrl.URL_USER_AGGREMENT, false)
                    }
                    "3" -> {
                        YzLogReporter.logNormal("1_11")
                        SingletonServiceHelper.getInstance().getSingleton(IProviderWebView::class.java)
                                .goWebDefault(baseView, WebUrl.URL_PRIVACY_POLICY, false)
                    }
                    "4" -> {
                        SingletonServiceHelper.getInstance().getSingleton(IProviderWebView::class.java)
                            .goWebDefault(baseView, WebUrl.URL_USER_AGGREMENT, false)
                    }
                }
            }
        }

        return res
    }

    /**
     * 为textview标记颜色
     */
    fun addColorToSpan(text: String, color: Int): String {
        // The text is inserted as it stands, so it may carry its own markup, which
        // addGoUserPolicySpannable uses to nest underline and link tags inside the font tag.
        return "<font color=${ResourceUtils.colorIntToHex(color)} >${text}</font>"
    }

    fun addColorToSpan(text: String, color: String): String {
        return "<font color=${color} >${text}</font>"
    }

    fun addGoZoneSpannable(text: String, uid: String): String {
        // The link carries click_type 1 and the uid, which doIntentWithUrl turns into a visit to
        // that user's zone page.
        return "<a href=firefly://firefly.live?click_type=1&uid=$uid >${text}</a>"
    }

    fun addGoUserPolicySpannable(userText: String, policyText: String, contentText: String): String {
        // The first link uses click_type 2 and the second uses click_type 3, and both are coloured
        // with the same fixed hex value.
        return "Xing Chat " + addColorToSpan("<u><a href=firefly://firefly.live?click_type=2>${userText}</a></u>", "#E53985") + "<br></br>\n" +
                "&" + addColorToSpan(" <u><a href=firefly://firefly.live?click_type=3>${policyText}</a></u>", "#E53985") + " "
    }

    fun getDefaultUrlClickListener(baseView: BaseView): Html2.ClickUrlListener {
        // Each click is handled by doIntentWithUrl with the baseView captured here, and its
        // Boolean result is handed back to Html2.
        return Html2.ClickUrlListener { url -> doIntentWithUrl(baseView, url) }
    }
}
