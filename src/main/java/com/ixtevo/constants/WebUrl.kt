package com.ixtevo.constants

import com.ixtevo.http.connection.HttpRequest

object WebUrl {
    /**
     * The server's agreement page.
     */
    val URL_USER_AGGREMENT: String
        get() = HttpRequest.baseUrl + "/agreement"
}
