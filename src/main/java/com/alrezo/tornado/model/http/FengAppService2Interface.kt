/*
 * Declares, as a Retrofit interface, the HTTP calls for articles, ads, reports, DingChuang
 * records, Ys7 cameras, concentrators, device thresholds and promotions. Retrofit builds the
 * implementation at runtime from the annotations, and each relative path resolves against the base
 * URL of the Retrofit instance that creates it. Every method is a suspend function, so callers
 * await it inside a coroutine and get the body deserialized into an AbsBaseModel (or
 * AbsExtBaseModel) typed per endpoint. GET methods, and the POSTs without @FormUrlEncoded such as
 * getMyDingChuangList and setSequence, put every argument in the URL query string. @FormUrlEncoded
 * POSTs send their @Field arguments as the request body instead.
 */
package com.alrezo.tornado.model.http

import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.AbsExtBaseModel
import com.alrezo.tornado.model.bean.AreaDevice
import com.alrezo.tornado.model.bean.AvgScroll
import com.alrezo.tornado.model.bean.BaseListBean
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.DeviceData
import com.alrezo.tornado.model.bean.DeviceDataAnalyze
import com.alrezo.tornado.model.bean.DeviceHistory
import com.alrezo.tornado.model.bean.DingchuangDetail.ConcentratorModel
import com.alrezo.tornado.model.bean.DingchuangDetail.PromotionModel
import com.alrezo.tornado.model.bean.DingchuangDetail.RoomModel
import com.alrezo.tornado.model.bean.DingchuangDetail.Ys7AccessTokenModel
import com.alrezo.tornado.model.bean.DingchuangDetail.Ys7CameraModel
import com.alrezo.tornado.model.bean.DingchuangDetail.Ys7CameraStatusModel
import com.alrezo.tornado.model.bean.DingchuangDetail.Ys7PtzPresetModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.GoodsSystemModel
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.model.bean.QiNiuAuthModel
import com.alrezo.tornado.model.bean.SearchDataBean
import com.alrezo.tornado.model.bean.SuggestedModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.bean.adinfos.AdInfosContentModel
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import com.alrezo.tornado.model.bean.reportreason.ReportReasonContentModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@Deprecated("")
interface FengAppService2 {

    /**
     * 获取公告列表2
     * @param articleType 文章类型｛0：文章；1: 新闻；2: 公告；3: 儿童邦声明 4:使用帮助；5:服务协议；6:官方动态；7:隐私政策}
     */
    @GET("sysArticle/getArticleList.do")
    suspend fun getArticleList(@Query("articleType") articleType: Int): AbsBaseModel<List<BaseListBean.Content>>

    /**
     * 获取个人中心广告
     */
    @GET("adv/getAdv.do")
    suspend fun getAdInfos(@Query("typeID") typeID: Int): AbsBaseModel<List<AdInfosContentModel>>

    /**
     * 获取实名认证详情
     */
    @GET("auth/getAuthDetails.do")
    suspend fun getAuthInfos(@Query("authType") authType: Int): AbsBaseModel<AuthInfosContentModel>

    /**
     * 获取商家基本信息
     */
    @GET("merchant/getMerchant.do")
    suspend fun getMerchantInfos(@Query("merchantID") merchantID: Int): AbsBaseModel<SearchDataBean.MerchantData>

    /**
     * 根据商家id获取用户信息
     */
    @GET("user/getUserByM.do")
    suspend fun getUser(@Query("merchantID") merchantID: Int): AbsBaseModel<UserBean.Content>

    /**
     * 获取举报原因
     */
    @GET("juBao/getInformCategory.do")
    suspend fun getReportReason(): AbsBaseModel<List<ReportReasonContentModel>>

