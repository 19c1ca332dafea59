/*
 * Turns OssUploadCallback reports into the shapes PostDynamicsPresenter's callers expect: one
 * class for a video with its thumbnail, one for a batch of photos. Both read presenter state,
 * startTime for timing and afterOssMap for image sizes, so the presenter must fill these before
 * the upload reports.
 */
package com.ixtevo.post.presenter

import android.os.SystemClock
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixtevo.entity.moments.PostDynamicsBean
import com.ixtevo.lib.oss.OssUploadCallback
import com.ixtevo.post.R
import com.ixtevo.utils.LogUtils
import java.io.File

/** Gives the caller the video's size and the urls of video and thumbnail; hides the loading. */
class UploadVideoCallback(private val videoPath: String, private val presenter: PostDynamicsPresenter,
                          private val callback: ((Long?, String, String) -> Unit)?, private val thumbPath: String?,
                          private val baseView: BaseView) : OssUploadCallback {
    override fun onSuccess(urls: Map<String, String>) {
        baseView.hideLoading2()
        LogUtils.i("video ready in " + (SystemClock.elapsedRealtime() - presenter.startTime) + " ms")
        // The size is read from the local file after the upload finishes. A url missing from the
        // map, or a null thumbPath, gives an empty string.
        callback?.invoke(File(videoPath).length(), urls[videoPath] ?: "", urls[thumbPath] ?: "")
    }

    /**
     * The caller's callback is not invoked here, so it only hears about successes.
     */
    override fun onFailed(e: Throwable) {
        baseView.hideLoading2()
        ToastUtils.show(ResourceUtils.getString(R.string.net_error))
    }
}

/** One Photo per uploaded image, its size from afterOssMap; null on failure. */
class CompressLocalImageUploadCallback(private val needHttps: Boolean, private val presenter: PostDynamicsPresenter,
                                       private val callback: ((List<PostDynamicsBean.Photo>?) -> Unit)?) : OssUploadCallback {
    override fun onSuccess(urls: Map<String, String>) {
        // The photos follow the map's iteration order, not the order in which they were picked.
        callback?.invoke(urls.map { (path, url) ->
            val media = presenter.afterOssMap[path]
            // Width and height default to 0 for a path that was never registered in afterOssMap.
            // With needHttps, only the first "http:" in the url becomes "https:".
            PostDynamicsBean.Photo(if (needHttps) url.replaceFirst("http:", "https:") else url, media?.width ?: 0, media?.height ?: 0)
        })
    }

    override fun onFailed(e: Throwable) {
        ToastUtils.show(ResourceUtils.getString(R.string.net_error))
        // Passing null tells the caller the batch failed, and no photo from it is kept.
        callback?.invoke(null)
    }
}
