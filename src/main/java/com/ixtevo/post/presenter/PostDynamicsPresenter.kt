/*
 * Drives the publish-a-moment screen: it fetches reading prices and the user's location, sets a
 * price, publishes the post, and prepares media for upload. Images are registered in
 * uploadPhotoMap by upLoadMap and compressed one at a time by compressLocalImage. Once no
 * registered entry is still pending, they all go to OSS in one batch (which empties
 * uploadPhotoMap for the next one), and afterOssMap links each uploaded path back to its original. A video is first copied into a fixed temporary file off the
 * calling thread by compressVideo, then handed to upLoadVideo, which uploads a thumbnail together
 * with the file through a single upload helper that it keeps and replaces on each call. Results
 * reach the view or caller-supplied callbacks.
 */
package com.ixtevo.post.presenter

import android.os.SystemClock
import android.view.View
import com.common.event.bus.EventBus
import com.ixtevo.base.BaseBean
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.eventbus.OnMomentStateChangeEvent
import com.ixtevo.entity.moments.PositionEntity
import com.ixtevo.entity.moments.PostDynamicsBean
import com.ixtevo.entity.moments.PostUploadMediaBean
import com.ixtevo.entity.moments.ReadingPriceBean
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.image.tiny.TinyCompressUtils
import com.ixtevo.lib.oss.OssUploadHelper
import com.ixtevo.notification.app.AppNotificationBottomBanner
import com.ixtevo.notification.app.AppNotificationBottomBannerDialog
import com.ixtevo.notification.app.AppNotificationHelper
import com.ixtevo.post.R
import com.ixtevo.post.contract.PostDynamicsContract
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.rx.RxSchedulers
import com.ixtevo.rx.RxSubscriber
import com.ixtevo.utils.FileUtil
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.util.CustomDialogUtils
import com.ixnetor.common.util.DirManager
import com.ixnetor.common.util.FileDirManager
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.common.util.VideoUtils
import io.reactivex.ObservableOnSubscribe
import java.io.File
import java.io.IOException
import java.net.URISyntaxException

class PostDynamicsPresenter : PostDynamicsContract.Presenter() {
    companion object {
        /**
         * The limit works out to 80 × 1024 × 1024 = 83,886,080 bytes.
         */
        const val NEED_TO_COMPRESS_SIZE = 80 * 1024 * 1024//需要压缩的视频大小限制
        /**
         * These are matched against BaseBean.code: NET_SUCCESS and NET_ERROR choose the branch in
         * postDynamics, and NET_NEED_VIP and NET_ONLINE_LEVEL_LACK choose the dialog in
         * setMomentPrcie.
         */
        const val NET_SUCCESS = 1//通用接口返回成功
        const val NET_ERROR = -3//通用接口返回失败
        const val NET_LIMIT = -6009
        const val NET_NEED_VIP = -6020  //非VIP
        const val NET_ONLINE_LEVEL_LACK = -6021//等级不够
        const val NET_SENSITIVE = -80009 //敏感词
    }

    /**
     * Keyed by the image's original path. upLoadMap creates each entry, and compressLocalImage
     * sets its state to 1 whether compression succeeded or failed, so a failed compression still
     * counts as finished.
     */
    private val uploadPhotoMap: HashMap<String, PostUploadMediaBean> by lazy {
        HashMap<String, PostUploadMediaBean>()
    }
    /**
     * Holds the helper for the current video upload; upLoadVideo detaches and cancels it before
     * creating a new one.
     */
    var ossUploadHelper: OssUploadHelper? = null
    /**
     * Keyed by the path actually uploaded (the compressed file, or the original if compression
     * failed). Each value pairs that path with the original path and the image size; the map is
     * internal, so other code in the module can read it.
     */
    internal val afterOssMap: HashMap<String, PostUploadMediaBean> by lazy {
        HashMap<String, PostUploadMediaBean>()
    }
    /**
     * Set from elapsedRealtime when a video copy starts and reset to 0 if the copy fails.
     */
    var startTime: Long = 0L