    /**
     * 举报
     * @param toUserID 被举报对象id
     * @param refTypeID 关联类型｛1：商品；2：商家；3：文章；4：用户；5：帮纵；6：帮纵评论；7.零食帮纵；8：零食帮纵评论 9：商品评论 10：拼货；11：拼货评论 ;12：微聊; 13：段子 14：段子评论 15：二拇指 16：二拇指评论 17：LOL;18：团购 19：私信 20：抖一抖现场 21：私信菜单消息 22：评价关键词 23：手机号 24：服务 25：服务评论 26:通知菜单 27:通知 28:订单评论 30:举报-评论(包含回复) 31:公告 32:拼货分组 33:拼货分组评论 34:留言 35:零售通 36:零售通-评论 38:小程序功能 39:充值 40:零食菜单消息 41：拼货分组类型-商品
     * @param refKeyID 商品、文章、帮纵、段子、商铺 等ID
     * @param refStrID 评论ck
     * @param uploadVoucherImg 凭证照片
     * @param causeType 举报原因
     */
    @FormUrlEncoded
    @POST("juBao/addJuBao.do")
    suspend fun report(
        @Field("toUserID") toUserID: Int,
        @Field("content") content: String,
        @Field("refTypeID") refTypeID: Int,
        @Field("refKeyID") refKeyID: Int,
        @Field("refStrID") refStrID: String,
        @Field("uploadVoucherImg") uploadVoucherImg: String,
        @Field("causeType") causeType: Int,
    ): AbsBaseModel<String>

    /**
     * 获取商品分类列表
     * @param fetchType 类型 0:获取所有一级分类 1:根据传入的一级分类获取所有二级分类
     */
    @GET("merchant/getGoodsTypeList.do")
    suspend fun getGoodsTypeList(@Query("fetchType") fetchType: Int = 0): AbsBaseModel<List<GoodsSystemModel.ContentBean>>

    /**
     * 查找圈子
     */
    @GET("eduDingChuang/getDingChuang.do")
    suspend fun getDingChuang(@Query("keyID") keyID: Int): AbsBaseModel<RoomModel>

    /**
     * 获取圈子列表
     */
    @POST("eduDingChuang/getDingChuangByMList.do")
    suspend fun getMyDingChuangList(
        @Query("states") states: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 20,
        @Query("allEntry") allEntry: Boolean = false,
    ): AbsBaseModel<List<RoomModel>>

    /**
     * 修改状态
     */
    @GET("eduDingChuang/editDingchuangState.do")
    suspend fun editDingchuangState(@Query("keyID") keyID: Int, @Query("state") state: Int): AbsBaseModel<String>

    /**
     * 发现圈子列表（圈子广场）
     * @param isHaveSee 是否包含自己未加入圈子（1包含，0 不包含（默认），3只要创建未加入）
     * @param codes 行业码1，2（传空搜索所有）
     * @param typeID2s 行业码3（传空不搜索）
     * @param keyword 关键字
     * @param order desc 代表按降序排序，asc代表按升序排序
     * @param page 页码（默认 1）
     * @param isSecondFloor 是否只要二级妆（1只要二级妆，2只要一级妆，0包含全部）
     */
    @FormUrlEncoded
    @POST("eduDingChuang/search.do")
    suspend fun getAllDingchuangList(
        @Field("isHaveSee") isHaveSee: String,
        @Field("codes") codes: String,
        @Field("typeID2s") typeID2s: String,
        @Field("keyword") keyword: String,
        @Field("order") order: String,
        @Field("sort") sort: String,
        @Field("page") page: Int,
        @Field("isSecondFloor") isSecondFloor: Int,
    ): AbsBaseModel<List<RoomModel>>

    /**
     * 添加编辑圈子
     * @param keyID 圈子id 会话时必传
     * @param dingChuangName 圈子名称
     * @param dingChuangImg 圈子第一张图
     * @param typeID 类型id
     * @param typeID2 类型2圈子行业码
     * @param typeID代表一级圈子的行业码：不传默认为无
     * @param typeID2代表二级圈子的行业码：不传默认为无
     * @param longitude  经度 web端必传
     * @param latitude 纬度 web端必传
     * @param address 地址 web端必传
     * @param cameraID 连结摄像头ID
     */
    @FormUrlEncoded
    @POST("eduDingChuang/editDingchuang.do")
    suspend fun editDingChuang(
        @Field("keyID") keyID: Int? = null,
        @Field("dingChuangName") dingChuangName: String,
        @Field("dingChuangImg") dingChuangImg: String,
        @Field("typeID") typeID: String,
        @Field("typeID2") typeID2: String,
        @Field("longitude") longitude: String,
        @Field("latitude") latitude: String,
        @Field("address") address: String,
        @Field("concentrator") concentrator: String = "",
        @Field("cameraID") cameraID: String = "",
    ): AbsExtBaseModel<String, RoomModel>

