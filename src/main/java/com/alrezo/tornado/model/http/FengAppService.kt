/*
 * Declares the Retrofit API for the app's backend. Each suspend method maps one path, resolved
 * against the base URL of the Retrofit instance that builds the proxy, and suspends the calling
 * coroutine until the reply is parsed. Most calls return the AbsBaseModel<T> envelope, while the
 * recognition calls return bare Baidu* beans and download and getHeader return raw Response
 * objects. Default arguments that read Constants.DEVICE_TOKEN, DeviceUtil, FengSettings.shareModel
 * and FengSettings.dynamicLocation are evaluated at each call, so those must be set before
 * calling. Retrofit leaves out any @Query or @Field whose value is null.
 */
package com.alrezo.tornado.model.http

import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.AgencyFlow
import com.alrezo.tornado.model.bean.AgencyOrderModel
import com.alrezo.tornado.model.bean.AiragDeviceContent
import com.alrezo.tornado.model.bean.AreaDevice
import com.alrezo.tornado.model.bean.AttentionModel
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.model.bean.BaiduBusinessLicense
import com.alrezo.tornado.model.bean.BaiduFaceMatch
import com.alrezo.tornado.model.bean.BaiduOcrIdCard
import com.alrezo.tornado.model.bean.BranchAreaContent
import com.alrezo.tornado.model.bean.BranchManager
import com.alrezo.tornado.model.bean.BranchStatistics
import com.alrezo.tornado.model.bean.CityListModel
import com.alrezo.tornado.model.bean.CollectionList
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.DetailsComment
import com.alrezo.tornado.model.bean.DetailsCommentContent
import com.alrezo.tornado.model.bean.DingchuangDetail.RoomModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.EinsteinReleaseResultModel
import com.alrezo.tornado.model.bean.EinsteinRewardModel
import com.alrezo.tornado.model.bean.GoodsSystemModel
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.model.bean.HistoryRecord
import com.alrezo.tornado.model.bean.InvitedUserListModel
import com.alrezo.tornado.model.bean.LogisticesModel
import com.alrezo.tornado.model.bean.MerchantStatisticsModel
import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintModel
import com.alrezo.tornado.model.bean.PostArticleModel
import com.alrezo.tornado.model.bean.QiNiuAuthModel
import com.alrezo.tornado.model.bean.ReportClass
import com.alrezo.tornado.model.bean.RewardBalanceList
import com.alrezo.tornado.model.bean.ShoppingCartBean
import com.alrezo.tornado.model.bean.ShouHouManager.MergeOrderListContentModel
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentModel
import com.alrezo.tornado.model.bean.StatusList
import com.alrezo.tornado.model.bean.SubAgency
import com.alrezo.tornado.model.bean.SuyuanSecondFloorModel
import com.alrezo.tornado.model.bean.SystemInfoModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.bean.WXpayContentModel
import com.alrezo.tornado.model.bean.WaybillInformationListModel
import com.alrezo.tornado.model.bean.XcBalanceList
import com.alrezo.tornado.model.bean.XcMessageNotice
import com.alrezo.tornado.model.bean.XcMessageType
import com.alrezo.tornado.model.bean.XcSearchModel
import com.alrezo.tornado.model.bean.YcDeviceData
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import com.alrezo.tornado.model.bean.authresult.AuthResultContentModel
import com.alrezo.tornado.model.bean.cashdetail.CashDetailModel
import com.alrezo.tornado.model.bean.collect.goods.GoodsContentModel
import com.alrezo.tornado.model.bean.huawei.BaiduAdCode
import com.alrezo.tornado.model.bean.huawei.HwWeather
import com.alrezo.tornado.model.bean.merchantInfos.MerchantContentModel
import com.alrezo.tornado.model.bean.merchantInfos.SupplierModel
import com.alrezo.tornado.model.bean.service.ServiceContentModel
import com.alrezo.tornado.model.bean.wx.WxAccessToken
import com.alrezo.tornado.model.bean.xc.XcCategory
import com.alrezo.tornado.model.bean.xc.XcTopping
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.DeviceUtil
import com.alrezo.tornado.utils.FengSettings

import kotlin.ReplaceWith

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 接口
 */
@Deprecated("use FengAppService2")
interface FengAppService {
    /**
     *  注册或登录接口(手机号+验证码登录或注册)
     * @param userPhone 用户的手机号码
     * @param smsCode 手机的验证码
     * @param wxOpenID 微信登录用的OpenId码
     * @param qqOpenID QQ登录用的OpenId码
     * @param wxUID 微信返回的唯一ID码
     * @param qqUID QQ返回的唯一ID码
     * @param userName 第三方返回的昵称
     * @param userImage 第三方返回的头像
     * @param androidDeviceToken 推送SDK 返回的唯一码
     * @return  成功失败
     */
    @FormUrlEncoded
    @POST("user/SMSCodeLogin.do")
    suspend fun smsCodeLogin(
            @Field("userPhone") userPhone: String?,
            @Field("SMSCode") smsCode: String?,
            @Field("wxOpenID") wxOpenID: String?,
            @Field("qqOpenID") qqOpenID: String?,
            @Field("wxUID") wxUID: String?,
            @Field("qqUID") qqUID: String?,
            @Field("userName") userName: String?,
            @Field("userImage") userImage: String?,
            @Field("Androiddevice_token") androidDeviceToken: String? = Constants.DEVICE_TOKEN,
            @Field("deviceInfo") deviceInfo: String? = DeviceUtil.getDeviceInfo() ?: "",
            @Field("agencyUUID") agencyUUID: String? = FengSettings.shareModel?.agencyUUID ?: "",
            @Field("tag") tag: Int = 0
    ): AbsBaseModel<UserBean.Content>


    /**
     * 一键登录
     */
    @FormUrlEncoded
    @POST("user/onekeyLogin.do")
    suspend fun onekeyLogin(
            @Field("otherToken") token: String?,
            @Field("opToken") opToken: String?,
            @Field("operator") operator: String?,
            @Field("Androiddevice_token") androidDeviceToken: String? = Constants.DEVICE_TOKEN,
            @Field("deviceInfo") deviceInfo: String? = DeviceUtil.getDeviceInfo() ?: "",
            @Field("agencyUUID") agencyUUID: String? = FengSettings.shareModel?.agencyUUID ?: "",
            @Field("tag") tag: Int = 0
    ): AbsBaseModel<UserBean.Content>

    /**
     * 账号密码登录
     *
     */
    @FormUrlEncoded
    @POST("user/login.do")
    suspend fun login(
            @Field("loginAccount") userPhone: String?, // 用户名 手机号,密码
            @Field("userPwd") userPwd: String?,
            @Field("wxOpenID") wxOpenID: String?,
            @Field("qqOpenID") qqOpenID: String?,
            @Field("wxUID") wxUID: String?,
            @Field("qqUID") qqUID: String?,
            @Field("userName") userName: String?,
            @Field("userImage") userImage: String?,
            @Field("Androiddevice_token") androidDeviceToken: String? = Constants.DEVICE_TOKEN,
            @Field("deviceInfo") deviceInfo: String? = DeviceUtil.getDeviceInfo() ?: "",
            @Field("agencyUUID") agencyUUID: String? = FengSettings.shareModel?.agencyUUID ?: "",
            @Field("tag") tag: Int = 0
    ): AbsBaseModel<UserBean.Content>

    /**
     * The whole PostArticleModel goes as the request body, serialized by the converter the
     * Retrofit instance was built with. savetoplist takes the same model type and parses the same
     * result type, so one model object can be passed to either call.
     */
    @POST("xc/newUpdateCon.do")
    suspend fun updateCon(
            @Body model: PostArticleModel
    ): AbsBaseModel<EinsteinReleaseResultModel.ContentBean>

    /**
     * 把文章置顶
     */
    @POST("xc/savetoplist.do")
    suspend fun savetoplist(
            @Body model: PostArticleModel
    ): AbsBaseModel<EinsteinReleaseResultModel.ContentBean>

    /**
     * 置顶支付
     */
    @FormUrlEncoded
    @POST("xc/passpay.do")
    suspend fun xcPasspay(
            @Field("topLevel") topLevel: Int,  //置顶等级
            @Field("selectDay") selectDay: Int, // 天数
            @Field("detaisKeyID") detaisKeyID: Int // 文章key ID
    ): AbsBaseModel<EinsteinReleaseResultModel.ContentBean>

    /**
     * 置顶价格查看
     */
    @GET("xc/getTopping.do")
    suspend fun xcGetTopping(
    ): AbsBaseModel<List<XcTopping>>

    /**
     * 获取象财分类
     */
    @GET("xc/getCategory.do")
    suspend fun xcGetCategory(
            @Query("number") number: Int = 0
    ): AbsBaseModel<List<XcCategory>>

