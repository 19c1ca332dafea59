/*
 * Callbacks that a web page screen implements for its page: load progress, finish and error, title
 * and title menu, close requests, voice, games, and share or help beans.
 */
package com.ixnetor.common.callback

import android.webkit.WebView
import com.ixtevo.entity.webview.WebViewBeanCloseHalfWeb
import com.ixtevo.entity.webview.WebViewBeanShareOrHelp
import com.ixtevo.entity.webview.WebViewBeanWebViewTitleMenu
import com.ixtevo.entity.webview.WebViewGame

/** Events of a web page screen. */
interface WebViewListener {
    fun onShareOrHelp(bean: WebViewBeanShareOrHelp)
    fun onProgressChanged(view: WebView, newProgress: Int)
    fun gameStart(webViewGame: WebViewGame)
    fun isCloseWebPage(bean: WebViewBeanCloseHalfWeb)
    fun onPageError(error: Int)
    fun onCloseWebPage()
    fun onCloseVoice(type: Int)
    fun onPageFinish()
    fun onTitleReceived(title: String?, fromJs: Boolean)
    fun webViewTitleMenu(webViewBeanWebViewTitleMenu: WebViewBeanWebViewTitleMenu)
}
