package com.alrezo.tornado.model.bean.DingchuangDetail

import android.graphics.drawable.Drawable
import com.drake.brv.item.ItemDrag
import com.drake.brv.item.ItemSwipe
import com.lornera.myktx.compatColor
import com.lornera.myktx.compatDrawable
import com.lornera.myktx.simple_yyyyMMddHHmm
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.R
import com.alrezo.tornado.model.BaseAbsModel
import com.alrezo.tornado.model.bean.AreaDevice
import java.util.Date

/**
 *
 * @property uid Int?  父级用户Id
 * @property utenantId Int?  父级机构Id
 * @property tenantName String?  机构名称
 * @property visibleUserIds List<Int>?  可视用户Ids
 * @property id String?  当前项目的ID
 * @property name String?  当前项目的名称
 * @property tenantId String?  机构Id
 * @property concentrator String  网关MacID
 * @property areaId String?  区域Id
 * @property period Int?  周期间隔
 * @property heartPeriod Any?  节点的心跳服务间隔
 * @property createTime String?
 * @property updateTime String?
 * @property baud Int?  当前网关的波特率
 * @property autoAdd Int?  网关是否开启自动增加节点
 * @property type Any?
 * @property remark String?  相关备注
 * @property password Any?  网关密码
 * @property lat Double?  网关的经纬度
 * @property lng Double?
 * @property altitude Int?  网关的海拔
 * @property rssi Any?
 * @property protocol String?  当前网关的协议
 * @property online Int?  当前的状态  1 是在线
 * @property battery Any?  当前的电池电量
 * @property deviceType String?  当前的设备类型
 * @property passThrough Int?  是否透传
 * @property status Int?
 * @property profileId Any?
 * @property parentId Any?  父级网关Id
 * @property devSecret Any?
 * @property deviceTotalScore Double?  网关的深度得分
 * @property SumInfluenceDegreeScore Double?  影响度总得分
 * @property avgSumInfluenceDegreeScore Double?  影响度平均得分
 * @property dingChuangID Int?  定创的ID
 * @property userID Int?  用户Id
 * @property dingChuangName String?  定创的名称
 * @property modelCount Int?  当前的模型数量
 * @property versions String?  网关版本说明
 * @property address String?  当前网关的地址说明
 * @property nodeOnline Int  在线数量
 * @property nodeOffline Int  离线数量
 * @property defaultCover String  默认的封面图
 * @property visibilityLabel Boolean?  是否展示标签
 * @property displayState Int?  展示状态
 * @property localChecked Boolean  是否被选中
 * @property localIndex Int?
 * @property localAreaDevice List<AreaDevice?>?  展示的节点数据
 * @property devices List<AreaDevice?>?  原始的节点数据
 * @property itemOrientationDrag Int  拖动方向
 * @property itemOrientationSwipe Int  侧滑方向
 */