    @FormUrlEncoded
    @POST("eduDingChuang/delDingchuang.do")
    suspend fun delDingchuang(
        @Field("keyID") keyID: Int,
    ): AbsBaseModel<String>


    //--------------------圈子内------------------------

    /**
     * 获取圈子活动
     * @param dingChuangId 圈子id
     */
    @GET("xc/xcWenZhang.do")
    suspend fun xcWenZhang(
        @Query("dingChuangId") dingChuangId: Int? = null,
        @Query("userID") userID: Int? = null,
        @Query("keyword") keyword: String? = null,
        @Query("page") page: Int? = 1,
        @Query("pageSize") pageSize: Int = 20,
    ): AbsBaseModel<List<EinsteinContentListModel.ContentBean>>

    /**
     * 查找商品
     * @param page 页码
     * @param keyword 标题名称
     * @param userId 店铺id
     * @param dingChuangId 圈子id
     */
    @GET("goodsHome/findGoodsInfoListByType.do")
    suspend fun findGoods(
        @Query("dingChuangId") dingChuangId: Int? = null,
        @Query("page") page: Int? = 1,
        @Query("keyword") keyword: String? = null,
        @Query("userId") userId: Int? = null,
        @Query("pageSize") pageSize: Int = 20,
    ): AbsBaseModel<List<GroupListModel.ContentBean>>

    /**
     * 搜索Home
     * @param page
     * @param keyword 搜索
     * @param sort 排序 默认mLevel手动搜索：1：按销量搜索 2：按浏览量搜索
     * @param tag 1：商品 2：商铺 3:文章
     * @param shopFilter 0：全部店铺 1：供应商 2：零售商  默认0
     * @param filter 销售过滤，销量大于 value0：全部 1:5000 2:10000 3:30000 4:100000 5:500000
     * @param order 默认desc
     * @param dingChuangId 圈子id
     */
    @GET("commodityDetails/searchHome.do")
    suspend fun searchHome(
        @Query("dingChuangId") dingChuangId: Int? = null,
        @Query("page") page: Int? = 1,
        @Query("keyword") keyword: String = "",
        @Query("sort") sort: String = "mLevel",
        @Query("tag") tag: Int? = 2,
        @Query("shopFilter") shopFilter: Int? = 0,
        @Query("filter") filter: String = "",
        @Query("order") order: String = "desc",
        @Query("pageSize") pageSize: Int = 20,
    ): AbsBaseModel<SearchDataBean.Content>

    /**
     * 商家列表
     * @param dingChuangId 圈子id
     * @param keyword 搜索
     */
    @GET("merchant/selMerchantList.do")
    suspend fun selMerchantList(
        @Query("dingChuangId") dingChuangId: Int? = null,
        @Query("keyword") keyword: String? = null,
    ): AbsBaseModel<List<CommodityContentGroupModel.ContentBean.MerchantModelBean>>

    /**
     * 导航追踪
     * @param keyId 圈子id
     * @param merchantId 商家id
     */
    @GET("eduDingChuang/navigationRecords.do")
    suspend fun navigationRecords(
        @Query("keyId") keyId: Int? = null,
        @Query("merchantId") merchantId: Int? = null,
    ): AbsBaseModel<String>

    /**
     * 获取七牛云上传的token
     * @param title 文件备注标题
     */
    @GET("other/getQiNiuAuth2.do")
    suspend fun getQiNiuAuth(
        @Query("title") title: String,
    ): AbsBaseModel<QiNiuAuthModel>

    /**
     * 获取百度静态地图
     * @param center 中心点
     * @param width 宽
     * @param height 高
     */
    @GET("other/getBaiduStaticimage.do")
    suspend fun getBaiduStaticimage(
        @Query("center") center: String,
        @Query("width") width: String,
        @Query("height") height: String,
    ): AbsBaseModel<String>

