/*
 * Data class on BaseAbsModel grouping address, location, viewport, radius and identifier fields;
 * every property is a nullable var, so each may be absent or changed after construction, and
 * equals and copy cover all nine.
 */
package com.alrezo.tornado.web.jscallback

import com.alrezo.tornado.model.BaseAbsModel
import com.alrezo.tornado.model.bean.huawei.Address
import com.alrezo.tornado.model.bean.huawei.BaiduAdCode
import com.alrezo.tornado.model.bean.huawei.Location
import com.alrezo.tornado.model.bean.huawei.Viewport

data class ForRadius(
      var address: Address?,
      var aoiFlag: Boolean?,
      var baiduAdCode: BaiduAdCode?,
      var formatAddress: String?,
      var location: Location?,
      var name: String?,
      var radius: Int?,
      var siteId: String?,
      var viewport: Viewport?
) : BaseAbsModel()
