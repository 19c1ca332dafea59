/*
 * Gives an empty implementation of every WebViewListener callback, so that a subclass overrides
 * only the events it cares about, such as page finish or title received, and inherits no-op bodies
 * for the rest.
 */
package com.ixnetor.common.callback

import android.webkit.WebView

import com.ixtevo.entity.webview.WebViewBeanCloseHalfWeb
import com.ixtevo.entity.webview.WebViewBeanShareOrHelp
import com.ixtevo.entity.webview.WebViewBeanWebViewTitleMenu
import com.ixtevo.entity.webview.WebViewGame

/**
 * Every base body does nothing, so an overriding subclass need not call super.
 */
open class SimpleWebViewListener : WebViewListener {
    override fun onShareOrHelp(bean: WebViewBeanShareOrHelp) {

    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {

    }

    override fun gameStart(webViewGame: WebViewGame) {
    }

    override fun isCloseWebPage(bean: WebViewBeanCloseHalfWeb) {
    }

    override fun onPageError(error: Int) {
    }

    override fun onCloseWebPage() {
    }

    override fun onCloseVoice(type: Int) {
    }

    override fun onPageFinish() {
    }

    override fun onTitleReceived(title: String?, fromJs: Boolean) {
    }

    override fun webViewTitleMenu(webViewBeanWebViewTitleMenu: WebViewBeanWebViewTitleMenu) {
    }
}