    /**
     * 获取萤石（信 权） token
     */
    @GET("ys7/getAccessToken.do")
    suspend fun getYs7AccessToken(): AbsBaseModel<Ys7AccessTokenModel>


    //--------------------------------大棚聚--------------------------------

    /**
     * 添加设备
     */
    @FormUrlEncoded
    @POST("ys7/addDevice.do")
    suspend fun addDevice(
        @Field("deviceSerial") deviceSerial: String,
        @Field("validateCode") validateCode: String,
    ): AbsBaseModel<String>

    /**
     * 删除设备
     */
    @FormUrlEncoded
    @POST("ys7/removeCamera.do")
    suspend fun removeCamera(
        @Field("id") id: Int,
    ): AbsBaseModel<String>

    /**
     * 添加摄像机
     * @param deviceName 摄像机名
     * @param monitoringURL 摄像机地址
     * @param rtmpUrl 手机直播地址
     */
    @FormUrlEncoded
    @POST("ys7/addLinkCamera.do")
    suspend fun addLinkCamera(
        @Field("deviceName") deviceName: String,
        @Field("monitoringURL") monitoringURL: String,
        @Field("rtmpUrl") rtmpUrl: String,
    ): AbsBaseModel<Ys7CameraModel>

    /**
     * 获取萤石摄像机列表
     * @param orderby 按什么排序
     * @param order 排序方式 desc(倒序) asc(正序)
     * @param keyword 搜索关键字
     * @param trustDevice 是否是萤石托管的设备  1:是 0:否
     * @param page 页码 1
     * @param pageSize 每头条数量 20
     */
    @GET("ys7/getCameras.do")
    suspend fun getCameras(
        @Query("orderby") orderby: String = "createtime",
        @Query("order") order: String = "desc",
        @Query("keyword") keyword: String? = null,
        @Query("trustDevice") trustDevice: Int = 0,
        @Query("page") page: Int? = 1,
        @Query("pageSize") pageSize: Int = 20,
    ): AbsBaseModel<List<Ys7CameraModel>>

    /**
     * 配置萤石摄像头 1:修改摄像头名称 2:修改摄像头地址
     * @param id 系统id
     * @param deviceName 摄像机名
     * @param monitoringURL 摄像机地址
     * @param rtmpUrl 手机直播地址
     */
    @FormUrlEncoded
    @POST("ys7/configCamera.do")
    suspend fun configCamera(
        @Field("id") id: Int,
        @Field("deviceName") deviceName: String? = null,
        @Field("dingChuangID") dingChuangID: Int? = null,
        @Field("monitoringURL") monitoringURL: String? = null,
        @Field("rtmpUrl") rtmpUrl: String? = null,
    ): AbsBaseModel<Ys7CameraModel>

    /**
     * 获取获取单个摄像机信息
     * @param deviceSerial 订阅设备序列号
     * @param channelNo 订阅的通道号
     * @param id 用户默认摄像头ID
     */
    @GET("ys7/getCamera.do")
    suspend fun getCamera(
        @Query("deviceSerial") deviceSerial: String,
        @Query("channelNo") channelNo: Int = 1,
        @Query("id") id: Int? = null,
    ): AbsBaseModel<Ys7CameraModel>

    /**
     * 单个摄像机当前信息 0/关，1/开
     * @param deviceSerial 订阅设备序列号
     * @param channelNo 订阅的通道号
     */
    @GET("ys7/getCameraStatus.do")
    suspend fun getCameraStatus(
        @Query("deviceSerial") deviceSerial: String,
        @Query("channelNo") channelNo: Int = 1,
    ): AbsBaseModel<Ys7CameraStatusModel>

    /**
     * 摄像机镜像反转 1 镜像 2 翻转 3 居中
     * @param id 用户默认摄像头ID
     * @param command 镜像命令
     */
    @FormUrlEncoded
    @POST("ys7/mirrorCamera.do")
    suspend fun mirrorCamera(
        @Field("id") id: Int,
        @Field("command") command: Int,
    ): AbsBaseModel<String>


