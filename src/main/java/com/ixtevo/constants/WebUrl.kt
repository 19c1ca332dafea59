package com.ixtevo.constants

import com.ixtevo.http.connection.HttpRequest

object WebUrl {
    /**
     * The server's agreement page.
     */
    val URL_USER_AGGREMENT: String
        get() = HttpRequest.baseUrl + "/agreement"

    /**
     * The server's privacy policy page.
     */
    val URL_PRIVACY_POLICY: String
        get() = HttpRequest.baseUrl + "/privacy"
}
