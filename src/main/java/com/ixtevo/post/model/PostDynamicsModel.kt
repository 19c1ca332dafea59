package com.ixtevo.post.model

import com.ixnetor.common.base.BaseModel
import com.ixtevo.base.BaseBean
import com.ixtevo.entity.moments.PositionEntity
import com.ixtevo.entity.moments.ReadingPriceBean
import com.ixtevo.http.connection.HttpRequest
import com.ixtevo.post.contract.PostDynamicsContract
import com.ixtevo.rx.ObservableWrapper

class PostDynamicsModel : BaseModel(), PostDynamicsContract.Model {
    override val readingPrice: ObservableWrapper<ReadingPriceBean>
        get() = HttpRequest.post("/moment/prices", ReadingPriceBean::class.java)
    override val userPosition: ObservableWrapper<PositionEntity>
        get() = HttpRequest.post("/user/position", PositionEntity::class.java)

    override fun setReadingPrcie(pid: String?): ObservableWrapper<BaseBean> =
        HttpRequest.post("/moment/setPrice", BaseBean::class.java, "pid", pid)

    override fun postDynamics(postType: Int, postContent: String, priceId: String, place: String, atUids: String,
                              needSync: Int, preview: Int): ObservableWrapper<BaseBean> =
        HttpRequest.post("/moment/post", BaseBean::class.java, "postType", postType, "postContent", postContent,
            "priceId", priceId, "place", place, "atUids", atUids, "needSync", needSync, "preview", preview)
}