    /**
     * A null result leaves the view unchanged, and failures fall to the subscriber's default
     * handling.
     */
    override fun getReadingPriceList(isFirst: Boolean) {
        model.readingPrice
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<ReadingPriceBean>() {
                    override fun onSuccess(readingPriceBean: ReadingPriceBean?) {
                        if (readingPriceBean != null) {
                            view.showPriceList(readingPriceBean.dataList)
                        }
                    }
                })
    }

    override fun getUserPosition() {
        model.userPosition
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<PositionEntity>() {
                    // An empty place with false lets the view tell a failed lookup apart from a
                    // found location.
                    override fun onFailed(throwable: Throwable?) {
                        view.setLocation("", false)
                    }

                    override fun onSuccess(positionEntity: PositionEntity?) {
                        // placeVal can be null here when the entity is null, yet the flag is still
                        // true.
                        view.setLocation(positionEntity?.placeVal, true)
                    }
                })
    }

    /**
     * The view's current price changes only after the server accepts the pid; a null priceItem
     * sends a null pid.
     */
    override fun setMomentPrcie(priceItem: ReadingPriceBean.DataList?) {
        model.setReadingPrcie(priceItem?.pid)
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {
                    override fun onSuccess(baseBean: BaseBean) {
                        if (baseBean.httpRequestSuccess()) {
                            view.setCurrentPrice(priceItem)
                        } else if (baseBean.code == NET_NEED_VIP) {//提示要开通vip
                            // Both failure dialogs share SET_CALL_PRICE_FAILED_DIALOG, so
                            // cancelling that id closes whichever one is showing. The second
                            // button here closes the dialog and then opens the VIP page.
                            view.showDialog(CustomDialogUtils.showWithOutTitleTwoBtnDialog(view.baseActivity, View.OnClickListener { view.cancelDialog(DialogID.SET_CALL_PRICE_FAILED_DIALOG) }, View.OnClickListener { view.cancelDialog(DialogID.SET_CALL_PRICE_FAILED_DIALOG); view.startVipFragment() }, baseBean.msg, ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.go_open_vip)), DialogID.SET_CALL_PRICE_FAILED_DIALOG)
                        } else if (baseBean.code == NET_ONLINE_LEVEL_LACK) {
                            view.showDialog(CustomDialogUtils.showTextSingleButtonDialog(context, null, ResourceUtils.getString(R.string.online_level_lack), ResourceUtils.getString(R.string.got_it), R.color.dialog_back_ok, true, View.OnClickListener {
                                view.cancelDialog(DialogID.SET_CALL_PRICE_FAILED_DIALOG)
                            }, false), DialogID.SET_CALL_PRICE_FAILED_DIALOG)
                        } else {
                            // Any other code is reported through the bean's own toastDetail.
                            baseBean.toastDetail(context)
                        }
                    }

                    override fun onFailed(throwable: Throwable?) {
                        super.onFailed(throwable)
                        ToastUtils.show(ResourceUtils.getString(R.string.net_error))
                    }
                })
    }

    override fun postDynamics(postType: Int, postContent: String, priceId: String, place: String, atUids: String,
                              needSync: Int, preview: Int) {
        model.postDynamics(postType, postContent, priceId, place, atUids,
                needSync, preview).subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {

            // A null response makes code null, which matches neither constant and lands in the
            // else branch: loading is hidden and the bean is cleared, with no toast.
            override fun onSuccess(baseBean: BaseBean?) {
                val code = baseBean?.code
                when {
                    //发布成功
                    code == NET_SUCCESS -> {
                        view.postSuccess()
                        ToastUtils.show(ResourceUtils.getString(R.string.post_moment_success))
                        view.hideLoading()
                        view.finish()
                        // The activity is captured now, after finish, so the delayed banner still
                        // has it; the !! throws if the view has no activity.
                        val activity = view.baseActivity!!
                        //如果发表成功，发送这个事件
                        EventBus.get().post(OnMomentStateChangeEvent("", 1))
                        // After 300 ms a bottom banner in the moment-sent style is built on the
                        // captured activity and passed to the notification helper.
                        BaseApplication.commonHandler.postDelayed({
                            val mBanner = AppNotificationBottomBanner(activity)
                            mBanner.showSendMomentStyle()
                            AppNotificationHelper.onPostedMoment(
                                    AppNotificationBottomBannerDialog(activity, mBanner))
                        }, 300)
                    }
                    //发布失败
                    code == NET_ERROR -> {
                        ToastUtils.show("發佈失败")
                        view.hideLoading()
                        view.clearBean()
                    }
                    else -> {
                        if (baseBean != null) {
                            ToastUtils.show(baseBean.msg)
                        }
                        view.hideLoading()
                        view.clearBean()
                    }
                }
            }

            // A network failure hides loading but does not clear the bean, unlike the failure
            // codes handled above.
            override fun onFailed(throwable: Throwable?) {
                super.onFailed(throwable)
                ToastUtils.show("發佈失败")
                view.hideLoading()
            }
        })
    }

    /**
     * 复制视频到临时目录后上传
     */
    fun compressVideo(videoPath: String,
                      isRefreshMediaStore: Boolean,
                      upLoadSuccessCallback: ((fileSize: Long?, videoUrl: String, thumbUrl: String) -> Unit)?) {
        // The loading shown here is hidden in onError; on success it stays up while the upload
        // proceeds.
        view.showLoading2()
        startTime = SystemClock.elapsedRealtime()
        ObservableWrapper.create(ObservableOnSubscribe<String> { subscriber ->
            try {
                if (File(videoPath).exists()) {
                    // The target name is fixed as "tempCoverVideo" plus the source's suffix, so
                    // each call overwrites the previous copy of a video with the same suffix.
                    val filePath = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO_NO_MEDIA) + File.separator + "tempCoverVideo" + FileUtil.getFileNameSuffix(videoPath)
                    TinyCompressUtils.copyFile(videoPath, filePath)
                    subscriber.onNext(filePath)
                } else {
                    // A missing source file goes to onError, which shows the compress-failed
                    // toast.
                    subscriber.onError(IOException("file not found!"))
                }
            } catch (e: URISyntaxException) {
                e.printStackTrace()
                subscriber.onError(e)
            } finally {
                subscriber.onComplete()
            }
        }).compose(RxSchedulers.io_main()).subscribe(object : RxSubscriber<String>(manage) {
            override fun onNext(path: String) {
                // The copied file is uploaded without renaming, with the caller's callback passed
                // through unchanged.
                upLoadVideo(
                        view,
                        path,
                        isRefreshMediaStore,
                        false,
                        upLoadSuccessCallback)
            }

            override fun onError(e: Throwable) {
                ToastUtils.show(ResourceUtils.getString(R.string.video_copress_fail))
                e.printStackTrace()
                view.hideLoading2()
                // Clears the start time so a failed copy leaves no timing behind.
                startTime = 0
            }

            override fun onComplete() {
                LogUtils.i("compressVideo--->end")
            }
        })
    }


    /**
     * oss上传视频
     */
    fun upLoadVideo(
            baseView: BaseView,
            videoPath: String,
            isRefreshMediaStore: Boolean,
            isRenameVideo: Boolean,
            upLoadSuccessCallback: ((fileSize: Long?, videoUrl: String, thumbUrl: String) -> Unit)?) {
        // The thumbnail is produced synchronously before any upload starts, and it goes first in
        // uploadPaths, ahead of the video.
        val videoThumbnail = VideoUtils.getVideoThumbnail(videoPath)

        // The old callback is removed before cancelling, so events from the cancelled upload no
        // longer reach it.
        ossUploadHelper?.removeOssUploadCallback()//移除之前的上传回调
        ossUploadHelper?.cancelUpload()//取消之前的上传
        ossUploadHelper = OssUploadHelper()
        val uploadPaths = arrayOf(videoThumbnail, videoPath)

        // Uploads are filed under the current account's uid. The callback receives the video path,
        // the thumbnail, this presenter and the given view.
        ossUploadHelper?.uploadFile(BaseApplication.getAppContext(), AccountInfoUtils.getCurrentUid(), uploadPaths, UploadVideoCallback(
                videoPath,
                this,
                upLoadSuccessCallback,
                videoThumbnail,
                baseView))
    }

    /**
     * Every image must be registered here before its compression callback arrives; otherwise the
     * batch can be judged complete and uploaded without it.
     */
    fun upLoadMap(originalPath: String, width: Int, height: Int) {
        uploadPhotoMap[originalPath] = PostUploadMediaBean(originalPath, "", height = height, width = width)
    }

    /**
     * 压缩图片
     */
    fun compressLocalImage(originalPath: String, needHttps: Boolean, allLoadSuccessCallback: ((imageList: List<PostDynamicsBean.Photo>?) -> Unit)?) {
        val targetDir = DirManager.getCacheDir("temp").absolutePath
        File(targetDir).mkdirs()
        // The name comes from the path's hash and its last segment: "/sdcard/DCIM/a.jpg" becomes
        // "compressImage_<hash>_a.jpg" in the cache "temp" directory, so same-named images differ.
        val compressImageFileName = "compressImage_" + originalPath.hashCode() + "_" + originalPath.substring(originalPath.lastIndexOf("/") + 1)
        TinyCompressUtils.compressToFile(originalPath, File(targetDir, compressImageFileName).absolutePath) { success, filepath ->
            // A path that was never registered is ignored, but its callback still runs the
            // completion check below.
            if (uploadPhotoMap.containsKey(originalPath)) {
                if (success) {
                    uploadPhotoMap[originalPath]!!.compressFilePath = filepath
                    uploadPhotoMap[originalPath]!!.compressState = 1
                } else {
                    // On failure the original file stands in for the compressed one, and the
                    // entry is still marked done so the batch is not held up.
                    uploadPhotoMap[originalPath]!!.compressFilePath = originalPath
                    uploadPhotoMap[originalPath]!!.compressState = 1
                }
            }
            // Every callback runs this check, and the one that finishes the last pending entry
            // starts the upload. For example, with three registered images the first two
            // callbacks return false and the third uploads all three paths.
            if (checkCompressAllFinish()) {
                // Both arrays follow the HashMap's iteration order, which is not the order in
                // which upLoadMap added the images.
                val allImages = uploadPhotoMap.values.toTypedArray()
                val uploadPaths = arrayOfNulls<String>(uploadPhotoMap.values.size)
                for (i in uploadPaths.indices) {
                    if (allImages[i].originalPath != null) {
                        afterOssMap.put(allImages[i].compressFilePath, PostUploadMediaBean(allImages[i].compressFilePath, allImages[i].originalPath!!,
                                height = allImages[i].height, width = allImages[i].width))
                    }
                    /**
                     * 压缩完成的上传压缩后的文件，否则上传原图
                     */
                    uploadPaths[i] = if (allImages[i].compressState == 1) {
                        allImages[i].compressFilePath
                    } else {
                        allImages[i].originalPath ?: ""
                    }
                }
                uploadPhotoMap.clear()
                // A fresh helper is used here and not stored, so upLoadVideo never cancels
                // image uploads; context!! throws if the presenter has no context.
                OssUploadHelper().uploadFile(context!!, AccountInfoUtils.getCurrentUid(), uploadPaths, CompressLocalImageUploadCallback(
                        needHttps,
                        this,
                        allLoadSuccessCallback))
            }
        }
    }


    /**
     * An empty map counts as finished. Otherwise any entry still in state 0 means some compression
     * has not reported back yet.
     */
    private fun checkCompressAllFinish(): Boolean {
        if (uploadPhotoMap.isEmpty()) {
            return true
        }
        for (item in uploadPhotoMap.values) {
            if (item.compressState == 0) {
                return false
            }
        }
        return true
    }
}
