/*
 * Holds the state of a live-streaming room screen as LiveData and Compose state fields, covering
 * camera choice, live status, pusher settings, beauty options, room data and promoted goods. It
 * also has suspend functions that call the backend. Each backend call turns transport errors into
 * ApiException through ResponseError.handle and rethrows a "fail" response with the server's error
 * text. An outer runCatching then prints the stack trace and returns a Result.
 * inviteFriendSeeWindow reads roomModel, so roomModel should be filled before it runs.
 */
package com.alrezo.tornado.compose.living

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.lornera.android.nongapi.helper.gson
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.DingchuangDetail.RoomModel
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.model.http.fengApiService2
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import com.tencent.rtmp.TXLivePusher

class LiveRoomViewModel : ViewModel() {

    /**
     * user_selected cam id
     */
    var indexOfCameras = MutableLiveData(0)

    val floatMonitor: MutableState<Boolean> = mutableStateOf(false)

    /**
     * 1 开播 0 待开播 -1 结束
     */
    val liveState = MutableLiveData(0)
    val liveTimeCounter = MutableLiveData(1L)
    val startLiveCountDown = MutableLiveData(0)

    val previewLive = MutableLiveData(false)
    val backEventsInLive = MutableLiveData(false)

    /**
     * Nothing in this class assigns it, so it stays null until it is set from outside.
     */
    var livePusher: TXLivePusher? = null

    val configVideoQuality = MutableLiveData(-1)
    val configAdjustBitrate = MutableLiveData<Boolean>()
    val configMirror = MutableLiveData<Boolean>()
    val configMute = MutableLiveData<Boolean>()
    val configAec = MutableLiveData<Boolean>()
    val configAns = MutableLiveData<Boolean>()
    val configVolumeLevel = MutableLiveData(1f)
    var scale = MutableLiveData(0)

    // 美颜
    val configBeautyStyle = MutableLiveData<Int>()
    val configBeautyLevel = MutableLiveData<Int>()
    val configWhiteningLevel = MutableLiveData<Int>()
    val configRuddyLevel = MutableLiveData<Int>()

    // 0:开始推流；1:重连中；-1:推流结束
    val pushEvent = MutableLiveData(0)

    /**
     * inviteFriendSeeWindow reads the room id, name and image from here when the call is made.
     */
    val roomModel = MutableLiveData<RoomModel?>(null)

    // 开播后选中的美颜id
    val beautySelectId = MutableLiveData<Int?>(null)

    // 美颜数据
    var beautyData = MutableLiveData(
        BeautyData(
            error = "",
            list = listOf(BeautyDataItem(-1, "加载中", "", "", null))
        )
    )

    // 推广商品
    val promotionGoods = MutableLiveData<AbsBaseModel<List<GroupListModel.ContentBean>?>?>(null)

    var keyID = 0

    /**
     * The room content is returned without being stored in roomModel, so the caller must assign it
     * if later calls need it.
     */
    suspend fun getDingChuang(keyId: Int): Result<RoomModel?> {
        val block: suspend () -> RoomModel? =
            {
                val r =
                    kotlin.runCatching { fengApiService2.getDingChuang(keyId) }
                        .getOrElse { throw ApiException(ResponseError.handle(it)) }
                if (r.result == "fail" && r.errCode !in intArrayOf()) {
                    throw ApiException(r.error)
                } else {
                    r.content
                }
            }
        // This catches the ApiException thrown above, along with any other throwable, including
        // coroutine cancellation, and hands it back as Result.failure.
        return runCatching { block() }
            .onFailure { it.printStackTrace() }
    }

    /**
     * This asks only for page 1 with limit 1 and returns the whole response envelope rather than
     * its content. The caller reads from it what it needs, and promotionGoods is left unset.
     */
    suspend fun promotionGoodsCount(keyId: Int): Result<AbsBaseModel<List<GroupListModel.ContentBean>?>?> {
        val block: suspend () -> AbsBaseModel<List<GroupListModel.ContentBean>?>? =
            {
                val r =
                    kotlin.runCatching {
                        fengApiService.promotionGoods(
                            dingChuangFlag = keyId,
                            page = 1,
                            limit = 1
                        )
                    }
                        .getOrElse { throw ApiException(ResponseError.handle(it)) }
                if (r.result == "fail" && r.errCode !in intArrayOf()) {
                    throw ApiException(r.error)
                } else {
                    r
                }
            }
        return runCatching { block() }
            .onFailure { it.printStackTrace() }
    }

    /**
     * Nothing in this class reads or writes these offsets.
     */
    var latestOffsetX: Float? = null
    var latestOffsetY: Float? = null

    /**
     * The asset is read and parsed on the caller's thread with no suspension point. A missing file
     * or bad JSON throws out of this function.
     */
    suspend fun loadBeautyData(context: Context) {
        beautyData.value =
            gson.fromJson(
                context.applicationContext.assets.open("beauty_data.json").bufferedReader().use { it.readText() },
                BeautyData::class.java
            )
        // The Coil loads finish after beautyData has already been set. Each bitmap is written onto
        // the item object, so observers are not notified when it arrives.
        beautyData.value?.list?.forEach {
            if (it.materialUrl.isNotEmpty())
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context).data(it.materialUrl).target(
                        object : Target {
                            override fun onError(error: Drawable?) {

                            }

                            override fun onStart(placeholder: Drawable?) {

                            }

                            // toBitmapOrNull can yield null, which leaves the item without a
                            // bitmap.
                            override fun onSuccess(result: Drawable) {
                                it.materialUrlBitmap = result.toBitmapOrNull()
                            }
                        }
                    ).build()
                )
        }
    }

    suspend fun inviteFriendSeeWindow(userIds: String): Result<String> {
        val block: suspend () -> String =
            {
                val r =
                    runCatching {
                        fengApiService.inviteFriendSeeWindow(
                            operateType = 3,
                            toGroupId = "19",
                            userIds = userIds,
                            dingChuangId = roomModel.value?.keyID.toString(),
                            dingChuangName = roomModel.value?.dingChuangName,
                            dingChuangImg = roomModel.value?.dingChuangImg
                        )
                    }
                        .getOrElse { throw ApiException(ResponseError.handle(it)) }
                if (r.result == "fail" && r.errCode !in intArrayOf()) {
                    throw ApiException(r.error)
                } else {
                    r.content
                }
            }
       // This is the same Result wrapping as the other calls, so the caller gets the content
       // string or the failure.
       return runCatching { block() }
           .onFailure { it.printStackTrace() }
    }
}