    /**
     * 获取预置点列表
     * @param id 用户默认摄像头ID
     */
    @GET("ys7/proxyGetPtzPresets.do")
    suspend fun proxyGetPtzPresets(@Query("id") id: Int): AbsBaseModel<List<Ys7PtzPresetModel>>

    /**
     * 设置预置点
     * @param id 用户默认摄像头ID
     * @param image 预置学名称
     */
    @FormUrlEncoded
    @POST("ys7/addPtzPresets.do")
    suspend fun addPtzPresets(@Field("id") id: Int, @Field("image") image: String? = null): AbsBaseModel<Ys7CameraModel>

    /**
     * 调用预置点
     * @param id 系统id
     * @param index 预置点位置索引
     */
    @FormUrlEncoded
    @POST("ys7/callPtzPresets.do")
    suspend fun callPtzPresets(
        @Field("id") id: Int,
        @Field("index") index: Int,
    ): AbsBaseModel<String>

    /**
     * 删除预置点
     * @param id 系统id
     * @param index 预置点位置索引
     */
    @FormUrlEncoded
    @POST("ys7/deletePtzPresets.do")
    suspend fun deletePtzPresets(
        @Field("id") id: Int,
        @Field("index") index: Int,
    ): AbsBaseModel<String>

    /**
     * 重启设备
     * @param id 系统id
     */
    @FormUrlEncoded
    @POST("ys7/proxySystemReboot.do")
    suspend fun proxySystemReboot(@Field("id") id: Int): AbsBaseModel<String>

    /**
     * 获取户开通萤石托管服务的页面链接
     */
    @GET("ys7/getTrusteeshipPage.do")
    suspend fun getTrusteeshipPage(): AbsBaseModel<String>

    /**
     * 检查总控设备运营状态
     * @param deviceSerial 订阅设备序列号
     * @param channelNo 订阅的通道号
     */
    @GET("ys7/checkDeviceTrusteeshipStatus.do")
    suspend fun checkDeviceTrusteeshipStatus(
        @Query("deviceSerial") deviceSerial: String,
        @Query("channelNo") channelNo: Int = 1,
    ): AbsBaseModel<String>

    /**
     * 查询设备的数据
     * @param concentrator 总控id
     */
    @GET("sciento/getAreaDevices.do")
    suspend fun getAreaDevices(
        @Query("concentrator") concentrator: String,
        @Query("valueType") valueType: Int = 1,
        @Query("generateEchartsPicture") generateEchartsPicture: Int = 0,
    ): AbsBaseModel<List<AreaDevice>>

    /**
     * 查询设备的数据
     * @param concentrator 总控id
     */
    @GET("sciento/getAreaDevice.do")
    suspend fun getAreaDevice(
        @Query("deviceId") concentrator: String,
    ): AbsBaseModel<AreaDevice>

    /**
     * 获取设备预警阈值列表
     */
    @GET("sciento/deviceCropParameter.do")
    suspend fun deviceCropParameter(
        @Query("deviceId") deviceId: String,
        @Query("dataType") dataType: Int = 0,
        @Query("startTime") startTime: String? = null,
        @Query("endTime") endTime: String? = null,
        @Query("valueType") valueType: Int = 2,
    ): AbsBaseModel<DeviceHistory>