    /**
     * 判断支付密码是否存在
     */
    @GET("user/checkUserIsExistPaypwd.do")
    suspend fun checkUserIsExistPaypwd(
    ): AbsBaseModel<Boolean>

    /**
     * 供应商申请
     */
    @FormUrlEncoded
    @POST("merchant/supplierApply.do")
    suspend fun supplierApply(
            @Field("brandName") brandName: String,
            @Field("logoUrl") logoUrl: String,
            @Field("brandIntroduce") brandIntroduce: String,
            @Field("contactInformation") contactInformation: String,
            @Field("contactAddress") contactAddress: String,
            @Field("longitude") longitude: Double,
            @Field("latitude") latitude: Double
    ): AbsBaseModel<SupplierModel>

    /**
     * 查询供应商申请
     */
    @GET("merchant/selSupplierApply.do")
    suspend fun selSupplierApply(
    ): AbsBaseModel<List<SupplierModel>>

    /**
     * 获取商家列表
     */

    @GET("merchant/selMerchantList.do")
    suspend fun selMerchantList(): AbsBaseModel<List<MerchantContentModel>>

    /**
     * 添加商家
     */
    @FormUrlEncoded
    @POST("merchant/addMerchant.do")
    suspend fun addMerchant(
            @Field("typeID") typeID: Int,
            @Field("typeID2") typeID2: Int,
            @Field("shopName") shopName: String,
            @Field("logoUrl") logoUrl: String,
            @Field("address") address: String,
            @Field("latitude") latitude: Double,
            @Field("longitude") longitude: Double,
            @Field("phone") phone: String
    ): AbsBaseModel<MerchantContentModel>

    /**
     * 拉起微信支付
     */
    @FormUrlEncoded
    @POST("auth/authAgencyPay.do")
    suspend fun authAgencyPayWx(
            @Field("orderNo") orderNo: String?,
            @Field("payType") payType: String? = "WX"
    ): AbsBaseModel<WXpayContentModel>

    /**
     * 拉起支付宝支付
     */
    @FormUrlEncoded
    @POST("auth/authAgencyPay.do")
    suspend fun authAgencyPayZfb(
            @Field("orderNo") orderNo: String?,
            @Field("payType") payType: String? = "ZFB"
    ): AbsBaseModel<String>

    /**
     * 申请科创院
     */
    @FormUrlEncoded
    @POST("auth/authAgency.do")
    suspend fun authAgency(
            @Field("agencyName") agencyName: String,
            @Field("idNumber") idNumber: String,
            @Field("idPicture") idPicture: String,
            @Field("province") province: String,
            @Field("city") city: String,
            @Field("area") area: String,
            @Field("address") address: String,
            @Field("agencyPhone") agencyPhone: String,
            @Field("frontModel") frontModel: String,
            @Field("backModel") backModel: String,
            @Field("branchCode") branchCode: String,//创建科创院就传""
            @Field("companyName") companyName: String,//网点传网点名称
            @Field("companyAddress") companyAddress: String,//网点传网点地址
            @Field("unifiedSocialCreditCode") unifiedSocialCreditCode: String,// 网点传统一社会信用代码
            @Field("bank") bank: String,//网点传银行名字
            @Field("bankAccount") bankAccount: String,//网点传银行号码
    ): AbsBaseModel<AuthInfoDetails>

    /**
     * 获取我的科创院信息
     */
    @GET("auth/getAgencyInfo.do")
    suspend fun getAgencyInfo(): AbsBaseModel<AuthInfoDetails>

    /**
     * 科创院体系费流水
     */
    @GET("agency/agencyFlow.do")
    suspend fun agencyFlow(
            @Query("pageSize")
            pageSize: Int = 20,
            @Query("page")
            page: Int? = 1
    ): AbsBaseModel<List<AgencyFlow>>

    /**
     * 获取下级科创院
     */
    @GET("agency/subAgency.do")
    suspend fun subAgency(
            @Query("page")
            page: Int? = 1,
            @Query("pageSize")
            pageSize: Int? = 20
    ): AbsBaseModel<List<SubAgency>>

    /**
     * 获取上级科创院
     */
    @GET("agency/lordAgency.do")
    suspend fun lordAgency(): AbsBaseModel<SubAgency>


    /**
     * 获取被邀请用户信息
     */
    @GET("agency/getInvitedUser.do")
    suspend fun getInvitedUser(
            @Query("page") page: Int = 1,
            @Query("pageSize") pageSize: Int = 20
    ): AbsBaseModel<List<InvitedUserListModel.ContentBean>>


    /**
     * 获取地区分类
     */
    @GET("address/getCityList.do")
    suspend fun getCityList(
            @Query("type") type: Int
    ): AbsBaseModel<CityListModel>

    /**
     * 提现接口
     */
    @FormUrlEncoded
    @POST("xc/cashWithdrawal.do")
    suspend fun cashWithdrawal(
            @Field("payPwd") payPwd: String? = null,
            @Query("amount") amount: String,
            @Query("payType") payType: String,
    ): AbsBaseModel<String>

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("user/addTiXian.do")
    suspend fun addTiXian(
            @Field("payPwd") payPwd: String? = null,
            @Query("amount") amount: String,
            @Query("payType") payType: String,
    ): AbsBaseModel<String>

    /**
     * 获取用户信息
     */
    @POST("user/getUserInfoByToken.do")
    suspend fun getUserInfoByToken(
    ): AbsBaseModel<UserBean.Content>

    /**
     * 象财编辑用户数据
     */
    @FormUrlEncoded
    @POST("user/saveMoreUserData.do")
    suspend fun changeUserInfos(
            @Field("signature") signature: String? = null,
            @Field("userName") userName: String? = null,
            @Field("backgroundPicture") backgroundPicture: String? = null,
            @Field("thankStatement") thankStatement: String? = null,
    ): AbsBaseModel<UserBean.Content>


    /**
     * 获取客服信息
     */
    @GET("other/getServicesIM.do")
    suspend fun getServiceInfo(
    ): AbsBaseModel<ServiceContentModel>

    /**
     * 象财投诉获取分类
     * 获取投诉分类
     */
    @GET("xc/reportClassification.do")
    suspend fun xcReportClassification(
    ): AbsBaseModel<List<ReportClass>>

    /**
     * 象财投诉
     */
    @FormUrlEncoded
    @POST("xc/report.do")
    suspend fun xcReport(
            @Field("detaisKeyID") detaisKeyID: Int,
            @Field("reportType") reportType: Int? = null,
            @Field("reportReason") reportReason: String? = null,
            @Field("reportImage") reportImage: String? = null,
            @Field("commentsKeyID") commentsKeyID: Int? = null,
            @Field("commentReplyKeyID") commentReplyKeyID: Int? = null,
    ): AbsBaseModel<String>


    /**
     * 象财打赏
     */
    @FormUrlEncoded
    @POST("xc/reward.do")
    suspend fun xcReward(
            @Field("detaisKeyID") detaisKeyID: Int,
            @Field("rewardAmount") rewardAmount: Double, //金额
    ): AbsBaseModel<EinsteinRewardModel.ContentBean>

    /**
     * 象财支付打赏
     */
    @FormUrlEncoded
    @POST("xc/rewardPay.do")
    suspend fun payRewardWx(
            @Field("orderNo") orderNo: String,
            @Field("payType") payType: String = "WX",
    ): AbsBaseModel<WXpayContentModel>

    /**
     * 象财支付打赏
     */
    @FormUrlEncoded
    @POST("xc/rewardPay.do")
    suspend fun payRewardZfb(
            @Field("orderNo") orderNo: String,
            @Field("payType") payType: String = "ZFB",
    ): AbsBaseModel<String>

    /**
     * 象财阅读消息
     */
    @FormUrlEncoded
    @POST("xc/oneread.do")
    suspend fun oneread(
            @Field("notifyKeyID") notifyKeyID: Int,
    ): AbsBaseModel<String>


    /**
     * 象财支付 支付宝
     */
    @FormUrlEncoded
    @POST("xc/zhifu.do")
    suspend fun payEinsteinZfb(
            @Field("orderNo") orderNo: String,
            @Field("payType") payType: String = "ZFB",
    ): AbsBaseModel<String>

    /**
     * 象财支付 微信支付
     */
    @FormUrlEncoded
    @POST("xc/zhifu.do")
    suspend fun payEinsteinWx(
            @Field("orderNo") orderNo: String?,
            @Field("payType") payType: String = "WX",
    ): AbsBaseModel<WXpayContentModel>

    /**
     * 提现记录
     */
    @GET("xc/balanceList.do")
    suspend fun xcBalanceList(
            @Query("page") page: Int? = 1,
            @Query("pageSize") pageSize: Int = 20,
    ): AbsBaseModel<XcBalanceList>

    /**
     * Hits the same xc/balanceList.do path as xcBalanceList but sends no page or pageSize. Paging
     * is therefore whatever the server applies when they are absent. The reply is parsed as
     * RewardBalanceList rather than XcBalanceList.
     */
    @GET("xc/balanceList.do")
    suspend fun rewardBalanceList(
    ): AbsBaseModel<RewardBalanceList>

