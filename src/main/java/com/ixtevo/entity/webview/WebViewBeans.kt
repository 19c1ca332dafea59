package com.ixtevo.entity.webview

// What a web page hands to WebViewListener; no caller reads a field.
class WebViewBeanShareOrHelp
class WebViewBeanCloseHalfWeb
class WebViewBeanWebViewTitleMenu
class WebViewGame