    /**
     * 配置阈值
     * @param deviceId 设备id
     * @param startTime 开始时间 yyyy-MM-dd HH:00:00
     * @param growthName 生长阶段
     * @param growthStartime 生长开始日期 MM-dd
     * @param growthEndtime 生长结束日期 MM-dd
     * @param dayMax 昼最大值
     * @param daySuit 昼适宜值
     * @param dayMin 昼最小值
     * @param nightMax 夜最大值
     * @param nightSuit 夜适宜值
     * @param nightMin 夜最小值
     * @param influenceDegree 影响最大 0 影响中 1 影响小 2
     * @param isAlerting 是否预警 0 不预警 1 预警
     * @param loopRepeatType 重复类型 1每日 2每周 3不重复
     * @param loopRepeat 重复星期 2, 3, 4反馈重复每周二三四
     */
    @FormUrlEncoded
    @POST("sciento/insertDeviceCropParameters.do")
    suspend fun insertParameters(
        @Field("deviceId") deviceId: String,
        @Field("growthName") growthName: String,
        @Field("growthStartime") growthStartime: String,
        @Field("growthEndtime") growthEndtime: String,
        @Field("dayMax") dayMax: Double,
        @Field("daySuit") daySuit: Double,
        @Field("dayMin") dayMin: Double,
        @Field("nightMax") nightMax: Double,
        @Field("nightSuit") nightSuit: Double,
        @Field("nightMin") nightMin: Double,
        @Field("influenceDegree") influenceDegree: Int,
        @Field("startTime") startTime: String,
        @Field("isAlerting") isAlerting: Int,
        @Field("colorHex") colorHex: String,
        @Field("loopRepeatType") loopRepeatType: Int,
        @Field("loopRepeat") loopRepeat: String,
    ): AbsBaseModel<String>


    /**
     * 修改阈值
     * @param id 系统id
     * @param deviceId 设备id
     * @param startTime 开始时间 yyyy-MM-dd HH:00:00
     * @param growthName 生长阶段
     * @param growthStartime 生长开始日期 MM-dd
     * @param growthEndtime 生长结束日期 MM-dd
     * @param dayMax 昼最大值
     * @param daySuit 昼适宜值
     * @param dayMin 昼最小值
     * @param nightMax 夜最大值
     * @param nightSuit 夜适宜值
     * @param nightMin 夜最小值
     * @param influenceDegree 影响最大 0 影响中 1 影响小 2
     * @param isAlerting 是否预警 0 不预警 1 预警
     * @param loopRepeatType 重复类型 1每日 2每周 3不重复
     * @param loopRepeat 重复星期 2, 3, 4反馈重复每周二三四
     */
    @FormUrlEncoded
    @POST("sciento/updateDeviceCropParameters.do")
    suspend fun updateParameters(
        @Field("id") id: String,
        @Field("deviceId") deviceId: String,
        @Field("growthName") growthName: String,
        @Field("growthStartime") growthStartime: String,
        @Field("growthEndtime") growthEndtime: String,
        @Field("dayMax") dayMax: Double,
        @Field("daySuit") daySuit: Double,
        @Field("dayMin") dayMin: Double,
        @Field("nightMax") nightMax: Double,
        @Field("nightSuit") nightSuit: Double,
        @Field("nightMin") nightMin: Double,
        @Field("influenceDegree") influenceDegree: Int,
        @Field("startTime") startTime: String,
        @Field("isAlerting") isAlerting: Int,
        @Field("colorHex") colorHex: String,
        @Field("loopRepeatType") loopRepeatType: Int,
        @Field("loopRepeat") loopRepeat: String,
    ): AbsBaseModel<String>

    /**
     * 删除阈值
     * @param id 系统id
     */
    @FormUrlEncoded
    @POST("sciento/deleteDeviceCropParameters.do")
    suspend fun deleteParameters(
        @Field("id") id: String,
    ): AbsBaseModel<String>


    /**
     * 获取设备数据
     * @param deviceId 设备id
     * @param startTime 开始时间 yyyy-MM-dd 不传默认今天
     * @param endTime 结束时间 yyyy-MM-dd 不传默认今天
     * @param generateEchartsPicture 是否生成图片，0 不生成 1生成
     */
    @GET("sciento/getDeviceHistory.do")
    suspend fun getDeviceHistory(
        @Query("deviceId") deviceId: String,
        @Query("startTime") startTime: String? = null,
        @Query("endTime") endTime: String? = null,
        @Query("generateEchartsPicture") generateEchartsPicture: Int = 0,
    ): AbsBaseModel<List<DeviceData>>