    /**
     * 搜索关键字
     */
    @FormUrlEncoded
    @POST("xc/search.do")
    suspend fun xcSearch(
            @Field("keyword") keyword: String,
            @Field("page") page: Int? = null,
            @Field("pageSize") pageSize: Int = 20,
            @Field("searchType") searchType: Int? = 0,
    ): AbsBaseModel<XcSearchModel>

    /**
     * 象财列表
     * categoryKeyID  分类 ID
     * 'page':1,  页数
     * 'pageSize':20 页记录数
     */
    @GET("xc/list.do")
    suspend fun xcList(
            @Query("categoryKeyID") categoryKeyID: Int = -1,
            @Query("keyword") keyword: String? = null,
            @Query("page") page: Int? = null, // 页数
            @Query("pageSize") pageSize: Int? = null, // 页记录数
            @Query("number") number: Int? = 0,
    ): AbsBaseModel<List<EinsteinContentListModel.ContentBean>>

    /**
     * 象财轮播图
     * categoryID  分类 ID
     */
    @GET("xc/playImage.do")
    suspend fun xcBanner(
            @Query("categoryID") categoryID: Int
    ): AbsBaseModel<List<EinsteinContentListModel.ContentBean>>

    /**
     * 获取文章详情
     */
    @GET("xc/content.do")
    suspend fun xcContent(
            @Query("detaisKeyID") detaisKeyID: Int
    ): AbsBaseModel<EinsteinContentListModel.ContentBean>

    /**
     * 评论文章
     */
    @FormUrlEncoded
    @POST("xc/comment.do")
    suspend fun xcComment(
            @Field("detaisKeyIDs") detaisKeyIDs: Int,
            @Field("keyword") keyword: String,
    ): AbsBaseModel<DetailsCommentContent>

    /**
     * 评论或回复
     */
    @FormUrlEncoded
    @POST("xc/commentreply.do")
    suspend fun xcCommentReply(
            @Field("comValue") comValue: String, //评论内容
            @Field("commentsKeyID") commentsKeyID: Int? = null,    //评论id 回复评论时候使用
            @Field("commentReplyKeyID") commentReplyKeyID: Int? = null,    //回复id    回复回复时候使用
            @Field("newComment") newComment: Boolean = true,    //true 评论 false回复
    ): AbsBaseModel<DetailsCommentContent>

    /**
     * 查看评论列表明细
     */
    @GET("xc/detailedComment.do")
    suspend fun xcDetailedComment(
            @Query("detaisKeyID") detaisKeyID: Int, //文章id
            @Query("sort") sort: String = "desc", //排序方式
            @Query("page") page: Int, //当前页
            @Query("pageSize") pageSize: Int = 20, //每页多少条
    ): AbsBaseModel<List<DetailsCommentContent>>

    /**
     * 评论列表
     */
    @GET("xc/commentlist.do")
    suspend fun xcCommentlist(
            @Query("keyword") keyword: String? = null,
            @Query("page") page: Int? = 1,
            @Query("pageSize") pageSize: Int = 20,
    ): AbsBaseModel<List<DetailsComment>>

    /**
     * 象财点赞
     * 'detaisKeyID':5 文章id
     */
    @FormUrlEncoded
    @POST("xc/like.do")
    suspend fun xcLike(
            @Field("detaisKeyID") detaisKeyID: Int,
            @Field("hasContent") hasContent: Boolean = true,
    ): AbsBaseModel<EinsteinContentListModel.ContentBean>

    /**
     * 评论点赞
     */
    @FormUrlEncoded
    @POST("xc/commentsLike.do")
    suspend fun xcCommentsLike(
            @Field("commentsKeyID") commentsKeyID: Int,
    ): AbsBaseModel<Int>

    /**
     * 消息通知
     */
    @GET("xc/messageNotice.do")
    suspend fun xcMessageNotice(
            @Query("searchType") searchType: Int,
            @Query("page") page: Int? = 1,
            @Query("pageSize") pageSize: Int = 20,
    ): AbsBaseModel<List<XcMessageNotice>>

    /**
     * 获取消息类型
     */
    @GET("xc/getMessage.do")
    suspend fun xcGetMessageType(
    ): AbsBaseModel<List<XcMessageType>>

    /**
     * 搜索历史
     */
    @GET("xc/historyrecords.do")
    suspend fun xcHistoryRecords(
            @Query("keyword") keyword: String? = null,
            @Query("page") page: Int? = 1,
            @Query("pageSize") pageSize: Int = 20,
    ): AbsBaseModel<List<HistoryRecord>>

    /**
     * 收藏/取消收藏
     */
    @FormUrlEncoded
    @POST("xc/collection.do")
    suspend fun xcCollection(
            @Field("detailsKeyID") detailsKeyID: Int
    ):
            AbsBaseModel<Int>

    /**
     * 获取象财收藏列表
     */
    @GET("xc/queryCollection.do")
    suspend fun xcQueryCollection(
            @Query("page") page: Int? = 1,
            @Query("pageSize") pageSize: Int = 20,
    ): AbsBaseModel<List<CollectionList>>

    /**
     * 获取状态列表
     */
    @GET("xc/statuslist.do")
    suspend fun xcStatuslist(
            @Query("searchType") searchType: Int? = 0,
            @Query("page") page: Int? = 1,
            @Query("pageSize") pageSize: Int = 20,
    ): AbsBaseModel<StatusList>

    /**
     * 个人主页
     */
    @GET("xc/dynamicHome.do")
    suspend fun xcDynamicHome(
            @Query("userID") userID: Int? = 0,
            @Query("page") page: Int? = 1,
            @Query("structure") structure: Int? = 1,
            @Query("pageSize") pageSize: Int = 20,
    ): AbsBaseModel<UserBean.Content>

    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("xc/attention.do")
    suspend fun xcAttention(
            @Field("userIDs") userIDs: Int
    ):
            AbsBaseModel<Int>

    /**
     * 一键关注
     */
    @FormUrlEncoded
    @POST("xc/oneClickAttention.do")
    suspend fun xcOneClickAttention(
            @Field("userIDs") userIDs: String
    ):
            AbsBaseModel<List<UserBean.Content>>

    /**
     * 随机关注
     */
    @GET("xc/randomAttention.do")
    suspend fun xcRandomAttention(
    ):
            AbsBaseModel<List<UserBean.Content>>


    /**
     * 关注列表
     */
    @GET("xc/queryAttention.do")
    suspend fun xcQueryAttention(
            @Query("userID") userID: Int? = 0,
            @Query("page") page: Int? = 1,
            @Query("pageSize") pageSize: Int = 20,
    ): AbsBaseModel<List<AttentionModel>>

    /**
     * 粉丝
     */
    @GET("xc/queryFans.do")
    suspend fun xcQueryFans(
            @Query("userID") userID: Int? = 0,
            @Query("page") page: Int? = 1,
            @Query("pageSize") pageSize: Int = 20,
    ): AbsBaseModel<List<AttentionModel>>

    /**
     * 访客列表
     */
    @GET("xc/queryAccess.do")
    suspend fun xcQueryAccess(
            @Query("page") page: Int? = 1,
            @Query("pageSize") pageSize: Int = 20,
    ): AbsBaseModel<List<AttentionModel>>

    /**
     * 消息通知批量删除功能
     */
    @GET("xc/deleteNotify.do")
    suspend fun xcDeleteNotify(
            @Query("notifyKeyIDs") notifyKeyIDs: String
    ): AbsBaseModel<String>

    /**
     * 修改文章状态
     */
    @FormUrlEncoded
    @POST("xc/operationstatus.do")
    suspend fun xcOperationstatus(
            @Field("detaisKeyID") detaisKeyID: Int,
            @Field("status") status: Int,
    ): AbsBaseModel<String>

    /**
     * 申诉
     */
    @FormUrlEncoded
    @POST("xc/appeal.do")
    suspend fun xcAppeal(
            @Field("detaisKeyID") detaisKeyID: Int,
            @Field("reportReason") reportReason: String //申诉原因
    ): AbsBaseModel<String>

    /**
     * 删除文章
     */
    @FormUrlEncoded
    @POST("xc/deletearticle.do")
    suspend fun xcDeletearticle(
            @Field("detaisKeyID") detaisKeyID: Int
    ): AbsBaseModel<String>

    //------------------------------------ 象财 --------------------------------------

    /**
     * 下载
     */
    @Streaming
    @GET
    suspend fun download(@Url url: String): Response<ResponseBody>

    /**
     * HEAD
     */
    @HEAD
    suspend fun getHeader(@Url url: String): Response<Void?>

