/*
 * Holds the state of a live-streaming room screen. It builds one AlivcLivePusher configuration and
 * keeps each push setting in a MutableStateFlow, whose collector, started in init, applies the
 * setting to the pusher or the config. The push lifecycle runs through preview, push, pause,
 * resume and stop calls, which report progress through pushEvent and liveState. A network callback
 * registered in init asks the pusher to reconnect when a validated network appears, and onCleared
 * unregisters it and destroys the pusher. The rest loads room data, beauty presets, promotion
 * goods pages, group members, friends and mute state into LiveData, and edits the local lists
 * after each successful server change.
 */
package com.lornera.app.v3.living

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import coil3.toBitmap
import com.alivc.live.annotations.AlivcLiveCameraCaptureOutputPreference
import com.alivc.live.pusher.AlivcLivePushConfig
import com.alivc.live.pusher.AlivcLivePusher
import com.alivc.live.pusher.AlivcPreviewDisplayMode
import com.alivc.live.pusher.AlivcQualityModeEnum
import com.alivc.live.pusher.AlivcResolutionEnum
import com.raldazo.im.model.Conversation
import com.lornera.android.nongapi.helper.gson
import com.lornera.jim.helper.sendWindowCard
import com.lornera.jim.http.jimService
import com.lornera.jim.model.ApplyFriendRequest
import com.lornera.jim.model.FriendData
import com.lornera.jim.model.GroupMemberData
import com.lornera.jim.model.SetGroupMuteRequest
import com.lornera.jim.model.SetGrpMembersMuteRequest
import com.lornera.myktx.decode2Bitmap
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.model.bean.DingchuangDetail.RoomModel
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.model.http.fengAppService2
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch


/**
 * The context defaults to the application instance, cast to Application. It serves the pusher's
 * init, the resources, the files directory and the connectivity service.
 */