    /**
     * 配置总控信息
     * @param concentrator 总控id
     * @param name 总控名称
     * @param address 总控地址
     * @param lng 总控经度
     * @param lat 总控纬度
     * @param dingchuangId 总控绑定所有的圈子行业码
     * @param period 总控上报数据频率 默认60分钟
     * @param baud 总控波特率 默认 115200 其他波特率 codefour ch9102
     */
    @FormUrlEncoded
    @POST("intelli/configConcentrator.do")
    suspend fun configConcentrator(
        @Field("concentrator") concentrator: String,
        @Field("name") name: String,
        @Field("address") address: String,
        @Field("lat") lat: Double?,
        @Field("lng") lng: Double?,
        @Field("dingchuangId") dingchuangId: Int?,
        @Field("period") period: Int?,
        @Field("baud") baud: Int?,
    ): AbsBaseModel<String>

    /**
     * 添加总控信息
     * @param concentrator 总控id
     * @param name 总控名称
     * @param address 总控地址
     * @param lng 总控经度
     * @param lat 总控纬度
     * @param dingchuangId 总控绑定所有的圈子行业码
     */
    @FormUrlEncoded
    @POST("intelli/addConcentrator.do")
    suspend fun addConcentrator(
        @Field("concentrator") concentrator: String,
        @Field("name") name: String,
        @Field("address") address: String,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("dingchuangId") dingchuangId: Int?,
    ): AbsBaseModel<ConcentratorModel>

    /**
     * 总控设备列表
     * @param orderby 列表排序关键字段 默认createTime
     * @param order 列表排序方式 默认 desc
     * @param keyword 搜索关键字
     * @param page 页码 1
     * @param pageSize 每头条数量 20
     */
    @GET("intelli/getConcentratorList.do")
    suspend fun getConcentratorList(
        @Query("orderby") orderby: String = "createTime",
        @Query("order") order: String = "desc",
        @Query("keyword") keyword: String? = null,
        @Query("page") page: Int? = 1,
        @Query("pageSize") pageSize: Int = 20,
    ): AbsBaseModel<List<ConcentratorModel>>

    /**
     * 删除总控配置
     * @param concentrator 总控id
     */
    @FormUrlEncoded
    @POST("intelli/removeConcentrator.do")
    suspend fun removeConcentrator(
        @Field("concentrator") concentrator: String,
    ): AbsBaseModel<String>

    /**
     * 重启总控
     * @param concentrator 总控id
     */
    @FormUrlEncoded
    @POST("intelli/restartConcentrator.do")
    suspend fun restartConcentrator(
        @Field("concentrator") concentrator: String,
    ): AbsBaseModel<String>

    /**
     * 获取总控详情
     */
    @GET("intelli/getConcentratorInfo.do")
    suspend fun getConcentratorInfo(
        @Query("concentrator") concentrator: String,
    ): AbsBaseModel<ConcentratorModel>

    /**
     * 获取批量拿其他设备平均值
     * @param concentrator 总控id
     */
    @GET("sciento/getConcentratorAvgscore.do")
    suspend fun getConcentratorAvgscore(
        @Query("concentrator") concentrator: String,
    ): AbsBaseModel<AvgScroll>

    /**
     * 分析最近几个小时的数据
     * @param deviceId 总控id
     */
    @GET("sciento/getAnalyzeDeviceData.do")
    suspend fun getAnalyzeDeviceData(
        @Query("deviceId") deviceId: String,
    ): AbsBaseModel<DeviceDataAnalyze>

    /**
     * 批量拿其他设备平均值
     * @param deviceId 总控id
     * @param startTime 开始时间 yyyy-MM-dd 不传默认今天
     * @param endTime 结束时间 yyyy-MM-dd 不传默认今天
     */
    @GET("sciento/getSuggested.do")
    suspend fun getSuggested(
        @Query("deviceId") deviceId: String,
        @Query("startTime") startTime: String? = null,
        @Query("endTime") endTime: String? = null,
    ): AbsBaseModel<SuggestedModel>

    /**
     * 健康度分析z展示
     * @param concentrator 总控id
     * @param sequence 展示数组=>[1.2.3.4]
     */
    @POST("sciento/setSequence.do")
    suspend fun setSequence(
        @Query("concentrator") concentrator: String,
        @Query("sequence") sequence: String,
    ): AbsBaseModel<String>