    /**
     * Filters default to "" rather than null. Retrofit therefore sends them as empty parameters
     * (for example "codes=") instead of leaving them out. Passing null explicitly removes them
     * from the URL. isSecondFloor, page and pageSize are always sent; type (2 the rooms I liked, 1 my
     * history) only when given.
     */
    @GET("eduDingChuang/search.do")
    suspend fun getDingchuangList(
            @Query("isHaveSee") isHaveSee: String? = "",
            @Query("codes") codes: String? = "",
            @Query("typeID2s") typeID2s: String? = "",
            @Query("keyword") keyword: String? = "",
            @Query("order") order: String? = "",
            @Query("sort") sort: String? = "",
            @Query("isSecondFloor") isSecondFloor: Int = 0,
            @Query("page") page: Int = 1,
            @Query("pageSize") pageSize: Int = 20,
            @Query("type") type: Int? = null,
    ): AbsBaseModel<List<RoomModel>>

    /**
     * Loads one room by its key. The reply uses the same RoomModel type as each item of
     * getDingchuangList, so a detail reply can be handled by code written for list items.
     */
    @GET("eduDingChuang/getDingChuang.do")
    suspend fun getDingChuang(
            @Query("keyID") keyID: Int,
    ): AbsBaseModel<RoomModel>

    /**
     * tag is always sent, as 0 unless the caller passes another value. The area data comes back as
     * one BranchAreaContent rather than a list.
     */
    @GET("address/getAreaList.do")
    suspend fun getAreaList(
            @Query("tag") tag: Int = 0,
    ): AbsBaseModel<BranchAreaContent>

    /**
     * Both IDs are required Ints sent in the query string of a GET. The reply carries only a
     * String and no updated room, so the caller must track or reload follow state itself.
     */
    @GET("eduDingChuang/followSuyuanRoom.do")
    suspend fun followSuyuanRoom(
            @Query("dingChuangID") dingChuangID: Int,
            @Query("delFlag") delFlag: Int,
    ): AbsBaseModel<String>

    /**
     * keyID and merchantID are both required. page starts at 1 and pageSize at 20, so a call with
     * only the two IDs fetches the first 20 entries, and passing page = 2 asks for the next 20.
     */
    @GET("eduDingChuang/nostalgiaArticles.do")
    suspend fun nostalgiaArticles(
            @Query("keyID") keyID: Int,
            @Query("merchantID") merchantID: Int,
            @Query("page") page: Int = 1,
            @Query("pageSize") pageSize: Int = 20
    ): AbsBaseModel<SuyuanSecondFloorModel>

    /**
     * promotionShop, promotionGoods and promotionArticle call the same path and differ only in the
     * default promotionType (2 here, 1 and 3 below) and in the element type the reply is parsed
     * into. Overriding promotionType while keeping this method would parse another kind of list
     * into this bean. hideType and keyword are left out of the URL while null.
     */
    @Deprecated("")
    @GET("dcPromotion/selDcPromotion.do")
    suspend fun promotionShop(
            @Query("dingChuangId") dingChuangId: Int,
            @Query("page") page: Int? = 1,
            @Query("hideType") hideType: Int? = null,
            @Query("keyword") keyword: String? = null,
            @Query("pageSize") pageSize: Int = 20,
            @Query("promotionType") promotionType: Int = 2,
    ): AbsBaseModel<List<CommodityContentGroupModel.ContentBean.MerchantModelBean>>

    /**
     * Same request as promotionShop but with promotionType 1, parsed into
     * GroupListModel.ContentBean items. dingChuangId is the only argument without a default.
     */
    @Deprecated("")
    @GET("dcPromotion/selDcPromotion.do")
    suspend fun promotionGoods(
            @Query("dingChuangId") dingChuangId: Int,
            @Query("page") page: Int? = 1,
            @Query("hideType") hideType: Int? = null,
            @Query("keyword") keyword: String? = null,
            @Query("pageSize") pageSize: Int = 20,
            @Query("promotionType") promotionType: Int = 1,
    ): AbsBaseModel<List<GroupListModel.ContentBean>>

    /**
     * Same request with promotionType 3, parsed into EinsteinContentListModel.ContentBean. That is
     * the item type xcList and getTwoFloor also return, so these results fit the same article
     * handling.
     */
    @Deprecated("")
    @GET("dcPromotion/selDcPromotion.do")
    suspend fun promotionArticle(
            @Query("dingChuangId") dingChuangId: Int,
            @Query("page") page: Int? = 1,
            @Query("hideType") hideType: Int? = null,
            @Query("keyword") keyword: String? = null,
            @Query("pageSize") pageSize: Int = 20,
            @Query("promotionType") promotionType: Int = 3,
    ): AbsBaseModel<List<EinsteinContentListModel.ContentBean>>

    /**
     * 获取区域设备信息
     * @param concentrator 集中器号相当于区域设备码
     * @param areaId 区域设备码
     */
    @GET("sciento/getAreaDevices.do")
    suspend fun getAreaDevices(
            @Query("concentrator") concentrator: String,
            @Query("areaId") areaId: String
    ): AbsBaseModel<List<AreaDevice>>


    /**
     * Marked deprecated. Both ycProductKey and ycDeviceSn are required strings, sent as query
     * parameters of a GET.
     */
    @Deprecated("不接入")
    @GET("ycdata/device.do")
    suspend fun getYcDevice(
            @Query("ycProductKey") ycProductKey: String,
            @Query("ycDeviceSn") ycDeviceSn: String
    ): AbsBaseModel<YcDeviceData>

    /**
     * Marked deprecated. Only deviceId is required; type 0, page 1 and pageSize 20 are always sent
     * unless overridden, so a plain call asks for the first 20 records.
     */
    @Deprecated("不接入")
    @GET("airag/deviceData.do")
    suspend fun getAiragData(
            @Query("deviceId") deviceId: String,
            @Query("type") type: Int = 0,
            @Query("page") page: Int = 1,
            @Query("pageSize") pageSize: Int = 20
    ): AbsBaseModel<List<AiragDeviceContent>>


    /**
     * The ReplaceWith lets the IDE rewrite calls to apiService.uploadToken() when the deprecation
     * quick fix is applied. A null title is dropped from the query string rather than sent empty.
     */
    @Deprecated("use getQiNiuAuth", replaceWith = ReplaceWith("apiService.uploadToken()"))
    @GET("other/getQiNiuAuth2.do")
    suspend fun getQiNiuAuth(
            @Query("title") title: String?,
    ): AbsBaseModel<QiNiuAuthModel>

    /**
     * Takes no arguments, so no parameter here chooses which merchant's figures are returned. The
     * statistics come back as one MerchantStatisticsModel.
     */
    @GET("merchant/merchantStatistics.do")
    suspend fun merchantStatistics(): AbsBaseModel<MerchantStatisticsModel>

    /**
     * No parameters are sent. The result is a list of AuthResultContentModel rather than one
     * record, so callers pick the entry they need from it.
     */
    @GET("auth/authResult.do")
    suspend fun getAuthResult(): AbsBaseModel<List<AuthResultContentModel>>

    /**
     * 获取认证信息
     */
    @GET("auth/getAuthDetails.do")
    suspend fun getAuthInfos(
            @Query("authType") authType: Int
    ): AbsBaseModel<AuthInfosContentModel>

    /**
     * 获取收藏信息
     */
    @GET("user/myShouCang.do")
    suspend fun getCollect(
            @Query("type") type: Int,
            @Query("page") page: Int = 1,
            @Query("pageSize") pageSize: Int = 20,
    ): AbsBaseModel<List<GoodsContentModel>>

    /**
     * 获取我的足迹列表
     */
    @GET("user/myZuJi.do")
    suspend fun getMyZuJi(
            @Query("type") type: Int,
            @Query("page") page: Int = 1,
            @Query("pageSize") pageSize: Int = 20,
    ): AbsBaseModel<List<MyFootprintModel>>

    /**
     * 获取钱包明细
     * @param startTime 请求开始时间
     * @param endTime 请求结束时间
     */
    @GET("user/getBalanceLog.do")
    suspend fun getCashDetail(
            @Query("state") state: Int,
            @Query("typeID") typeID: Int,
            @Query("page") page: Int = 1,
            @Query("startTime") startTime: String? = null,
            @Query("endTime") endTime: String? = null,
            @Query("keyword") keyword: String? = null
    ): AbsBaseModel<CashDetailModel.ContentBean>


    /**
     * 修改商家自定义营业时间
     * @param onlineString 在线状态
     * @param onlineDiyString 自定义营业时间
     */

    @POST("merchant/editShopOnlineTime.do")
    suspend fun editShopOnlineTime(
            @Query("onlineString") onlineString: String?,
            @Query("onlineDiyString") onlineDiyString: String?
    ): AbsBaseModel<String>


    /**
     * 获取物流
     */
    @GET("expressDelivery/getExpressDeliveryList.do")
    suspend fun getLogistics(
    ): AbsBaseModel<List<LogisticesModel.ContentBean>>