class LiveRoomViewModel(private val context: Application = MyApplication.getInstance() as Application) :
    ViewModel() {


    /**
     * One config object per view model. The setting collectors in init call setters on this same
     * instance after pusher.init has received it.
     */
    private val alivcLivePushConfig = AlivcLivePushConfig().apply {
        //设置开启自动对焦 false为关闭自动对焦
        isAutoFocus = true
        // 设置摄像头采集数据输出格式
        cameraCaptureOutputPreference =
            AlivcLiveCameraCaptureOutputPreference.PREVIEW
        // A pause image is set only when this file already exists under filesDir/alivc/pic;
        // otherwise pausePushImage keeps its default.
        val imgFile = File("${context.filesDir.absolutePath}${File.separator}alivc/pic/pause_publish.png")
        if (imgFile.exists()) {
            pausePushImage = imgFile.absolutePath
        }
    }


    private val water =
        context.resources.decode2Bitmap(com.alrezo.tornado.R.drawable.nongjuanfenglogowhite_water)




    /**
     * Each setting flow is collected in init, and writing a new value is how callers change the
     * pusher or config. StateFlow ignores a write equal to the current value, so the collector
     * does not run again for it.
     */
    val settingOfPreviewMode = MutableStateFlow(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL)
    val settingOfMock = MutableStateFlow(false)
    val settingOfToggleCamera = MutableStateFlow(false)
    val settingOfToggleMute = MutableStateFlow(false)
    val settingOfToggleAec = MutableStateFlow(false)
    val settingOfToggleAns = MutableStateFlow(false)
    val settingOfMirrorForViewer = MutableStateFlow(false)
    val settingOfQualityMode = MutableStateFlow(AlivcQualityModeEnum.QM_RESOLUTION_FIRST)
    val settingOfResolution = MutableStateFlow(AlivcResolutionEnum.RESOLUTION_720P)
    val settingOfAutoResolution = MutableStateFlow(true)
    /**
     * pusher reads pusherFlow.value once, at construction, so every method below works on that
     * first instance. The collector in init calls init on each value the flow emits.
     */
    val pusherFlow = MutableStateFlow(AlivcLivePusher())
    val pusher = pusherFlow.value


    /**
     * Values used here: 0 at start, 1 starts the per-second counter, -1 is set by stopPush.
     */
    val liveState = MutableStateFlow(0)

    @Suppress("unused")
    val previewLive = MutableStateFlow(false)
    /**
     * Seconds counted while liveState is 1. This class never resets it, so a later live period
     * adds to the old total.
     */
    val liveTimeCounter = MutableStateFlow(0L)
    var keyID: Int = 0
    /**
     * Holds the last push event name: onPushStarted, onConnectFail, onPushPaused, onPushResumed,
     * or an empty string after stopPush. It is null before any of these.
     */
    val pushEvent = MutableStateFlow<String?>(null)
    /**
     * Stored so onCleared can unregister the same callback instance.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    init {
        viewModelScope.launch {
            // Runs at once for the initial pusher, because a StateFlow hands its current value to
            // a new collector.
            pusherFlow.collect {
                it.init(context, alivcLivePushConfig)
            }
        }
        viewModelScope.launch {
            settingOfPreviewMode.collect {
                alivcLivePushConfig.setPreviewDisplayMode(it)
            }
        }
        viewModelScope.launch {
            // Also runs with the initial false at start, but it switches the camera only during a
            // push. Toggles made while not pushing switch nothing here.
            settingOfToggleCamera.collect {
                if (pusher.isPushing) {
                    pusher.switchCamera()
                }
            }
        }
        viewModelScope.launch {
            // True pauses and false resumes, but only during a push. The initial false emission
            // calls nothing when no push is running.
            settingOfMock.collect {
                if (pusher.isPushing) {
                    if (it) pusher.pause() else pusher.resume()
                }
            }
        }
        viewModelScope.launch {
            // Unlike the camera and mock settings, mute is applied whether or not a push is
            // running, including the initial false at creation.
            settingOfToggleMute.collect {
                pusher.setMute(it)
            }
        }
        viewModelScope.launch {
            settingOfToggleAec.collect {
            }
        }
        viewModelScope.launch {
            settingOfToggleAns.collect {
                // True starts and false stops the pusher's intelligent denoise. The initial false
                // calls stop once at creation.
                if (it) pusher.startIntelligentDenoise() else pusher.stopIntelligentDenoise()
            }
        }
        viewModelScope.launch {
            settingOfMirrorForViewer.collect {
                pusher.setPushMirror(it)
            }
        }
        viewModelScope.launch {
            settingOfQualityMode.collect {
                alivcLivePushConfig.setQualityMode(it)
            }
        }
        viewModelScope.launch {
            settingOfResolution.collect {
                alivcLivePushConfig.setResolution(it)
            }
        }
        viewModelScope.launch {
            settingOfAutoResolution.collect {
                alivcLivePushConfig.setEnableAutoResolution(it)
            }
        }
        viewModelScope.launch {
            liveState.collect {
                // counts the live duration while the state stays live
                if (it == 1) {
                    // A child coroutine, so the collector keeps receiving new states while the
                    // loop runs. Example: the state goes 0 to 1, and after 3.5 s the counter reads
                    // 3. Setting -1 ends the loop at its next check, after at most one more
                    // increment.
                    launch {
                        while (liveState.value == 1) {
                            delay(1000)
                            liveTimeCounter.value += 1
                        }
                    }
                }
            }
        }
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The request requires internet and validated capabilities, so onAvailable fires only for
        // a usable Wi-Fi or cellular network. The callback is unregistered in onCleared.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // A reconnect is tried only while pushing. Any exception it throws is caught
                    // and dropped by runCatching.
                    if (pusher.isPushing) {
                        runCatching { pusher.reconnectPushAsync(null) }
                    }
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    // Only shows a toast; the push is neither stopped nor paused here.
                    ToastUtil.showToast("网络已断开")
                }
            }.also { networkCallback = it }
        )
    }

    /** Starts the camera preview on [surfaceView]; previewLive turns true once it runs. */
    fun startPreview(surfaceView: android.view.SurfaceView) {
        pusher.startPreview(surfaceView)
        previewLive.value = true
    }

    fun stopPreview() {
        pusher.stopPreview()
        previewLive.value = false
    }

    /**
     * Pushes to the room's mobile push address; a failure to connect is reported through
     * pushEvent as "onConnectFail", a started push as "onPushStarted".
     */
    fun startPush(url: String? = roomModel.value?.mobilePushRTMP) {
        // The default is read from roomModel at call time. A null or empty URL shows a toast and
        // leaves pushEvent unchanged.
        if (url.isNullOrEmpty()) {
            ToastUtil.showToast("未获取到推流地址")
            return
        }
        // onPushStarted is set as soon as startPush returns without throwing.
        runCatching { pusher.startPush(url) }
            .onSuccess { pushEvent.value = "onPushStarted" }
            .onFailure {
                it.printStackTrace()
                pushEvent.value = "onConnectFail"
            }
    }

    /** Stops pushing; the room counts as ended (liveState -1). */
    fun stopPush() {
        pusher.stopPush()
        // Set to an empty string, not back to null. Setting liveState to -1 also ends the duration
        // loop at its next check.
        pushEvent.value = ""
        liveState.value = -1
    }

    /** Pauses a running push when the screen leaves the foreground. */
    fun pausePush() {
        if (pusher.isPushing) {
            pusher.pause()
            pushEvent.value = "onPushPaused"
        }
    }

    /** Resumes a paused push with the current mute setting when the screen returns. */
    fun resumePush() {
        if (pusher.isPushing) {
            // The current mute setting is applied again before resume, so the pushed audio follows
            // the toggle.
            pusher.setMute(settingOfToggleMute.value)
            pusher.resume()
            pushEvent.value = "onPushResumed"
        }
    }

    /** Turns to the other camera; the settingOfToggleCamera collector switches it while pushing. */
    fun switchCamera() {
        settingOfToggleCamera.value = !settingOfToggleCamera.value
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the exact callback stored in init, then destroys the single pusher that all
        // the push methods use.
        networkCallback?.let {
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .unregisterNetworkCallback(it)
        }
        networkCallback = null
        pusher.destroy()
    }

    /**
     * Returns a Result holding the room content. A failed call is turned into an ApiException
     * through ResponseError.handle, and a body whose result is "fail" throws ApiException with its
     * error text. Any failure is printed and returned, not thrown.
     */
    suspend fun getDingChuang(keyId: Int) = runCatching {
        runCatching { fengAppService2.getDingChuang(keyId) }.let { result ->
            val model = result.getOrElse { throw ApiException(ResponseError.handle(it)) }
            // intArrayOf() is empty, so contains is always false and every "fail" result throws,
            // whatever its errCode.
            if (model.result == "fail" && !intArrayOf().contains(model.errCode)) {
                throw ApiException(model.error)
            }
            model.content
        }
    }.also {
        it.exceptionOrNull()?.printStackTrace()
    }

    var latestOffsetX: Float? = null
    var latestOffsetY: Float? = null

    var scale = MutableLiveData(0)
    var indexOfCameras = MutableLiveData(0)

    val floatMonitor = mutableStateOf(false)

    val startLiveCountDown = MutableLiveData(0)
    val backEventsInLive = MutableLiveData(false)
    val configBeautyStyle = MutableLiveData<Int>()
    val configBeautyLevel = MutableLiveData<Int>()
    val configWhiteningLevel = MutableLiveData<Int>()
    val configRuddyLevel = MutableLiveData<Int>()

    /**
     * startPush reads this for its default URL, and inviteFriendSeeWindow reads it for the card
     * fields. It stays null until a caller sets it.
     */
    val roomModel = MutableLiveData<RoomModel?>(null)

    val beautySelectId = MutableLiveData<Int?>(null)
    /**
     * A placeholder list with one loading item (id -1) until loadBeautyData replaces it.
     */
    var beautyData = MutableLiveData(
        BeautyData(
            "",
            listOf(
                BeautyDataItem(
                    -1,
                    "加载中",
                    "",
                    "",
                    null
                )
            )
        )
    )

    val promotionGoods = MutableLiveData<List<GroupListModel.ContentBean>>(emptyList())
    val promotionGoodsTotal = MutableLiveData(0)
    val promotionGoodsHasMore = MutableLiveData(false)
    /**
     * The last page loaded without error. It moves forward only in onSuccess, so a failed
     * load-more asks for the same next page again.
     */
    private var promotionGoodsPage = 1

    /**
     * Replaces beautyData with the parsed asset file, then queues an image load for each item with
     * a non-empty materialUrl. Each bitmap is written into its item when that load finishes, which
     * can be after this function returns. beautyData is not set again at that point. A missing
     * asset or malformed JSON throws to the caller.
     */
    suspend fun loadBeautyData(context: Context) {
        beautyData.value = gson.fromJson(
            context.applicationContext.assets.open("beauty_data.json").bufferedReader().use { it.readText() },
            BeautyData::class.java
        )


        beautyData.value?.list?.forEach {
            if (it.materialUrl.isNotEmpty()) {
                SingletonImageLoader.get(context).enqueue(
                    ImageRequest.Builder(context).data(it.materialUrl).target { image ->
                        it.materialUrlBitmap = image.toBitmap()
                    }.build())
            }
        }
    }


    val groupMembers = MutableLiveData<List<GroupMemberData>?>(null)
    val groupMembersHasMore = MutableLiveData<Boolean>(false)
    val groupMembersLoading = MutableLiveData(false)
    val groupMute = MutableLiveData<Boolean?>(null)
    val friendList = MutableLiveData<List<FriendData>?>(null)

    private var groupMembersOffset: String? = null

    /**
     * Sends one window card per user, in order. getOrThrow stops at the first failed send, and the
     * outer runCatching returns that failure, so later users get no card. With no roomModel,
     * nothing is sent and the result is still success.
     */
    suspend fun inviteFriendSeeWindow(userIds: List<String>) = kotlin.runCatching {
        roomModel.value?.let { room ->
            userIds.forEach { userId ->
                sendWindowCard(
                    conversation = Conversation(
                        Conversation.ConversationType.PRIVATE,
                        userId
                    ),
                    roomId = room.keyID,
                    title = room.dingChuangName,
                    headImg = room.dingChuangImg,
                    location = room.cityName
                ).getOrThrow()
            }
        }
        // Makes the Result type Unit rather than the value of the let block.
        Unit
    }


    /**
     * Example: after a refresh (page 1), a load-more asks for page 2, and on success it appends
     * the items and sets the page to 2. hasMore compares the combined count with countNum. With a
     * countNum of 120, it is true at 50 and at 100 loaded items, and false at 120.
     */
    suspend fun loadPromotionGoods(merchantId: Int, refresh: Boolean = true) =
        kotlin.runCatching {
            val page = if (refresh) 1 else promotionGoodsPage +  1
            kotlin.runCatching {
                fengAppService.findGoodsInfoListByType(
                    merchantID = merchantId,
                    order = "createtime",
                    pageSize = 50,
                    page = page,
                )
            }.let { result ->
                val model = result.getOrElse { throw ApiException(ResponseError.handle(it)) }
                // The same rule as getDingChuang: every "fail" result throws, because the errCode
                // list is empty.
                if (model.result == "fail" && !intArrayOf().contains(model.errCode)) {
                    throw ApiException(model.error)
                }
                model
            }

        }.onFailure {
            it.printStackTrace()
        }.onSuccess {
            promotionGoodsPage = if (refresh) {
                1
            } else {
                promotionGoodsPage + 1
            }
            promotionGoods.value = if (refresh) {
                it.content
            } else {
                // When appending, a null content adds nothing.
                promotionGoods.value.orEmpty() + it.content.orEmpty()
            }.orEmpty()
            promotionGoodsHasMore.value = promotionGoods.value.orEmpty().size < it.countNum
            promotionGoodsTotal.value = it.countNum
        }

    /**
     * Cursor paging in steps of 50. A refresh sends a null offset and replaces the list. A
     * load-more sends the stored offset and appends, and it is skipped while another load runs or
     * when no cursor is left.
     */
    suspend fun loadGroupMembers(groupId: String, refresh: Boolean = true) {
        // Only load-more is blocked by the loading flag; a refresh always runs.
        if (!refresh && groupMembersLoading.value == true) return
        if (!refresh && groupMembersOffset == null) return
        groupMembersLoading.value = true
        try {
            val result = jimService.getGroupMembers(
                groupId = groupId,
                limit = 50,
                offset = if (refresh) {  null } else {
                    groupMembersOffset
                },
            )
            // A response without success leaves the list, the cursor and hasMore unchanged.
            if (result.isSuccess) {
                val data = result.data
                if (refresh) {
                    groupMembersOffset = null
                }
                groupMembersOffset = data?.offset
                // More pages count as available only when the response gives both a non-empty next
                // offset and a non-empty page of items.
                groupMembersHasMore.value =
                    !data?.offset.isNullOrEmpty() && !data?.items.isNullOrEmpty()
                groupMembers.value = if (refresh) {
                    data?.items.orEmpty()
                } else {
                    groupMembers.value.orEmpty() + data?.items.orEmpty()
                }
            }
        } finally {
            // Cleared in finally, so an exception from the service does not leave load-more
            // blocked. The exception itself still reaches the caller.
            groupMembersLoading.value = false
        }
    }

    suspend fun loadGroupMute(groupId: String) {
        // Failures are dropped, so groupMute keeps its last value, which is null before the first
        // success. Mute is true only when groupMute equals 1.
        kotlin.runCatching {
            val result = jimService.getGroupInfo(groupId)
            if (result.isSuccess) {
                groupMute.value = result.data?.groupManagement?.groupMute == 1
            }
        }
    }

    suspend fun loadFriendList() {
        // Errors and unsuccessful responses leave friendList as it was. A success with no items
        // stores an empty list.
        kotlin.runCatching {
            val result = jimService.getFriendListAll()
            if (result.isSuccess) {
                friendList.value = result.data?.items.orEmpty()
            }
        }
    }

    /**
     * Unlike the loaders, this lets exceptions from the service reach the caller. On success it
     * updates the local flag without fetching again.
     */
    suspend fun setGroupMute(groupId: String, isMute: Boolean): Boolean {
        val model = SetGroupMuteRequest(groupId, if (isMute) 1 else 0)
        val result = jimService.setGroupMute(model)
        val success = result.isSuccess
        if (success) {
            groupMute.value = isMute
        }
        return success
    }

    /**
     * On success, only the matching member's isMute is rewritten to 1 or 0 through copy, and
     * observers get a new list. A null list stays null.
     */
    suspend fun setMemberMute(groupId: String, userId: String, isMute: Boolean): Boolean {
        val request = SetGrpMembersMuteRequest(groupId, listOf(userId), if (isMute) 1 else 0)
        val success = jimService.setGrpMembersMute(request).isSuccess
        if (success) {
            groupMembers.value = groupMembers.value?.map {
                if (it.userId == userId) {
                    it.copy(isMute = if (isMute) 1 else 0)
                } else {
                    it
                }
            }
        }
        return success
    }

    /**
     * The member leaves the local list only after the server reports success. Exceptions from the
     * service reach the caller.
     */
    suspend fun kickGroupMember(groupId: String, userId: String): Boolean {
        val params = mapOf(
            "group_id" to groupId,
            "member_ids" to listOf(userId),
        )
        val result = jimService.kickMember(params).isSuccess
        if (result) {
            groupMembers.value = groupMembers.value?.filter { it.userId != userId }
        }
        return result
    }

    /**
     * After a successful request, the user is appended locally unless the id is already listed, so
     * repeated calls add no duplicate.
     */
    suspend fun addFriend(userId: String): Boolean {
        val request = ApplyFriendRequest(userId)
        val result = jimService.applyFriend(request).isSuccess
        if (result) {
            friendList.value.orEmpty().let {
                if (it.none { friend -> friend.userId == userId }) {
                    friendList.value = it + FriendData(userId)
                }
            }
        }
        return result
    }
}