    /**
     * 安装圈子接口
     * @param keyID 圈子id
     * @param concentrator 总控id
     */
    @FormUrlEncoded
    @POST("eduDingChuang/addDcConcentrator.do")
    suspend fun addDcConcentrator(
        @Field("keyID") keyID: Int,
        @Field("concentrator") concentrator: String,
    ): AbsBaseModel<String>

    /**
     * 安装圈子接口
     * @param keyID 圈子id
     * @param ids 摄像头id
     */
    @FormUrlEncoded
    @POST("eduDingChuang/addDcYs7Camera.do")
    suspend fun addDcYs7Camera(
        @Field("keyID") keyID: Int,
        @Field("id") ids: String,
    ): AbsBaseModel<String>

    /**
     * 推荐商品列表
     */
    @GET("dcPromotion/selDcPromotion.do")
    suspend fun promotionGoods(
        @Query("dingChuangId") dingChuangId: Int,
        @Query("page") page: Int? = 1,
        @Query("hideType") hideType: Int? = null,
        @Query("pageSize") pageSize: Int = 20,
        @Query("promotionType") promotionType: Int = 1,
    ): AbsBaseModel<List<GroupListModel.ContentBean>>

    /**
     * 推荐头条列表
     */
    @GET("dcPromotion/selDcPromotion.do")
    suspend fun promotionArticle(
        @Query("dingChuangId") dingChuangId: Int,
        @Query("page") page: Int? = 1,
        @Query("hideType") hideType: Int? = null,
        @Query("pageSize") pageSize: Int = 20,
        @Query("promotionType") promotionType: Int = 3,
    ): AbsBaseModel<List<EinsteinContentListModel.ContentBean>>

    /**
     * 推荐商铺列表
     */
    @GET("dcPromotion/selDcPromotion.do")
    suspend fun promotionShop(
        @Query("dingChuangId") dingChuangId: Int,
        @Query("page") page: Int? = 1,
        @Query("hideType") hideType: Int? = null,
        @Query("pageSize") pageSize: Int = 20,
        @Query("promotionType") promotionType: Int = 2,
    ): AbsBaseModel<List<CommodityContentGroupModel.ContentBean.MerchantModelBean>>

    /**
     * 圈子推荐添加
     * @param promotionIds 看选择什么类型 业主就传业主推荐内容id 商户就传商户推荐id 之前的不变
     */
    @FormUrlEncoded
    @POST("dcPromotion/addDcPromotion.do")
    suspend fun addDcPromotion(
        @Field("dingChuangId") dingChuangId: Int,
        @Field("promotionType") promotionType: Int,
        @Field("promotionIds") promotionIds: String? = null,
    ): AbsBaseModel<List<PromotionModel>>

    /**
     * 删除圈子推广
     * @param id 推广id
     */
    @FormUrlEncoded
    @POST("dcPromotion/delDcPromotion.do")
    suspend fun delDcPromotion(
        @Field("id") id: Int,
    ): AbsBaseModel<String>

    /**
     * 推广排序
     * @param id 推广id
     * @param topType 是否置顶 1为不置顶 2为置顶
     */
    @FormUrlEncoded
    @POST("dcPromotion/setTop.do")
    suspend fun setTop(
        @Field("id") id: Int,
        @Field("topType") topType: Int,
    ): AbsBaseModel<PromotionModel>

    /**
     * 隐藏推广内容
     * @param id 推广id
     * @param hideType 是否隐藏 1为不隐藏 2为隐藏
     */
    @FormUrlEncoded
    @POST("dcPromotion/setHide.do")
    suspend fun setHide(
        @Field("id") id: Int,
        @Field("hideType") hideType: Int,
    ): AbsBaseModel<PromotionModel>

    /**
     * 推荐事由
     * @param id id
     * @param reasonForRecommendation 推荐事由
     */
    @FormUrlEncoded
    @POST("dcPromotion/updReasonForRecommendation.do")
    suspend fun updReasonForRecommendation(
        @Field("id") id: Int,
        @Field("reasonForRecommendation") reasonForRecommendation: String,
    ): AbsBaseModel<String>
}