    /**
     * 获取物流信息
     */
    @GET("expressDelivery/getWaybillInformationList.do")
    suspend fun getWaybillInformationList(
            @Query("company") company: String,
            @Query("number") number: String
    ): AbsBaseModel<WaybillInformationListModel.ContentBean>

    /**
     * 获取商品分类列表
     */
    @GET("merchant/getGoodsTypeList.do")
    suspend fun getGoodsTypeList(
            @Query("fetchType") fetchType: Int = 0
    ): AbsBaseModel<List<GoodsSystemModel.ContentBean>>

    /**
     * 售后列表
     */
    @GET("goodsHome/findAfterSaleList.do")
    suspend fun getShouhouListBuyer(
            @Query("shouHouType") shouHouType: String? = null,
            @Query("page") page: Int,
            @Query("tag") tag: Int,
            @Query("merchantID") merchantID: Int? = null,
            @Query("userID") userID: Int? = null
    ): AbsBaseModel<OrderListContentModel>

    /**
     * 获得订单详情
     * @param mergeOrderNo 订单号
     */
    @GET("goodsHome/findOrderDetailByMergeOrderNo.do")
    suspend fun findOrderDetailByMergeOrderNo(
            @Query("buyerOrSeller") buyerOrSeller: Int,
            @Query("mergeFreightCalculationOrderNo") mergeOrderNo: String?,
    ): AbsBaseModel<MergeShoppingValueModel>

    /**
     * 订单列表
     * @param keyword 父订单号或退款单号或者退货单号或者商家名称或者宝贝名称
     * @param page 第多少页
     */
    @FormUrlEncoded
    @POST("goodsHome/findMergeOrderList.do")
    suspend fun findOrderList(
            @Field("buyerOrSeller") buyerOrSeller: Int,
            @Field("state") state: Int = 0,
            @Field("saleType") saleType: Int? = null,
            @Field("keyword") keyword: String? = null,
            @Field("page") page: Int = 1,
            @Field("startTime") startTime: String? = null,
            @Field("endTime") endTime: String? = null,
            @Field("merchantID") merchantID: Int? = null,
            @Field("userID") userID: Int? = null,
    ): AbsBaseModel<MergeOrderListContentModel>

    /**
     * 编辑商家公告
     */
    @FormUrlEncoded
    @POST("merchant/editNotice.do")
    suspend fun editNotice(
            @Field("notice") notice: String?,
    ): AbsBaseModel<String>

    /**
     * 获取系统信息
     */
    @GET("other/getTypeBySystemInfo.do")
    suspend fun getTypeBySystemInfo(
        @Query("type") type: Int
    ): AbsBaseModel<SystemInfoModel.ContentBean>

    /**
     * 获取商家信息
     */
    @GET("merchant/getMerchant.do")
    suspend fun getMerchantInfos(
        @Query("merchantID") merchantID: Int
    ): AbsBaseModel<MerchantContentModel>

    /**
     * 获取二楼列表
     */
    @GET("xc/getTwoFloor.do")
    suspend fun getTwoFloor(
        @Query("commodityKeyID") commodityKeyID: Int,
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 20
    ): AbsBaseModel<List<EinsteinContentListModel.ContentBean>>

    /**
     * 获得商品详情
     */
    @GET("combinedSales/getNewGoodsDetailsV1.do")
    suspend fun getNewGoodsDetails(
            @Query("commodityDetailsKeyID") commodityDetailsKeyID: Int,
            // 定位以 "纬度_经度" 保存
            @Query("longitude") longitude: Double? = FengSettings.dynamicLocation?.split("_")?.get(1)?.toDouble()
                    ?: 0.0,
            @Query("latitude") latitude: Double? = FengSettings.dynamicLocation?.split("_")?.get(0)?.toDouble()
                    ?: 0.0,
            @Query("tag") tag: Int = 1
    ): AbsBaseModel<CommodityContentGroupModel.ContentBean>

    /**
     * content travels as a form field, so long text stays out of the URL and is URL-encoded by
     * Retrofit. The reply is parsed as an Int, not as image data.
     */
    @FormUrlEncoded
    @POST("qrCode/generateQRCode.do")
    suspend fun generateQRCode(
            @Field("content") content: String,
    ): AbsBaseModel<Int>

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("agency/agentWithdrawal.do")
    suspend fun agentWithdrawal(
            @Field("payPwd") payPwd: String? = null,
            @Field("payType") payType: String,
    ): AbsBaseModel<String>

    /**
     * 网点提现
     */
    @FormUrlEncoded
    @POST("branch/branchWithdrawal.do")
    suspend fun branchWithdrawal(
            @Field("amount") amount: Double,
            @Field("payType") payType: String,
            @Field("payPwd") payPwd: String? = null,
    ): AbsBaseModel<String>

    /**
     * baoDanJson is a JSON document passed as one form value, so the caller serializes it first
     * and Retrofit only URL-encodes the string. The reply uses AuthInfosContentModel, the same
     * type authNongYeBaoXianOrderNo returns.
     */
    @FormUrlEncoded
    @POST("auth/authNongYeBaoXian.do")
    suspend fun authNongYeBaoXian(
            @Field("baoDanJson") baoDanJson: String,
    ): AbsBaseModel<AuthInfosContentModel>

    /**
     * Takes no arguments. Its AuthInfosContentModel reply is the same type authNongYeBaoXian
     * returns, and each of the three authNongYeBaoXianPay methods below requires an orderNo
     * string.
     */
    @GET("auth/authNongYeBaoXianOrderNo.do")
    suspend fun authNongYeBaoXianOrderNo(): AbsBaseModel<AuthInfosContentModel>

    /**
     * The NJF variant of authNongYeBaoXianPay needs the pay password. WX and ZFB do not, and they
     * get their payment parameters back instead. The pay password travels in the form body, not in
     * the URL query.
     */
    @FormUrlEncoded
    @POST("auth/authNongYeBaoXianPay.do")
    suspend fun authNongYeBaoXianPayNJF(
            @Query("orderNo") orderNo: String,
            @Field("payPwd") payPwd: String,
            @Query("payType") payType: String = "NJF",
    ): AbsBaseModel<String>

    /**
     * Same path as the NJF variant, but sent as a GET with orderNo and payType both in the query
     * string and no body. The reply is parsed as WXpayContentModel.
     */
    @GET("auth/authNongYeBaoXianPay.do")
    suspend fun authNongYeBaoXianPayWX(
            @Query("orderNo") orderNo: String,
            @Query("payType") payType: String = "WX",
    ): AbsBaseModel<WXpayContentModel>

    /**
     * Same GET as the WX variant but with payType ZFB. The reply data is a single String, so the
     * two variants cannot share one result handler.
     */
    @GET("auth/authNongYeBaoXianPay.do")
    suspend fun authNongYeBaoXianPayZFB(
            @Query("orderNo") orderNo: String,
            @Query("payType") payType: String = "ZFB",
    ): AbsBaseModel<String>

    /**
     * No parameters. Returns AuthInfosContentModel like the other OrderNo calls, and each of the
     * three authShiDiKaoChaPay methods below needs an orderNo argument.
     */
    @GET("auth/authShiDiKaoChaOrderNo.do")
    suspend fun authShiDiKaoChaOrderNo(): AbsBaseModel<AuthInfosContentModel>

    /**
     * The NJF variant sends payPwd in the form body, so the password stays out of the request URL.
     */
    @FormUrlEncoded
    @POST("auth/authShiDiKaoChaPay.do")
    suspend fun authShiDiKaoChaPayNJF(
            @Query("orderNo") orderNo: String,
            @Field("payPwd") payPwd: String,
            @Query("payType") payType: String = "NJF",
    ): AbsBaseModel<String>

    /**
     * A GET to the same path the NJF variant POSTs to. No password is sent; orderNo and payType
     * travel in the query string, and the reply is parsed as WXpayContentModel.
     */
    @GET("auth/authShiDiKaoChaPay.do")
    suspend fun authShiDiKaoChaPayWX(
            @Query("orderNo") orderNo: String,
            @Query("payType") payType: String = "WX",
    ): AbsBaseModel<WXpayContentModel>

    /**
     * Identical to the WX variant apart from payType ZFB and the String result.
     */
    @GET("auth/authShiDiKaoChaPay.do")
    suspend fun authShiDiKaoChaPayZFB(
            @Query("orderNo") orderNo: String,
            @Query("payType") payType: String = "ZFB",
    ): AbsBaseModel<String>

    /**
     * All four fields are non-null Strings, so Kotlin makes callers pass something for each. An
     * empty string is still sent as an empty form field rather than left out.
     */
    @FormUrlEncoded
    @POST("auth/authShiDiKaoCha.do")
    suspend fun authShidikaocha(
            @Field("contacts") contacts: String,
            @Field("phone") phone: String,
            @Field("companyName") companyName: String,
            @Field("address") address: String,
    ): AbsBaseModel<AuthInfosContentModel>

