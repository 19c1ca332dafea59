/*
 * A reply bean that adds one optional text to code and msg.
 */
package com.ixtevo.entity.hotdata.entity

import com.ixtevo.base.BaseBean

class RespCommonContentConfig : BaseBean() {
    var guidePayTipsContent: String? = null
}
