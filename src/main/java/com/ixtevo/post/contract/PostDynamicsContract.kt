/*
 * Declares the three roles of the post-a-moment screen. Model returns request wrappers for the
 * price list, the user's place, price setting and publishing. View receives results to render.
 * Presenter is driven by the view and joins the two through BasePresenter's Model and View types.
 */
package com.ixtevo.post.contract

import com.ixnetor.common.base.BasePresenter
import com.ixnetor.common.base.BaseView
import com.ixtevo.base.BaseBean
import com.ixtevo.entity.moments.PositionEntity
import com.ixtevo.entity.moments.ReadingPriceBean
import com.ixtevo.entity.moments.ReadingPriceBean.DataList
import com.ixtevo.rx.ObservableWrapper

interface PostDynamicsContract {
    interface Model {
        /**
         * Declared as properties, but PostDynamicsModel implements them as getters, so each read
         * builds a new request.
         */
        val readingPrice: ObservableWrapper<ReadingPriceBean>
        val userPosition: ObservableWrapper<PositionEntity>
        fun setReadingPrcie(pid: String?): ObservableWrapper<BaseBean>
        fun postDynamics(postType: Int, postContent: String, priceId: String, place: String, atUids: String, needSync: Int,
                         preview: Int): ObservableWrapper<BaseBean>
    }

    interface View : BaseView {
        fun showPriceList(list: List<DataList>?)
        /**
         * When located is false, no place was found and the fragment shows a hint instead.
         */
        fun setLocation(place: String?, located: Boolean)
        fun setCurrentPrice(priceItem: DataList?)
        fun postSuccess()
        fun clearBean()
        fun startVipFragment()
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        /**
         * The fragment passes true when the screen first loads.
         */
        abstract fun getReadingPriceList(isFirst: Boolean)
        abstract fun getUserPosition()
        abstract fun setMomentPrcie(priceItem: DataList?)
        /**
         * The parameters are passed through unchanged to Model.postDynamics.
         */
        abstract fun postDynamics(postType: Int, postContent: String, priceId: String, place: String, atUids: String, needSync: Int,
                                  preview: Int)
    }
}