    /**
     * No arguments. The AuthInfosContentModel it returns is the same type authZhengxin returns,
     * and the authZhengXinPay methods below each take an orderNo string.
     */
    @GET("auth/authZhengXinOrderNo.do")
    suspend fun authZhengXinOrderNo(): AbsBaseModel<AuthInfosContentModel>

    @FormUrlEncoded
    @POST("auth/authZhengXinPay.do")
    suspend fun authZhengXinPayNJF(
            @Query("orderNo") orderNo: String,
            @Field("payPwd") payPwd: String,
            @Query("payType") payType: String = "NJF",
    ): AbsBaseModel<String>

    /**
     * WX variant of authZhengXinPay, sent as a GET with no password. The reply is parsed as
     * WXpayContentModel.
     */
    @GET("auth/authZhengXinPay.do")
    suspend fun authZhengXinPayWX(
            @Query("orderNo") orderNo: String,
            @Query("payType") payType: String = "WX",
    ): AbsBaseModel<WXpayContentModel>

    /**
     * ZFB variant, the same GET as the WX one except that the reply data is a String.
     */
    @GET("auth/authZhengXinPay.do")
    suspend fun authZhengXinPayZFB(
            @Query("orderNo") orderNo: String,
            @Query("payType") payType: String = "ZFB",
    ): AbsBaseModel<String>

    /**
     * The three image arguments are required Strings sent as form fields. An image that is not
     * available must still be passed, and an empty string goes out as an empty field.
     */
    @FormUrlEncoded
    @POST("auth/authZhengXin.do")
    suspend fun authZhengxin(
            @Field("userZhengXinImg") userZhengXinImg: String,
            @Field("companyZhengXinImg") companyZhengXinImg: String,
            @Field("otherZhengJianImg") otherZhengJianImg: String,
    ): AbsBaseModel<AuthInfosContentModel>

    /**
     * provinceCode, cityCode, sort and order have no defaults, so every caller must name them, but
     * passing null leaves each one out of the query. tag, page and pageSize default to 0, 1 and
     * 20.
     */
    @GET("branch/branchAgency.do")
    suspend fun branchAgency(
            @Query("tag") tag: Int? = 0,
            @Query("provinceCode") provinceCode: String?,
            @Query("cityCode") cityCode: String?,
            @Query("sort") sort: String?,
            @Query("order") order: String?,
            @Query("page") page: Int? = 1,
            @Query("pageSize") pageSize: Int? = 20,
    ): AbsBaseModel<List<BranchStatistics>>

    /**
     * The Kotlin parameter userId is sent under the query name userID, so the server sees the
     * annotation's spelling, not the parameter name. Returns one BranchStatistics, the item type
     * of branchAgency.
     */
    @GET("branch/branchAgencyDetail.do")
    suspend fun branchAgencyDetail(
            @Query("userID") userId: Int,
    ): AbsBaseModel<BranchStatistics>

    /**
     * Parses into the same AgencyFlow type as agencyFlow, so one list adapter can show both.
     * Unlike most calls here, pageSize is declared before page, so positional calls pass pageSize
     * first, e.g. branchFlowList(20, 2) for page 2.
     */
    @GET("branch/branchFlowList.do")
    suspend fun branchFlowList(
            @Query("pageSize") pageSize: Int = 20,
            @Query("page") page: Int? = 1,
    ): AbsBaseModel<List<AgencyFlow>>

    /**
     * This GET reads the managers list. modifyManagers POSTs form data to the same path, so only
     * the HTTP method separates reading the list from changing it.
     */
    @GET("branch/branchManagers.do")
    suspend fun branchManagers(
            @Query("page") page: Int? = 1,
            @Query("pageSize") pageSize: Int? = 20,
    ): AbsBaseModel<List<BranchManager>>

    /**
     * days is passed as a String, not an Int. All three parameters are nullable without defaults,
     * and each null is omitted from the query.
     */
    @GET("branch/branchStatisticDetails.do")
    suspend fun branchStatisticDetails(
            @Query("days") days: String?,
            @Query("provinceCode") provinceCode: String?,
            @Query("cityCode") cityCode: String?,
    ): AbsBaseModel<List<BranchStatistics>>

    /**
     * Both codes default to null and are then omitted, so a call without arguments sends no filter
     * at all. The result reuses AuthInfoDetails, the same type getAgencyInfo returns.
     */
    @GET("branch/branchStatistics.do")
    suspend fun branchStatistics(
            @Query("cityCode") cityCode: String? = null,
            @Query("provinceCode") provinceCode: String? = null,
    ): AbsBaseModel<AuthInfoDetails>

    /**
     * Same path as modifyManageBranch; this GET reads a page of BranchManager entries. pageSize
     * comes first and page second, so managebranches(20, 3) asks for page 3.
     */
    @GET("branch/managebranches.do")
    suspend fun managebranches(
            @Query("pageSize") pageSize: Int = 20,
            @Query("page") page: Int? = 1,
    ): AbsBaseModel<List<BranchManager>>

    /**
     * POST counterpart of managebranches, with branchCode and option in the form body. The reply
     * is only a String, so the caller has to reload the list to see the change.
     */
    @FormUrlEncoded
    @POST("branch/managebranches.do")
    suspend fun modifyManageBranch(
            @Field("branchCode") branchCode: String,
            @Field("option") option: Int,
    ): AbsBaseModel<String>

    /**
     * POST counterpart of branchManagers. option comes before userPhone and both are required;
     * only a String status comes back.
     */
    @FormUrlEncoded
    @POST("branch/branchManagers.do")
    suspend fun modifyManagers(
            @Field("option") option: Int,
            @Field("userPhone") userPhone: String,
    ): AbsBaseModel<String>

    /**
     * Every field is a required non-null String sent in the form body, so blank values go out as
     * empty fields. The reply carries no record, only a String.
     */
    @FormUrlEncoded
    @POST("branch/branchIntent.do")
    suspend fun postBranchIntent(
            @Field("branchCode") branchCode: String,
            @Field("phone") phone: String,
            @Field("name") name: String,
            @Field("companyName") companyName: String,
            @Field("companyAddress") companyAddress: String,
            @Field("unifiedSocialCreditCode") unifiedSocialCreditCode: String,
            @Field("bank") bank: String,
            @Field("bankAccount") bankAccount: String,
    ): AbsBaseModel<String>

    /**
     * 营业执照识别
     */
    @FormUrlEncoded
    @POST("auth/businessLicense.do")
    suspend fun businessLicense(
            @Field("image") image: String? = null,
            @Field("url") url: String? = null,
            @Field("risk_warn") riskWarn: Boolean = true,
    ): BaiduBusinessLicense

    /**
     * 人脸比对
     */
    @FormUrlEncoded
    @POST("auth/faceMatch.do")
    suspend fun faceMatch(
            @Field("image") image: String? = null,
            @Field("image_type") imageType: String? = null,
            @Field("face_type") faceType: String? = null,
            @Field("register_image") registerImage: String? = null,
            @Field("register_image_type") registerImageType: String? = null,
            @Field("register_face_type") registerFaceType: String? = null,
            @Field("quality_control") qualityControl: String? = "NONE",
            @Field("liveness_control") liveness_control: String? = "NONE",
            @Field("spoofing_control") spoofingControl: String? = "NONE",
            @Field("register_quality_control") registerQualityControl: String? = "NONE",
            @Field("register_liveness_control") registerLivenessControl: String? = "NONE",
            @Field("regitser_spoofing_control") regitserSpoofingControl: String? = "NONE",
            @Field("face_sort_type") faceSortType: Int? = 0,
    ): BaiduFaceMatch

    /**
     * 身份证识别
     */
    @FormUrlEncoded
    @POST("auth/idCard.do")
    suspend fun idCard(
            @Field("image") image: String? = null,
            @Field("url") url: String? = null,
            @Field("id_card_side") idCardSide: String? = null,
            @Field("detect_risk") detectRisk: String? = null,
            @Field("detect_quality") detectQuality: String? = null,
            @Field("detect_photo") detectPhoto: String? = null,
            @Field("detect_card") detectCard: String? = null,
    ): BaiduOcrIdCard

    /**
     * Null String filters are left out of the form. The Int fields (typeID, merchantId,
     * activityTag, saleType, pageSize, isPCUse) are always sent, as 0 or 20 by default, and page
     * has no default. The argument countNum is sent under the field name isPCUse and merchantID
     * under merchantId, so read server-side names from the annotations.
     */
    @FormUrlEncoded
    @POST("goodsHome/findGoodsInfoListByType.do")
    suspend fun findGoodsInfoListByType(
            @Field("typeID") typeID: Int = 0,
            @Field("merchantId") merchantID: Int = 0,
            @Field("activityTag") activityTag: Int = 0,
            @Field("sort") sort: String? = null,
            @Field("saleType") saleType: Int = 0,
            @Field("keyword") keyword: String? = null,
            @Field("subTypeIds") subTypeIds: String? = null,
            @Field("subDIYTypeIds") subDIYTypeIds: String? = null,
            @Field("order") order: String? = null,
            @Field("minPrice") minPrice: String? = null,
            @Field("maxPrice") maxPrice: String? = null,
            @Field("shopType") shopType: String? = null,
            @Field("isHaveSee") isHaveSee: String? = null,
            @Field("codes") codes: String? = null,
            @Field("pageSize") pageSize: Int = 20,
            @Field("page") page: Int,
            @Field("isPCUse") countNum: Int = 0,
    ): AbsBaseModel<List<GroupListModel.ContentBean>>

