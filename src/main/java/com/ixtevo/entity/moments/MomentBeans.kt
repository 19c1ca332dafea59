/*
 * Plain beans for posting moments: the post's text, photos and video, media being compressed, and
 * two server replies, one carrying price entries and one a place value.
 */
package com.ixtevo.entity.moments

import com.ixtevo.base.BaseBean

/** The post being written; sent as JSON. */
class PostDynamicsBean {
    var text: String? = null
    var photos: List<Photo>? = null
    var video: Video? = null

    class Photo(var url: String?, var width: Int, var height: Int)
    /**
     * size is nullable, unlike the photo's width and height.
     */
    class Video(var url: String?, var thumbUrl: String?, var size: Long?)
}

/** compressState: 0 pending, 1 done. */
data class PostUploadMediaBean(var originalPath: String?, var compressFilePath: String, var compressState: Int = 0,
                               var height: Int = 0, var width: Int = 0)

class ReadingPriceBean : BaseBean() {
    var dataList: List<DataList>? = null

    class DataList {
        var pid: String? = null
        var price: String? = null
    }
}

class PositionEntity : BaseBean() {
    var placeVal: String? = null
}
