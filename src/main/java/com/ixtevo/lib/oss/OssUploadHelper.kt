/*
 * Uploads local files one after another to the server's file endpoint on a new background thread,
 * then posts either the collected urls or the first error to the application's common handler. The
 * callback is stored in a field that is read only inside that final post, so calling
 * removeOssUploadCallback or cancelUpload before the post runs keeps the report from being
 * delivered.
 */
package com.ixtevo.lib.oss

import android.content.Context
import com.google.gson.JsonParser
import com.ixnetor.common.base.BaseApplication
import com.ixtevo.http.connection.HttpRequest
import java.io.File
import java.io.IOException

interface OssUploadCallback {
    /** Uploaded path -> its url. */
    fun onSuccess(urls: Map<String, String>)
    fun onFailed(e: Throwable)
}

/** Sends the files one by one to the server's store off the main thread; reports on the main thread. */
class OssUploadHelper {
    private var callback: OssUploadCallback? = null
    /**
     * Volatile because the upload thread reads it while cancelUpload sets it from another thread.
     * Nothing here clears it, so once it is set, every later upload on this helper stops before
     * its first file.
     */
    @Volatile private var cancelled = false

    fun uploadFile(context: Context, uid: String?, paths: Array<out String?>, callback: OssUploadCallback) {
        this.callback = callback
        Thread {
            val urls = HashMap<String, String>()
            val error = try {
                for (path in paths) {
                    if (cancelled) return@Thread
                    val file = File(path ?: throw IOException("no file"))
                    // The stored name is the uid, an underscore and the file name; uid 42 and
                    // /sd/a.jpg give 42_a.jpg. The whole file is read into memory before it is
                    // sent.
                    val reply = JsonParser.parseString(String(HttpRequest.send("/file/upload?name=" + HttpRequest.encode(uid + "_" + file.name),
                        "application/octet-stream", file.readBytes()))).asJsonObject
                    // Any code other than 1 ends the whole run. Files already sent are left out of
                    // the report, and onFailed receives an IOException carrying the server's msg.
                    if (reply["code"].asInt != 1) throw IOException(reply["msg"].asString)
                    urls[path] = reply["url"].asString
                }
                null
            } catch (e: Exception) {
                e
            }
            BaseApplication.commonHandler.post { if (!cancelled) this.callback?.let { if (error == null) it.onSuccess(urls) else it.onFailed(error) } }
        }.start()
    }

    fun removeOssUploadCallback() { callback = null }

    fun cancelUpload() { cancelled = true }
}