    /**
     * Unlike most WX methods, payType and mergeOrderNo go in the form body rather than the query
     * string. The reply is parsed as WXpayContentModel.
     */
    @FormUrlEncoded
    @POST("orderPay/fullpayMoney.do")
    suspend fun fullPayMoneyWX(
            @Field("mergeOrderNo") mergeOrderNo: String,
            @Field("payType") payType: String = "WX",
    ): AbsBaseModel<WXpayContentModel>

    /**
     * Same form POST as fullPayMoneyWX but with payType ZFB. The reply data is a String instead of
     * WXpayContentModel.
     */
    @FormUrlEncoded
    @POST("orderPay/fullpayMoney.do")
    suspend fun fullPayMoneyZFB(
            @Field("mergeOrderNo") mergeOrderNo: String,
            @Field("payType") payType: String = "ZFB",
    ): AbsBaseModel<String>

    /**
     * Every filter defaults to null and is then left out, so a bare call sends only pageSize=20
     * and page=1. startTime and endTime are passed through as given, with no formatting here.
     */
    @GET("agency/getAgencyOrderList.do")
    suspend fun getAgencyOrderList(
            @Query("agencyState") agencyState: Int? = null,
            @Query("agencyValid") agencyValid: Int? = null,
            @Query("keyword") keyword: String? = null,
            @Query("searchType") searchType: Int? = null,
            @Query("startTime") startTime: String? = null,
            @Query("endTime") endTime: String? = null,
            @Query("structure") structure: Int? = null,
            @Query("pageSize") pageSize: Int = 20,
            @Query("page") page: Int? = 1,
    ): AbsBaseModel<List<AgencyOrderModel.ContentBean>>

    @POST("goodsHome/getMyCart.do")
    suspend fun getMyCart(
            @Query("shoppingTag") shoppingTag: Int = 0,
    ): AbsBaseModel<List<ShoppingCartBean.Content>>

    /**
     * Takes the same shoppingTag as getMyCart, with the same default of 0. The result is a String,
     * so any numeric use needs parsing by the caller.
     */
    @GET("goodsHome/getMyCartNum.do")
    suspend fun getMyCartNum(
            @Query("shoppingTag") shoppingTag: Int = 0,
    ): AbsBaseModel<String>

    /**
     * GCJ02 tells the server which coordinate system the longitude and latitude use. A null
     * coordinate is dropped from the query, so the server then gets no value for it.
     */
    @GET("huawei/hwLocationCityCode.do")
    suspend fun hwLocationCityCode(
            @Query("longitude") longitude: Double?,
            @Query("latitude") latitude: Double?,
            @Query("locationsystem") locationsystem: String = "GCJ02",
    ): AbsBaseModel<BaiduAdCode>

    /**
     * Deprecated. Null coordinates are omitted from the query, and the reply uses the same
     * HwWeather type as hwWeatherLiveBasic.
     */
    @Deprecated("使用 weatherkit")
    @GET("huawei/hwLocationGetWeather.do")
    suspend fun hwLocationGetWeather(
            @Query("longitude") longitude: Double?,
            @Query("latitude") latitude: Double?,
    ): AbsBaseModel<HwWeather>

    /**
     * Deprecated. Looks weather up by a required city code instead of coordinates and returns
     * HwWeather like hwLocationGetWeather.
     */
    @Deprecated("使用 weatherkit")
    @GET("huawei/hwWeatherLiveBasic.do")
    suspend fun hwWeatherLiveBasic(
            @Query("citycode") citycode: String,
    ): AbsBaseModel<HwWeather>

    /**
     * A POST whose six parameters all travel in the URL query with an empty body, so content,
     * userIds and the module fields are URL-encoded into the address. msgType is an Int; the other
     * five are required Strings.
     */
    @POST("user/inviteFriendSeeWindow.do")
    suspend fun inviteFriendSeeWindow(
            @Query("msgType") msgType: Int,
            @Query("content") content: String,
            @Query("userIds") userIds: String,
            @Query("moduleID") moduleID: String,
            @Query("moduleName") moduleName: String,
            @Query("moduleImg") moduleImg: String,
    ): AbsBaseModel<String>

    /**
     * Both IDs are required Ints, sent in the query string of a POST with an empty body. The reply
     * is a String.
     */
    @POST("eduCourse/inviteLive.do")
    suspend fun inviteLive(
            @Query("beInviteLiveUserId") beInviteLiveUserId: Int,
            @Query("seeWindowID") seeWindowID: Int,
    ): AbsBaseModel<String>

    /**
     * 查询是否已支付
     */
    @GET("orderPay/isPay.do")
    suspend fun isPay(
            @Query("mergeWeikuanOrderNo") mergeWeikuanOrderNo: String?,
            @Query("mergeUnionOrderNo") mergeUnionOrderNo: String?,
            @Query("mergeOrderNo") mergeOrderNo: String?,
            @Query("orderNo") orderNo: String?,
            @Query("keyID") keyID: String?,
            @Query("authID") authID: String?,
            @Query("otherType") otherType: String?,
    ): AbsBaseModel<String>

    /**
     * merchantIDs is a single String, so several IDs must be joined into it before the call. The
     * reply is a String, not a reordered list.
     */
    @GET("merchant/merchantSort.do")
    suspend fun merchantSort(
            @Query("merchantIDs") merchantIDs: String,
    ): AbsBaseModel<String>

    /**
     * Every field is nullable and null ones are left out of the form, so a caller can send, for
     * example, only key and value. Coordinates and type IDs go as Strings here, not numbers.
     */
    @FormUrlEncoded
    @POST("merchant/editShop.do")
    suspend fun modifyShopInfo(
            @Field("key") key: String?,
            @Field("value") value: String?,
            @Field("address") address: String?,
            @Field("longitude") longitude: String?,
            @Field("latitude") latitude: String?,
            @Field("typeID") typeID: String?,
            @Field("typeID2") typeID2: String?,
    ): AbsBaseModel<String>

    /**
     * merchantId and orderNo go in the query string, and payPwd is the only form field. This is a
     * form POST, unlike the WX and ZFB variants below, which are GETs.
     */
    @FormUrlEncoded
    @POST("auth/openShopMoneyPay.do")
    suspend fun openShopMoneyPayNJF(
            @Query("merchantId") merchantId: Int,
            @Query("orderNo") orderNo: String,
            @Field("payPwd") payPwd: String,
            @Query("payType") payType: String = "NJF",
    ): AbsBaseModel<String>

    /**
     * GET variant without password: merchantId, orderNo and payType all travel in the query, and
     * the reply is parsed as WXpayContentModel.
     */
    @GET("auth/openShopMoneyPay.do")
    suspend fun openShopMoneyPayWX(
            @Query("merchantId") merchantId: Int,
            @Query("orderNo") orderNo: String,
            @Query("payType") payType: String = "WX",
    ): AbsBaseModel<WXpayContentModel>

    /**
     * Same as openShopMoneyPayWX except for payType ZFB and a String result.
     */
    @GET("auth/openShopMoneyPay.do")
    suspend fun openShopMoneyPayZFB(
            @Query("merchantId") merchantId: Int,
            @Query("orderNo") orderNo: String,
            @Query("payType") payType: String = "ZFB",
    ): AbsBaseModel<String>

    /**
     * keyID is required, and both parameters ride in the query string of a POST with an empty
     * body. The WX reply parses as WXpayContentModel.
     */
    @POST("adv/pay.do")
    suspend fun payAdWX(
            @Query("keyID") keyID: Int,
            @Query("payType") payType: String = "WX",
    ): AbsBaseModel<WXpayContentModel>

    /**
     * ZFB counterpart of payAdWX, with the same request shape and a String result.
     */
    @POST("adv/pay.do")
    suspend fun payAdZFB(
            @Query("keyID") keyID: Int,
            @Query("payType") payType: String = "ZFB",
    ): AbsBaseModel<String>

    /**
     * Both parameters have defaults, so payAdvDepositWx() with no arguments already sends type=2
     * and payType=WX. It is a GET, unlike payAdWX.
     */
    @GET("adv/payAdvDeposit.do")
    suspend fun payAdvDepositWx(
            @Query("type") type: Int = 2,
            @Query("payType") payType: String = "WX",
    ): AbsBaseModel<WXpayContentModel>

