/*
 * Holds a merchant's profile, shop, location, account and list-display state as one mutable data
 * class, extending BaseAbsModel and implementing ItemDrag so it can be used as a draggable list
 * item. Nearly every property has a default, so the class can be built with no arguments and
 * partly filled in later; most text, coordinate and balance fields may stay null. Because it is a
 * data class with var properties, equals, hashCode and copy use the current values of every
 * constructor property, so changing a field after the object is placed in a hashed collection
 * changes its hash. The sortList, orderNo, orderNoMoney and visibilityLabel properties carry
 * sorting-label data, while localCurrent marks the selected shop and drives getLocalCurrentColor.
 */
package com.alrezo.tornado.model.bean.merchantInfos

import androidx.annotation.ColorInt
import com.drake.brv.item.ItemDrag
import com.lornera.myktx.compatColor
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.R
import com.alrezo.tornado.model.BaseAbsModel
import com.alrezo.tornado.model.bean.MerchantStatisticsModel

/**
 * 商家个人中心界面 （卖家版）
 */
data class MerchantContentModel(

    /**
     * 商家id
     */
    var merchantID: Int = 0,
    /**
     * 商家的用户id
     */
    var userID: Int = 0,
    /**
     * 商家的IMID
     */
    var timUser: String? = null,
    /**
     * 商家姓名
     */
    var merchantName: String? = null,
    /**
     * 商家的商铺名称
     */
    var shopName: String? = null,
    /**
     * 商家的商铺类型
     */
    var shopType: String? = null,
    /**
     * 商家的类别
     */
    var typeID: Int = 0,
    /**
     * 商家的类别2
     */
    var typeID2: Int = 0,
    /**
     * 商家的头像
     */
    var logoUrl: String? = null,
    /**
     * 商家的电话
     */
    var phone: String? = null,
    /**
     * 商家的关注数
     */
    var guanZhu: Int = 0,
    /**
     * 商家的详细信息
     */
    var details: String? = null,
    /**
     * 商家的特征
     */
    var characteristic: String? = null,
    /**
     * 商家的公告
     */
    var notice: String? = null,
    /**
     * 商家的积分
     */
    var jiFen: Int = 0,
    /**
     * 积分等级
     */
    var jiFenLevel: Int = 0,
    /**
     * 商家的级别
     */
    var mLevel: Int = 0,
    /**
     * 商家功能权限list
     */
    var authList: String = "",
    /**
     * 商家的省份
     */
    var province: String? = null,
    /**
     * 商家的城市
     */
    var city: String? = null,
    /**
     * 商家的区域
     */
    var area: String? = null,
    /**
     * 商家的地址
     */
    var address: String? = null,
    /**
     * 商家所在的经度
     */
    var longitude: Double? = null,
    /**
     * 商家所在的纬度
     */
    var latitude: Double? = null,
    /**
     * 商家到期时间
     */
    var finishDatetime: String? = null,
    /**
     * 聊天室的聊天组id
     */
    var chatRoomID: String? = null,
    var chatGroupsID: String? = null,

    /**
     * 商家状态
     */
    var state: Int = 0,
    var createtime: String? = null,
    /**
     * 商家类别名称
     */
    var typeName: String? = null,
    /**
     * 商家类别名称2
     */
    var type2Name: String? = null,
    var provinceName: String? = null,
    var cityName: String? = null,
    var areaName: String? = null,
    /**
     * 距离多少
     */
    var distance: Double? = null,

    /** 辅助字段 **/
    var balance: Double? = null,
    var reviewNum: Int? = null,
    /**
     * 图片列表
     */

    var goodsImgList: String? = null,
    /**
     * 供给求购 (供货 信誉 追踪)
     */

    var onlineString: String? = null,
    var onlineDiyString: String? = null,
    /**布局顺序**/
    var merchantFunctionSequence: String? = null,
    var returnOrderCountModel:MerchantStatisticsModel? = null,

    var sortList: Int? = 0,//使用该字段排序
    var orderNo: String? = null,//排序标签编码
    var orderNoMoney: Double? = null,//排序标签对应的金额

    /**
     * 是否显示该排序标签
     */
    var visibilityLabel: Boolean? = false,
    var localCurrent:Boolean? = false,//是否是当前选中的商铺
    var localModify:Boolean? = false,

    override var itemOrientationDrag: Int = 0

) : BaseAbsModel(),ItemDrag  {

    // Returns a resolved color int rather than a resource id, so callers can pass it straight to a
    // view's color setter.
    @ColorInt
    fun getLocalCurrentColor(): Int {
        // localCurrent is a nullable Boolean, so it is compared with true: for example, both null
        // and false pick grey_v3, and only true picks green_v5. Resolving the color needs the
        // context held by MyApplication.instance.
        return MyApplication.instance.compatColor(if (localCurrent == true) R.color.green_v5 else R.color.grey_v3)
    }

}
