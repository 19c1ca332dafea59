/*
 * Maps each PostDynamicsContract.Model call onto HttpRequest.post with a path, a reply class and
 * alternating field names and values. The getters build a new wrapper on every read, so each read
 * becomes a separate request once it is subscribed.
 */
package com.ixtevo.post.model

import com.ixnetor.common.base.BaseModel
import com.ixtevo.base.BaseBean
import com.ixtevo.entity.moments.PositionEntity
import com.ixtevo.entity.moments.ReadingPriceBean
import com.ixtevo.http.connection.HttpRequest.post
import com.ixtevo.post.contract.PostDynamicsContract

class PostDynamicsModel : BaseModel(), PostDynamicsContract.Model {
    override val readingPrice get() = post("/moment/prices", ReadingPriceBean::class.java)
    override val userPosition get() = post("/user/position", PositionEntity::class.java)

    override fun setReadingPrcie(pid: String?) = post("/moment/setPrice", BaseBean::class.java, "pid", pid)

    /**
     * Each argument is sent under its own field name, so postType 1 goes out as postType with
     * value 1.
     */
    override fun postDynamics(postType: Int, postContent: String, priceId: String, place: String, atUids: String, needSync: Int,
                              preview: Int) = post("/moment/post", BaseBean::class.java, "postType", postType, "postContent",
        postContent, "priceId", priceId, "place", place, "atUids", atUids, "needSync", needSync, "preview", preview)
}