    /**
     * ZFB counterpart. A bare call sends type=2 and payType=ZFB and gets a String back.
     */
    @GET("adv/payAdvDeposit.do")
    suspend fun payAdvDepositZfb(
            @Query("type") type: Int = 2,
            @Query("payType") payType: String = "ZFB",
    ): AbsBaseModel<String>

    /**
     * authType is the only required argument. It is sent with payType in the query string of a
     * POST with an empty body, and the reply parses as WXpayContentModel.
     */
    @POST("auth/authPay.do")
    suspend fun payAuthWX(
            @Query("authType") authType: Int,
            @Query("payType") payType: String = "WX",
    ): AbsBaseModel<WXpayContentModel>

    /**
     * ZFB counterpart of payAuthWX, with the same query layout and a String result.
     */
    @POST("auth/authPay.do")
    suspend fun payAuthZFB(
            @Query("authType") authType: Int,
            @Query("payType") payType: String = "ZFB",
    ): AbsBaseModel<String>

    /**
     * Every payment endpoint below comes in NJF, WX and ZFB variants that differ only in the
     * default payType. NJF is the only one that takes payPwd, and the password travels in the form
     * body. WX returns WXpayContentModel, the parameters for launching WeChat Pay. ZFB
     * returns a plain String handed to Alipay. Calling one of these with another payType makes the
     * declared return type wrong.
     */
    @FormUrlEncoded
    @POST("orderPay/payCartOrder.do")
    suspend fun payCartOrderNJF(
            @Field("payPwd") payPwd: String,
            @Query("unionOrderNo") unionOrderNo: String,
            @Query("payType") payType: String = "NJF",
    ): AbsBaseModel<String>

    /**
     * Both parameters are nullable here. Passing null for payType drops it from the URL, so the
     * request then names no payment type at all; a null unionOrderNo is dropped the same way.
     */
    @POST("orderPay/payCartOrder.do")
    suspend fun payCartOrderWx(
            @Query("unionOrderNo") unionOrderNo: String?,
            @Query("payType") payType: String? = "WX",
    ): AbsBaseModel<WXpayContentModel>

    /**
     * ZFB counterpart of payCartOrderWx. The same null rules apply to both query parameters.
     */
    @POST("orderPay/payCartOrder.do")
    suspend fun payCartOrderZfb(
            @Query("unionOrderNo") unionOrderNo: String?,
            @Query("payType") payType: String? = "ZFB",
    ): AbsBaseModel<String>

    /**
     * mergeOrderNo and payType are non-null and sent in the query string of a POST with an empty
     * body. The reply parses as WXpayContentModel.
     */
    @POST("orderPay/orderPay.do")
    suspend fun payOrderWx(
            @Query("mergeOrderNo") mergeOrderNo: String,
            @Query("payType") payType: String = "WX",
    ): AbsBaseModel<WXpayContentModel>

    /**
     * ZFB counterpart of payOrderWx: the same request apart from payType, with a String result.
     */
    @POST("orderPay/orderPay.do")
    suspend fun payOrderZfb(
            @Query("mergeOrderNo") mergeOrderNo: String,
            @Query("payType") payType: String = "ZFB",
    ): AbsBaseModel<String>

    /**
     * A GET, unlike payOrderWx. orderNo is required, and the reply parses as WXpayContentModel.
     */
    @GET("tuanGou/groupBuyPay.do")
    suspend fun payTuangroupWx(
            @Query("orderNo") orderNo: String,
            @Query("payType") payType: String = "WX",
    ): AbsBaseModel<WXpayContentModel>

    /**
     * ZFB counterpart of payTuangroupWx, with a String result.
     */
    @GET("tuanGou/groupBuyPay.do")
    suspend fun payTuangroupZfb(
            @Query("orderNo") orderNo: String,
            @Query("payType") payType: String = "ZFB",
    ): AbsBaseModel<String>

    /**
     * A POST with an empty body, keyed by mergeOrderNo like payOrderWx but sent to a different
     * path. The WX reply parses as WXpayContentModel.
     */
    @POST("yuShou/payWeiKuan.do")
    suspend fun payWeikuanWx(
            @Query("mergeOrderNo") mergeOrderNo: String,
            @Query("payType") payType: String = "WX",
    ): AbsBaseModel<WXpayContentModel>

    /**
     * ZFB counterpart of payWeikuanWx, with a String result.
     */
    @POST("yuShou/payWeiKuan.do")
    suspend fun payWeikuanZfb(
            @Query("mergeOrderNo") mergeOrderNo: String,
            @Query("payType") payType: String = "ZFB",
    ): AbsBaseModel<String>

    /**
     * 企业认证
     */
    @FormUrlEncoded
    @POST("auth/qiYeRenZheng.do")
    suspend fun qiYeRenZheng(
            @Field("authID") authID: Int?,
            @Field("merchantID") merchantID: Int?,
            @Field("yingYeZhiZhaoImg") yingYeZhiZhaoImg: String?,
            @Field("frontModel") frontModel: String?,
            @Field("companyName") companyName: String?,
            @Field("zhengJianNo") zhengJianNo: String?,
            @Field("otherZhengJianImg") otherZhengJianImg: String?,
            @Field("authType") authType: Int = 1,
    ): AbsBaseModel<AuthInfosContentModel>

    /**
     * The query name here is merchantID, while the qiYeRenZhengPay methods send merchantId. Each
     * method sends its key exactly as spelled in its annotation, so the two spellings must not be
     * unified without checking what the server expects.
     */
    @GET("auth/qiYeRenZhengOrderNo.do")
    suspend fun qiYeRenZhengOrderNo(
            @Query("merchantID") merchantID: Int,
    ): AbsBaseModel<AuthInfosContentModel>

    /**
     * Same NJF layout as authZhengXinPayNJF, with an extra merchantId in the query string. payPwd
     * remains the only form field.
     */
    @FormUrlEncoded
    @POST("auth/qiYeRenZhengPay.do")
    suspend fun qiYeRenZhengPayNJF(
            @Query("merchantId") merchantId: Int,
            @Query("orderNo") orderNo: String,
            @Field("payPwd") payPwd: String,
            @Query("payType") payType: String = "NJF",
    ): AbsBaseModel<String>

    /**
     * GET variant with merchantId, orderNo and payType in the query and no password. The reply is
     * parsed as WXpayContentModel.
     */
    @GET("auth/qiYeRenZhengPay.do")
    suspend fun qiYeRenZhengPayWX(
            @Query("merchantId") merchantId: Int,
            @Query("orderNo") orderNo: String,
            @Query("payType") payType: String = "WX",
    ): AbsBaseModel<WXpayContentModel>

    /**
     * Same as qiYeRenZhengPayWX but with payType ZFB and a String result.
     */
    @GET("auth/qiYeRenZhengPay.do")
    suspend fun qiYeRenZhengPayZFB(
            @Query("merchantId") merchantId: Int,
            @Query("orderNo") orderNo: String,
            @Query("payType") payType: String = "ZFB",
    ): AbsBaseModel<String>

    /**
     * All four values go in the query string of a POST with an empty body, and any null is left
     * out, so callers can skip code and token by passing null. The reply is a String.
     */
    @POST("user/sendSMS.do")
    suspend fun sendSMSAuth(
            @Query("type") type: String?,
            @Query("userPhone") userPhone: String?,
            @Query("code") code: String?,
            @Query("token") token: String?,
    ): AbsBaseModel<String>

    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("auth/shiMingRenZheng.do")
    suspend fun shiMingRenZheng(
            @Field("authID") authID: Int?,
            @Field("backModel") backModel: String?,
            @Field("frontModel") frontModel: String?,
            @Field("faceModel") faceModel: String?,
            @Field("zhengJianImg") zhengJianImg: String?,
            @Field("xingMing_CompanyName") xingMing_CompanyName: String?,
            @Field("zhengJianNo") zhengJianNo: String?,
            @Field("authType") authType: Int = 0,
    ): AbsBaseModel<AuthInfosContentModel>

    /**
     * Requires merchantId. Returns a MerchantContentModel rather than the AuthInfosContentModel
     * the other OrderNo calls return, so the result is read through the merchant bean.
     */
    @GET("auth/shopExpirationOrderNo.do")
    suspend fun shopExpirationOrderNo(
            @Query("merchantId") merchantId: Int,
    ): AbsBaseModel<MerchantContentModel>

    /**
     * code is the only required field. appid and type go in the form with their defaults unless
     * the caller passes others, and the reply parses as WxAccessToken inside the usual envelope.
     */
    @FormUrlEncoded
    @POST("other/wxAccessToken.do")
    suspend fun wxAccessToken(
            @Field("code") code: String,
            @Field("appid") appid: String = "YOUR_WX_APP_ID",
            @Field("type") type: String = "authorization_code",
    ): AbsBaseModel<WxAccessToken>

}
