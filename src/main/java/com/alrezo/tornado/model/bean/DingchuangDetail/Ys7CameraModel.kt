/*
 * Holds one camera record as a mutable bean, with optional links to a nested device and room, and
 * lets it act as a list item that can be dragged and swiped. Its only derived value is a colour:
 * grey when no room id was given at construction, green otherwise.
 */
package com.alrezo.tornado.model.bean.DingchuangDetail

import com.drake.brv.item.ItemDrag
import com.drake.brv.item.ItemSwipe
import com.lornera.myktx.compatColor
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.R
import com.alrezo.tornado.model.BaseAbsModel

/**
 * Marked deprecated with an empty message, so uses get a warning that names no replacement.
 */
@Deprecated("")
class Ys7CameraModel(
    var id: Int,
    var createtime: String,
    var valid: Int?,
    var userID: Int?,
    var deviceSerial: String?,
    var ipcSerial: String,
    var channelNo: Int? = 1,
    var deviceName: String?,
    var localName: String,
    var channelName: String,
    var isShared: String,
    var picUrl: String?,
    var videoLevel: Int?,
    var relatedIpc: Boolean,
    var isAdd: Int?,
    @Deprecated("nothing")
    var status: Int?,
    var devType: String,
    var device: Ys7DeviceModel?,
    var dingChuangID: Int?,
    var dingChuangName: String?,
    var dingChuang: RoomModel?,
    var cameraName: String?,
    var customName: String,
    var deviceTrustId: String?,
    var index: Int?,
    var localIndex: Int?,
    var visibilityLabel: Boolean? = false,
    var localChecked: Boolean = false,
    var monitoringURL: String?,
    var rtmpUrl: String?,
    var isLocalChoose: Boolean? = false,
) : BaseAbsModel(), ItemDrag, ItemSwipe {
    // Resolved once at construction from the initial dingChuangID
    val dingchuangColor: Int = MyApplication.instance.compatColor(
        if (dingChuangID == null) R.color.grey
        else R.color.green_v5)

    /**
     * Swipe and drag orientations start at 0 and stay mutable, so each item can carry its own.
     */
    override var itemOrientationSwipe: Int = 0

    override var itemOrientationDrag: Int = 0
}