data class ConcentratorModel(
        val uid: Int? = null,
        val utenantId: Int? = null,
        val tenantName: String? = null,
        val visibleUserIds: List<Int?>? = null,
        val id: String? = null,
        var name: String? = null,
        val tenantId: String? = null,
        val concentrator: String,
        val areaId: String? = null,
        var period: Int? = null,
        val heartPeriod: Any? = null,
        val createTime: String? = null,
        val updateTime: String? = null,
        var baud: Int? = null,
        val autoAdd: Int? = null,
        val type: Any? = null,
        val remark: String? = null,
        val password: Any? = null,
        var lat: Double? = null,
        var lng: Double? = null,
        val altitude: Int? = null,
        val rssi: Any? = null,
        val protocol: String? = null,
        var online: Int? = null,
        val battery: Any? = null,
        val deviceType: String? = null,
        val passThrough: Int? = null,
        val status: Int? = null,
        val profileId: Any? = null,
        val parentId: Any? = null,
        val devSecret: Any? = null,
        val deviceTotalScore: Double? = null,
        val SumInfluenceDegreeScore: Double? = null,
        val avgSumInfluenceDegreeScore: Double? = null,
        var dingChuangID: Int? = null,
        var userID: Int? = null,
        var dingChuangName: String? = null,
        var modelCount: Int? = null,
        val versions: String? = null,
        var address: String? = null,


        var nodeOnline: Int = 0,
        var nodeOffline: Int = 0,
        val defaultCover: String = "https://images.example/resource/default-cover.jpg!sm800nw",
        var visibilityLabel: Boolean? = false,
        val displayState: Int? = null,


        var localChecked: Boolean = false,//本地标记，是否已选
        var localIndex: Int? = null,
        var localAreaDevice: List<AreaDevice?>? = null, // 本地缓存的展示节点
        var devices: List<AreaDevice?>? = null, // 所有节点数据

        override var itemOrientationDrag: Int = 0,
        override var itemOrientationSwipe: Int = 0
) : BaseAbsModel(), ItemDrag, ItemSwipe {

    //节点在线百分比
    private fun onlinePer(): Float {
        // Both counts being zero would give 0/0 = NaN here, but the width functions only call this
        // after their equality check has handled that case.
        return nodeOnline.times(1.0f) / ((nodeOnline + nodeOffline).times(1.0f))
    }

    //节点离线百分比
    private fun offlinePer(): Float {
        return nodeOffline.times(1.0f) / ((nodeOnline + nodeOffline).times(1.0f))
    }

    //节点在线占比，最小占 45，最大占 135
    fun getOnlineWidth(): Float {
        // This check must come first: it catches 0 online and 0 offline, so the percentage helpers
        // never divide by zero. Equal counts split the 180 evenly.
        return if (nodeOnline == nodeOffline) {
            90f
        } else {
            // With no online nodes, the online part takes the 45 minimum and the offline part
            // takes the rest, which keeps the sum at 180.
            if (nodeOnline == 0) {
                45f
            } else {
                if (nodeOffline == 0) {
                    135f  // 45 + 90f = 135f
                } else {
                    // A small offline share snaps the online width to the 135 maximum, matching
                    // the 45 that the offline side clamps to. For 3 online and 1 offline, offline
                    // is 0.25 × 180 = 45, so online is 135 and offline is 45.
                    if (offlinePer().times(180f) <= 45f) {
                        135f
                    } else {
                        // The value is clamped to [45, 135], so each side stays visible. For 2
                        // online and 1 offline, online is 120 and offline is 60. The two widths
                        // always add up to 180.
                        kotlin.math.min(135f, kotlin.math.max(onlinePer().times(180f), 45f))
                    }
                }
            }
        }
    }

    //节点离线占比，最小占 45，最大占 135
    fun getOfflineWidth(): Float {
        // This mirrors getOnlineWidth, with the roles of the two counts swapped. The two functions
        // must stay symmetric, or their sum will drift from 180.
        return if (nodeOffline == nodeOnline) {
            90f
        } else {
            if (nodeOffline == 0) {
                45f
            } else {
                if (nodeOnline == 0) {
                    135f  // 45 + 90f = 135f
                } else {
                    // A small online share leaves the offline side at the 135 maximum, paired with
                    // the online side's 45 minimum.
                    if (onlinePer().times(180f) <= 45f) {
                        135f
                    } else {
                        kotlin.math.min(135f, kotlin.math.max(offlinePer().times(180f), 45f))
                    }
                }
            }
        }
    }

    //定创的颜色，绿色：有定创，红色：无定创
    fun getDingchuangColor(): Int {
        // A null dingChuangID alone selects red. The ID's value is never examined.
        return MyApplication.instance.compatColor(if (dingChuangID == null) R.color.red else R.color.green_v5)
    }

    //是否在线颜色，绿色：在线，灰色：离线
    fun getOnlineColor(): Drawable {
        // Only online == 1 counts as online. A null value or any other value shows grey.
        return MyApplication.instance.compatDrawable(if (online == 1) R.color.green_v5 else R.color.grey_v4)
    }

    //节点在线背景色，绿色：有在线节点，白色：无在线节点
    fun getNodeOnlineBgColor(): Drawable {
        return MyApplication.instance.compatDrawable(if (nodeOnline == 0) R.color.white else R.color.green_v5)
    }

    //节点在线字体颜色，白色：有在线节点，灰色：无在线节点
    fun getNodeOnlineTextColor(): Int {
        return MyApplication.instance.compatColor(if (nodeOnline == 0) R.color.grey_v4 else R.color.white)
    }

    //节点在线边界颜色，有在线节点：绿色，无在线节点：灰色
    fun getNodeOnlineStrokeColor(): Int = MyApplication.instance.compatColor(if (nodeOnline == 0) R.color.grey_v4 else R.color.green_v5)

    //节点离线背景颜色，值可以参考 getNodeOnlineBgColor() 中的注释
    fun getNodeOfflineBgColor(): Drawable = MyApplication.instance.compatDrawable(if (nodeOffline == 0) R.color.white else R.color.ziying_v2)

    //节点离线字体颜色，值可以参考 getNodeOnlineTextColor() 中的注释
    fun getNodeOfflineTextColor(): Int = MyApplication.instance.compatColor(if (nodeOffline == 0) R.color.grey_v4 else R.color.white)

    //节点离线边界颜色，值可以参考 getNodeOnlineStrokeColor() 中的注释
    fun getNodeOfflineStrokeColor(): Int = MyApplication.instance.compatColor(if (nodeOffline == 0) R.color.grey_v4 else R.color.ziying_v2)


    //创建时间（毫秒时间戳）格式化
    fun getCreateTimeString(): String? {
        // createTime must hold a numeric millisecond string. toLong() throws NumberFormatException
        // on anything else, including an empty string. A null value returns null instead.
        return createTime?.toLong()?.let { simple_yyyyMMddHHmm.format(Date(it)) }
    }

    //更新时间（毫秒时间戳）格式化
    fun getUpdateTimeString(): String? {
        // The same parsing rule applies as for createTime: a non-numeric updateTime throws, and a
        // null one returns null.
        return updateTime?.toLong()?.let { simple_yyyyMMddHHmm.format(Date(it)) }
    }
}
