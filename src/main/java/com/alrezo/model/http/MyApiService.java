/*
 * Declares the app's backend HTTP API as one Retrofit service interface. Each method maps one
 * relative path, such as user/login.do, to an RxJava Observable of a response model. Callers get
 * an implementation from a configured Retrofit instance and subscribe to the returned Observable.
 * The request goes out only on subscription, and the response body is converted into the declared
 * model type. Depending on its annotation, each argument becomes a URL query parameter, a
 * form-encoded body field or a multipart part. Several paths are declared more than once,
 * differing only in arguments or in the model the reply is parsed into, so callers must pick the
 * matching variant.
 */
package com.alrezo.model.http;

import com.alrezo.model.bean.ActivityPropertyModel;
import com.alrezo.model.bean.AdManager.AdManagerModel;
import com.alrezo.model.bean.AdManager.AdvDepositInfoModel;
import com.alrezo.model.bean.AddCustomModel;
import com.alrezo.model.bean.AgencyInfoModel;
import com.alrezo.model.bean.AgencyOrderModel;
import com.alrezo.model.bean.AgencyProductInfoModel;
import com.alrezo.model.bean.AgencySpreadInfoModel;
import com.alrezo.model.bean.ArticleModel;
import com.alrezo.model.bean.BaseModel2;
import com.alrezo.model.bean.ChoiceAddressModel;
import com.alrezo.model.bean.CommodityBean0;
import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.bean.CommodityDetails.CommodityDetailsModel;
import com.alrezo.model.bean.CoursesModel;
import com.alrezo.model.bean.DetailModel;
import com.alrezo.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.model.bean.DingchuangDetail.MerchantMonitoringModel;
import com.alrezo.model.bean.EvaluateReviewList.EducoursesReviewListModel;
import com.alrezo.model.bean.GetAdvContent.AdvModel;
import com.alrezo.model.bean.GetAdvPayContentByAdvList.PayModel;
import com.alrezo.model.bean.GetAnnouncementModel;
import com.alrezo.model.bean.GoodsCustomModel;
import com.alrezo.model.bean.GoodsListBean;
import com.alrezo.model.bean.GoodsSystemModel;
import com.alrezo.model.bean.GoodsTypeList.GoodsTypeListModel;
import com.alrezo.model.bean.GroupGoodsListModel;
import com.alrezo.model.bean.GroupInfoModel;
import com.alrezo.model.bean.GroupListBean;
import com.alrezo.model.bean.GroupListModel;
import com.alrezo.model.bean.GroupUserInfoModel;
import com.alrezo.model.bean.InvalidMyCartModel;
import com.alrezo.model.bean.InvitedUserListModel;
import com.alrezo.model.bean.LiveListBean;
import com.alrezo.model.bean.LogisticesModel;
import com.alrezo.model.bean.MyFootprint.MyFootprintSuperModel;
import com.alrezo.model.bean.MyNewsDetailModel;
import com.alrezo.model.bean.NewVersionUpdateModel;
import com.alrezo.model.bean.NewsDetailModel;
import com.alrezo.model.bean.QrCodeModel;
import com.alrezo.model.bean.SearchDataBean;
import com.alrezo.model.bean.SearchLogisticesModel;
import com.alrezo.model.bean.ShopDetailsBean;
import com.alrezo.model.bean.ShoppingCartBean;
import com.alrezo.model.bean.ShouHouManager.JuBao.JuBaoModel;
import com.alrezo.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.model.bean.ShouHouManager.SomeReasonModel;
import com.alrezo.model.bean.SpecificationModel;
import com.alrezo.model.bean.SupermarketModel;
import com.alrezo.model.bean.SystemInfoModel;
import com.alrezo.model.bean.TemplateInfoListModel;
import com.alrezo.model.bean.TheDynamic.TheDynamicModel;
import com.alrezo.model.bean.UserBean;
import com.alrezo.model.bean.WXpayModel;
import com.alrezo.model.bean.address.ShippingAddressModel;
import com.alrezo.model.bean.address.ShoppingDefaultAddressModel;
import com.alrezo.model.bean.adinfos.AdInfosModel;
import com.alrezo.model.bean.authInfos.AuthInfosModel;
import com.alrezo.model.bean.authresult.AuthResultModel;
import com.alrezo.model.bean.cashdetail.CashDetailModel;
import com.alrezo.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.model.bean.collect.courses.CollectCoursesModel;
import com.alrezo.model.bean.collect.dingchuang.CollectDingchuangModel;
import com.alrezo.model.bean.collect.goods.CollectGoodsModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.collect.news.CollectNewsModel;
import com.alrezo.model.bean.collect.shops.CollectShopModel;
import com.alrezo.model.bean.commoditydetail.CommodityDetailsBean;
import com.alrezo.model.bean.coursesmanager.CoursesOrderModel;
import com.alrezo.model.bean.dingchuanglist.DingchuangListModel;
import com.alrezo.model.bean.dtgroup.DtGroupModel;
import com.alrezo.model.bean.evalute.EvaluteModel;
import com.alrezo.model.bean.imcode.IMCodeModel;
import com.alrezo.model.bean.jifendetail_buyer.JifenDetailBuyerModel;
import com.alrezo.model.bean.jifendetail_seller.JifenDetailSellerModel;
import com.alrezo.model.bean.livinglist.LivingListModel;
import com.alrezo.model.bean.merchantInfos.MerchantModel;
import com.alrezo.model.bean.monitorlist.MonitorListModel;
import com.alrezo.model.bean.reportreason.ReportReasonModel;
import com.alrezo.model.bean.reviewList.ReviewListModel;
import com.alrezo.model.bean.service.ServiceModel;
import com.alrezo.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.model.bean.systemmessage.SystemMessageModel;
import com.alrezo.model.bean.tuangou.TuangouModel;
import com.alrezo.model.bean.tuangou_order.TuangouOrderModel;
import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.model.bean.wuliu.WuliuModel;
import com.alrezo.model.bean.xieshang.XieshangModel;
import com.alrezo.model.bean.zfbuserinfo.ZfbUserInfoModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every method here is abstract; Retrofit builds the implementation through a dynamic proxy, so
 * adding an endpoint only needs a new annotated method. Unless eager validation is turned on, a
 * wrong annotation combination fails only when that method is first invoked, not at compile time.
 * Paths have no leading slash, so they resolve relative to the base URL set on the Retrofit
 * builder, including any path segment that URL ends with. Primitive int and double arguments are
 * always sent, even as zero, while a null String or Integer query value is left out of the URL
 * entirely.
 */
public interface MyApiService {
    //退出登录，清除设备token
    @GET("user/userEsc.do")
    Observable<BaseModel> clearDevideToken(@Query("tag") int tag);
    //发布新闻
    @FormUrlEncoded
    @POST("news/addNews.do")
    Observable<BaseModel> createNews(@Field("merchantID") int merchantID,
                                     @Field("title") String title,
                                     @Field("typeID") int typeID,
                                     @Field("typeID2") int typeID2,
                                     @Field("newsImg") String newsImg,
                                     @Field("description") String description,
                                     @Field("content") String content,
                                     @Field("MerchantNotice") String MerchantNotice,
                                     @Field("keyID") int keyID);

    //app公告
    @GET("sysArticle/getAnnouncement.do")
    Observable<GetAnnouncementModel> getAnnouncement();
    //app阅读文章
    @GET("sysArticle/getArticleDetails.do")
    Observable<ArticleModel> getArticleDetails(@Query("keyID") String keyID, @Query("userID") String userID);
    //app点赞文章
    @GET("sysArticle/favourSysArticle.do")
    Observable<BaseModel> like_article(@Query("userID") int userID, @Query("keyID") int keyID);
    //同意/拒绝预售订单
    @POST("goods/acceptYeShou.do")
    Observable<BaseModel> accept_rejectOrder(@Query("userID") int userID, @Query("keyID") int keyID, @Query("orderNo") String orderNo, @Query("isAcceptYuShou") int isAcceptYuShou);
    //开通推广
    @POST("agency/writeInvitationCode.do")
    Observable<BaseModel> writeInvitationCode(@Query("invitedUserUUID") String invitedUserUUID);
    /**
     * Posts the order number and payment type to auth/authAgencyPay.do and parses the reply as
     * WXpayModel. The declaration right below posts the identical request but parses into
     * BaseModel. Both share one path and one parameter list, so the payType string the caller
     * passes has to agree with the variant it calls; otherwise the body is converted into a model
     * whose fields do not line up. Both values travel in the query string of a POST that carries
     * no form fields. A null orderNo or payType is therefore dropped from the URL rather than
     * rejected on the client.
     */
    @POST("auth/authAgencyPay.do")
    Observable<WXpayModel> authAgencyPayWx(@Query("orderNo") String orderNo, @Query("payType") String payType);
    /**
     * Same request as authAgencyPayWx, differing only in the response type: the reply is read as
     * the generic BaseModel instead of WXpayModel. The same pairing recurs for payAd,
     * payAdvDeposit, payAuth, payCourse, payNormal, payTuangroup, payWeikuan and fullPayMoney,
     * each time as a Wx and a Zfb method on one path. A single Retrofit method has exactly one
     * declared return type and one conversion target. The caller therefore selects the response
     * model by choosing which method to call, and a new payment endpoint needs the same two-method
     * shape.
     */
    @POST("auth/authAgencyPay.do")
    Observable<BaseModel> authAgencyPayZfb(@Query("orderNo")String orderNo, @Query("payType") String payType);
    //绑定三方账号到当前账号
    @GET("user/bindOpenID.do")
    Observable<UserBean> bindOpenID(@Query("userPhone") String userPhone, @Query("bindType") String bindType,
                                    @Query("openID") String openID, @Query("wxUID") String wxUID,
                                    @Query("qqUID") String qqUID, @Query("userWeiXin") String userWeiXin,
                                    @Query("userQQ") String userQQ, @Query("userAliPayName") String userAliPayName,
                                    @Query("SMSCode") String SMSCode,
                                    @Query("tag") int tag);

    /**
     * 绑定三方账号认证
     */
    @Deprecated
    @FormUrlEncoded
    @POST("user/bindingLogin.do")
    Observable<UserBean> bindingLogin(@Query("Androiddevice_token") String Androiddevice_token, @Query("userPhone") String userPhone, @Field("SMSCode") String SMSCode,
                                      @Query("uid") String uid, @Query("openid") String openid,
                                      @Query("type") String type, @Query("name") String name,
                                      @Query("userHead") String userHead, @Query("sex") String sex,
                                      @Query("tag") int tag);

    /**
     * 取消举报
     */
    @POST("juBao/cancelJuBao.do")
    Observable<BaseModel> cancel_jubao(@Query("userID") int userID, @Query("keyID") int keyID);

    //广告点赞
    @GET("adv/favour.do")
    Observable<BaseModel> adFavour(@Query("keyID") int keyID, @Query("userID") int userID);

    //用户的广告列表
    @POST("adv/getAdvByUser.do")
    Observable<AdManagerModel> adManager(@Query("userID") int userID, @Query("state") int state, @Query("isPay") int isPay,
                                         @Query("advState") int advState, @Query("page") int page);

    //加入购物车
    @Deprecated
    @GET("goodsHome/saveCartInfo.do")
    Observable<BaseModel> addCar(@Query("userID") int userID, @Query("goodsID") String goodsID, @Query("digit") int digit);

    //加入购物车
    @Deprecated
    @GET("goodsHome/addCart.do")
    Observable<BaseModel> addCart(@Query("goodsID") int goodsID, @Query("goodsMultiSpecificationKeyID") int goodsMultiSpecificationKeyID,
                                  @Query("digit") int digit, @Query("shoppingTag") int shoppingTag);

    //添加自定义类别
    @GET("goods/addMType.do")
    Observable<AddCustomModel> addCustomType(@Query("merchantID") int merchantID, @Query("typeID") String typeID,
                                             @Query("parent") String parent, @Query("name") String name,
                                             @Query("sort") String sort, @Query("isShow") String isShow);

    //商品点赞数加一
    @GET("combinedSales/addFavourNum.do")
    Observable<BaseModel> addFavourNum(@Query("commodityDetailsKeyID") int commodityDetailsKeyID);

    //新建推广群组
    @GET("agency/addGroup.do")
    Observable<GroupUserInfoModel> addGroup();

    //立即购买，生成订单
    @POST("goodsHome/addOrder.do")
    Observable<BaseModel> addOrder(@Query("goodsID") int goodsID, @Query("goodsMultiSpecificationKeyID") int goodsMultiSpecificationKeyID,
                                   @Query("digit") int digit, @Query("shoppingTag") int shoppingTag);

    //添加自营店任务
    @POST("selfShop/addSelfShopTask.do")
    Observable<BaseModel> addSelfShopTask(@Query("taskUserId") int taskUserId, @Query("beInformUserId") int beInformUserId,
                                          @Query("taskType") int taskType, @Query("content") String content);

    //保存售后信息
    @POST("goodsHome/saveAfterSaleInfo.do")
    Observable<BaseModel> addShouhouInfos(@Query("tag") int tag, @Query("orderNo") String orderNo,
                                          @Query("issueDescription") String issueDescription, @Query("uploadVoucherImg") String uploadVoucherImg);

    //代理人提现
    @FormUrlEncoded
    @POST("agency/agentWithdrawal.do")
    Observable<BaseModel> agentWithdrawal(@Field("payPwd") String payPwd, @Query("payType") String payType);

    //申请平台介入售后
    @POST("goodsHome/jieRuShouHou.do")
    Observable<BaseModel> applyJieruShouhou(@Query("keyID") int keyID, @Query("shouHouType") int shouHouType,
                                            @Query("jieRuImg") String jieRuImg, @Query("jieRuDesc") String jieRuDesc,
                                            @Query("state") int state);

    //申请退还广告保证金
    @GET("adv/applyRefundDeposit.do")
    Observable<BaseModel> applyRefundDeposit();

    //申请售后
    @POST("goodsHome/applyForAfterSales.do")
    Observable<BaseModel> applyShouhou(@Query("goodsID") String goodsID, @Query("keyID") String keyID,
                                       @Query("orderNo") String orderNo, @Query("merchantID") int merchantID,
                                       @Query("shouHouType") int shouHouType, @Query("refundMoney") String refundMoney,
                                       @Query("refundImg") String refundImg, @Query("refundStr") String refundStr,
                                       @Query("receivePhone") String receivePhone, @Query("remark") String remark);

    //取消订单
    @POST("goodsHome/cancelOrder.do")
    Observable<BaseModel> cancleOrder(@Query("userID") int userID, @Query("keyID") String keyID, @Query("orderNo") String orderNo);

    //取消售后
    @POST("goodsHome/cancelShouHou.do")
    Observable<BaseModel> cancleShouhou(@Query("keyID") int keyID);

    //修改售后状态
    @POST("goodsHome/changeShouHou.do")
    Observable<BaseModel> changeShouhouState1(@Query("state") int state, @Query("keyID") int keyID,
                                              @Query("merchantAddressID") String merchantAddressID, @Query("userAddressID") String userAddressID,
                                              @Query("merchantKuaiDiCom") String merchantKuaiDiCom, @Query("merchantKuaiDiNu") String merchantKuaiDiNu,
                                              @Query("userKuaiDiCom") String userKuaiDiCom, @Query("userKuaiDiNu") String userKuaiDiNu,
                                              @Query("merchantDesc") String merchantDesc, @Query("shouHouType") String shouHouType,
                                              @Query("userAfterLeaveMsg") String userAfterLeaveMsg, @Query("userAfterImg") String userAfterImg);

    //商户审核售后
    @POST("goods/checkShouHou.do")
    Observable<BaseModel> changeShouhouState2(@Query("merchantDesc") String merchantDesc, @Query("state") int state,
                                              @Query("orderNo") String orderNo, @Query("shouHouType") int shouHouType,
                                              @Query("uploadVoucherImg") String uploadVoucherImg,
                                              @Query("merchantRefuseReason") String merchantRefuseReason);

    //修改用户信息
    @POST("user/saveMoreUserData.do")
    Observable<UserBean> changeUserInfos(@Query("userGender") Integer userGender, @Query("userName") String userName,
                                         @Query("userID") int userID);

    //修改用户信息（带头像）
    @Multipart
    @POST("user/saveMoreUserData.do")
    Observable<UserBean> changeUserInfos(@Query("userGender") Integer userGender, @Part List<MultipartBody.Part> parts,
                                         @Query("userName") String userName, @Query("userID") int userID);

    //更换手机号
    @FormUrlEncoded
    @POST("user/changeUserPhone.do")
    Observable<BaseModel> changeUserPhone(@Query("newPhone") String newPhone, @Field("newSMSCode") String newSMSCode,
                                          @Field("oldSMSCode") String oldSMSCode);

    //检查是否为自营店
    @POST("selfShop/checkIsSelfShop.do")
    Observable<BaseModel> checkIsSelfshop(@Query("userID") int userID);

    //检查用户名是否已存在
    @GET("user/checkUserNameIsExist.do")
    Observable<BaseModel2> checkMemberName(@Query("UpdalsTassy") String userName);

    //检查手机号是否已存在
    @GET("user/userPhoneIsExist.do")
    Observable<BaseModel2> checkPhone(@Query("userPhone") String userPhone);

    //检查店铺名是否重复
    @GET("auth/isShopNameRepeat.do")
    Observable<BaseModel2> checkShopName(@Query("shopName") String shopName);

    //删除自定义类别
    @GET("goods/delMType.do")
    Observable<BaseModel> delCustomType(@Query("merchantID") int merchantID, @Query("typeID") String typeID);

    //删除订单
    @GET("goodsHome/delOrder.do")
    Observable<BaseModel> delOrder(@Query("keyID") int keyID);

    //删除广告
    @GET("adv/modifyAdvState.do")
    Observable<BaseModel> deleteAD(@Query("keyID") int keyID);

    //删除购物车商品
    @GET("goodsHome/delCart.do")
    Observable<BaseModel> deleteCommodity(@Query("userID") int userID, @Query("keyIDs") String keyIDs);

    //删除我的新闻
    @POST("news/delNews.do")
    Observable<BaseModel> deleteMyNews(@Query("userID") int userID, @Query("merchantID") int merchantID, @Query("keyID") int keyID);

    //删除收货地址
    @GET("address/delAddress.do")
    Observable<BaseModel> deleteShippingAddress(@Query("userID") int userID, @Query("addressID") int addressID);

    //商户发货
    @GET("goods/deliverGoods.do")
    Observable<BaseModel> deliverGoods(@Query("orderNo") String orderNo, @Query("wuLiuType") String wuLiuType,
                                       @Query("wuLiuNo") String wuLiuNo, @Query("isEdit") String isEdit,
                                       @Query("isNeedLogistics") String isNeedLogistics);

    //编辑竞价广告
    @POST("adv/editJingPaiAdv.do")
    Observable<BaseModel> editAndModAD(@Query("userID") int userID, @Query("keyID") int keyID, @Query("title") String title,
                                       @Query("linkUrl") String linkUrl, @Query("advImg") String advImg);

    //修改单个商品状态
    @GET("goods/editGoodsState.do")
    Observable<BaseModel> editGoodsState(@Query("userID") int userID, @Query("merchantID") int merchantID,
                                         @Query("goodsID") int goodsID, @Query("state") int state);

    //批量修改商品状态
    @GET("goods/outGoods.do")
    Observable<BaseModel> editGoodsState(@Query("userID") int userID, @Query("merchantID") int merchantID,
                                         @Query("goodsIDs") String goodsIDs, @Query("state") int state);

    //商户修改订单
    @POST("goods/editOrder.do")
    Observable<BaseModel> editOrder(@Query("orderNo") String orderNo, @Query("receive") String receive,
                                    @Query("receivePhone") String receivePhone, @Query("receiveAddress") String receiveAddress,
                                    @Query("totalMoney") float totalMoney);

    //编辑店铺营业时间
    @POST("merchant/editShopOnlineTime.do")
    Observable<BaseModel> editShopOnlineTime(@Query("onlineString") String onlineString, @Query("onlineDiyString") String onlineDiyString);

    //评价订单
    @GET("goodsHome/reviewOrder.do")
    Observable<BaseModel> evaluate(@Query("orderNo") String orderNo, @Query("miaoShuXiangFu") String miaoShuXiangFu,
                                   @Query("faHuoSuDu") String faHuoSuDu, @Query("fuWuTaiDu") String fuWuTaiDu,
                                   @Query("isGuest") String isGuest, @Query("reviewContent") String reviewContent,
                                   @Query("reviewImg") String reviewImg, @Query("reviewType") String reviewType);

    //删除足迹
    @GET("user/delFootMark.do")
    Observable<BaseModel> footDeleteAllType(@Query("keyIDs") int keyIDs);

    /**
     * app修改密码
     */
    @FormUrlEncoded
    @POST("user/forgetPwd.do")
    Observable<UserBean> forgotPwd(@Query("userPhone") String userPhone, @Field("newPwd") String newPwd, @Field("SMSCode") String SMSCode, @Query("device_token") String device_token);
    //全款支付返回金额
    @POST("orderPay/fullpayMoney.do")
    Observable<WXpayModel> fullPayMoneyWX(@Query("payType") String payType, @Query("keyIDs") String keyIDs);
    /**
     * Posts the same payType and keyIDs as fullPayMoneyWX to orderPay/fullpayMoney.do but converts
     * the reply into BaseModel. keyIDs is a single String, so when several records are paid
     * together the caller must already have joined their identifiers into one value. Retrofit
     * percent-encodes that value as it is and neither splits nor checks it. An empty keyIDs still
     * produces the parameter with an empty value, as in keyIDs=, whereas a null keyIDs removes the
     * parameter from the URL altogether. The server therefore receives the two cases differently.
     */
    @POST("orderPay/fullpayMoney.do")
    Observable<BaseModel> fullPayMoneyZFB(@Query("payType") String payType, @Query("keyIDs") String keyIDs);
    //生成二维码图片
    @POST("qrCode/generateQRCode.do")
    Observable<BaseModel> generateQRCode(@Query("content") String content);
    //获取活动属性
    @GET("commodityDetails/getActivityProperty.do")
    Observable<ActivityPropertyModel> getActivityProperty();
    /**
     * Fetches the delivery-company list from adv/getExpressDeliveryList2.do with no parameters and
     * parses it as LogisticesModel. searchLogistics further down calls the very same path with an
     * expressDeliveryCN query value and parses the reply into SearchLogisticesModel instead, so
     * one endpoint is described through two different models. Changing the fields of either model
     * affects only the call that declares it. A change to the path, however, has to be made in
     * both declarations, or the plain list and the search will reach different endpoints.
     */
    @GET("adv/getExpressDeliveryList2.do")
    Observable<LogisticesModel> getLogistics();
    //广告轮询
    @GET("adv/getAdv.do")
    Observable<AdInfosModel> getAdInfos(@Query("typeID") int typeID);

    //获取广告保证金信息
    @GET("adv/getAdvDepositInfo.do")
    Observable<AdvDepositInfoModel> getAdvDepositInfo();

    //获取代理人信息
    @GET("auth/getAgencyInfo.do")
    Observable<AgencyInfoModel> getAgencyInfo();

    //获取代理订单列表
    @GET("agency/getAgencyOrderList.do")
    Observable<AgencyOrderModel> getAgencyOrderList(@Query("agencyState") Integer agencyState, @Query("agencyValid") Integer agencyValid,
                                                    @Query("page") int page);

    //获取代理商品列表
    @GET("agency/getAgencyProductInfoList.do")
    Observable<AgencyProductInfoModel> getAgencyProductInfoList(@Query("isRecommendedProducts") int isRecommendedProducts,
                                                                @Query("keyword") String keyword, @Query("page") int page);

    //获取用户推广图
    @GET("agency/getAgencySpreadInfo.do")
    Observable<AgencySpreadInfoModel> getAgencySpreadInfo();

    //获取代理人提现记录
    @GET("agency/getAgencyWithdrawalsLog.do")
    Observable<BaseModel> getAgencyWithdrawalsLog();

    //搜索顶窗列表
    @GET("eduDingChuang/search.do")
    Observable<DingchuangListModel> getAllDingchuangList(@Query("userID") int userID, @Query("merchantID") int merchantID,
                                                         @Query("typeID2") int typeID2, @Query("keyword") String keyword,
                                                         @Query("order") String order, @Query("sort") String sort,
                                                         @Query("page") int page);

    //获取系统消息列表
    @GET("user/getSystemNews.do")
    Observable<SystemMessageModel> getAllSystemNews(@Query("tag") int tag, @Query("msgType") int msgType,
                                                    @Query("pageSize") int pageSize, @Query("page") int page);

    //获取省市区
    @GET("other/getArea.do")
    Observable<ChoiceAddressModel> getArea(@Query("areaCode") int areaCode, @Query("type") int type);

    /**
     * app认证介绍
     */
    @GET("auth/getAuthDetails.do")
    Observable<AuthInfosModel> getAuthInfos(@Query("userID") String userID, @Query("authType") int authType);

    /**
     * app认证结果
     */
    @GET("auth/authResult.do")
    Observable<AuthResultModel> getAuthResult(@Query("userID") String userID);

    //获取视频背景
    @GET("AppConfig/getBg.do")
    Observable<BaseModel> getBackground();

    //app我的积分详情，买家版本
    @GET("user/getJiFenLog.do")
    Observable<JifenDetailBuyerModel> getBuyerDetail(@Query("userID") int userID, @Query("state") int state, @Query("page") int page);

    //获取可参与的拼团列表
    @GET("tuanGou/getCanTuanList.do")
    Observable<GroupListBean> getCanTuanList(@Query("goodsID") int goodsID);

    //我的余额记录
    @GET("user/getBalanceLog.do")
    Observable<CashDetailModel> getCashDetail(@Query("userID") int userID, @Query("state") int state, @Query("page") int page);

    /**
     * app我的收藏（课程）
     */
    @GET("user/myShouCang.do")
    Observable<CollectCoursesModel> getCollectCourses(@Query("userID") int userID, @Query("type") int type, @Query("page") int page);

    /**
     * app我的收藏（窗）
     */
    @GET("user/myShouCang.do")
    Observable<CollectDingchuangModel> getCollectDingchuang(@Query("userID") int userID, @Query("type") int type, @Query("page") int page);

    /**
     * app我的收藏（商品）
     */
    @GET("user/myShouCang.do")
    Observable<CollectGoodsModel> getCollectGoods(@Query("userID") int userID, @Query("type") int type, @Query("page") int page);

    /**
     * One of five methods, getCollectCourses, getCollectDingchuang, getCollectGoods,
     * getCollectNews and getCollectShops, that all call user/myShouCang.do with the same userID,
     * type and page parameters. Only the declared model differs. The type value the caller passes
     * must therefore select the kind of record that CollectNewsModel is able to hold; the
     * interface itself does not fix that value. A mismatched type yields a reply converted into a
     * model whose fields do not match. page is an int and is always present in the URL.
     */
    @GET("user/myShouCang.do")
    Observable<CollectNewsModel> getCollectNews(@Query("userID") int userID, @Query("type") int type, @Query("page") int page);

    /**
     * Shares the user/myShouCang.do path and parameters with the other four collection getters and
     * differs only in parsing into CollectShopModel. The toggle side is a separate endpoint:
     * idCollectShops goes to user/guanZhuMShop.do with a delFlag. A screen that toggles a shop and
     * then reloads this list therefore makes two independent requests, and this interface imposes
     * no order between them. To see the change in the reloaded list, the caller has to subscribe
     * here only after the toggle's Observable has completed.
     */
    @GET("user/myShouCang.do")
    Observable<CollectShopModel> getCollectShops(@Query("userID") int userID, @Query("type") int type, @Query("page") int page);

    /**
     * app商品管理，上架商品列表
     */
    @GET("goods/getGoodsList.do")
    Observable<CommodityBean0> getCommodityManagerData(@Query("merchantID") int merchantID, @Query("state") int state, @Query("page") int page);

    //app医生大学课程详情
    @GET("eduCourse/getCourseDetails.do")
    Observable<CoursesModel> getCoursesDetail(@Query("userID") int userID, @Query("teacherID") int teacherID, @Query("courseID") int courseID);

    //app获取人大学课程列表
    @POST("eduCourse/getCourseList.do")
    Observable<LiveListBean> getCoursesList(@Query("userID") int userID, @Query("teacherID") int teacherID, @Query("states") int states, @Query("page") int page);

    //app获取人大学订单课程
    @GET("eduCourse/getCourseOrderList.do")
    Observable<CoursesOrderModel> getCoursesOrder(@Query("userID") int userID, @Query("page") int page);

    //获取自定义类别的菜单
    @GET("goods/getMType.do")
    Observable<GoodsCustomModel> getCustomType(@Query("merchantID") int merchantID, @Query("parent") String parent);

    //获取一级标签详情
    @GET("commodityDetails/getCommodityDetailsInfo.do")
    Observable<DetailModel> getDetailsInfoWithId(@Query("commodityDetailsKeyID") int commodityDetailsKeyID);

    //顶窗详情
    @GET("eduDingChuang/getDingChuang.do")
    Observable<DingchuangDetailModel> getDingCHuangInfo(@Query("userID") int userID, @Query("merchantID") int merchantID, @Query("keyID") int keyID);

    //app商户后台顶窗列表
    @POST("eduDingChuang/getDingChuangByMList.do")
    Observable<DingchuangListModel> getDingchuangList(@Query("userID") int userID, @Query("merchantID") int merchantID, @Query("states") int states, @Query("page") int page);

    /**
     * 获取同行拼团列表
     */
    @GET("goodsHome/merchantTuanGouDetail.do")
    Observable<DtGroupModel> getDtGroup(@Query("merchantID") int merchantID, @Query("page") int page);

    /**
     * app课程评论
     */
    @GET("eduCourse/getCourseReviewList.do")
    Observable<EducoursesReviewListModel> getEducourseReviewList(@Query("courseID") int courseID, @Query("reviewResult") int reviewResult, @Query("page") int page);

    /**
     * /app商品评论
     */
    @GET("goodsHome/getOrderReviewDetails.do")
    Observable<EvaluteModel> getEvalute(@Query("orderNo") String orderNo);
    // 获取文字直播商品详情（if有商品id则为人大商品,else是普通商品）
    @GET("goodsHome/getGoodsDetails.do")
    Observable<CommodityDetailsBean> getGoodsDetail(@Query("userID") int userID, @Query("goodsID") int goodsID, @Query("merchantID") int merchantID, @Query("longitude") double longitude, @Query("latitude") double latitude);

    //获取商品是否设置规格
    @GET("goods/getGoodsDetails.do")
    Observable<CommodityDetailsModel> getGoodsDetail2(@Query("userID") int userID, @Query("merchantID") int merchantID, @Query("goodsID") int goodsID);

    //商品橱窗列表
    @POST("goods/getSeeWindowGoodsList.do")
    Observable<CommodityBean0> getGoodsList(@Query("merchantID") int merchantID, @Query("state") int state, @Query("page") int page);
    //获取多规格属性的商品

    @GET("goodsMultiSpecification/getGoodsMultiSpecificationInfo.do")
    Observable<SpecificationModel> getGoodsMultiSpecificationInfo(@Query("goodsMultiSpecificationKeyID") int goodsMultiSpecificationKeyID);
    //获取系统的商品类别

    @GET("merchant/getGoodsTypeByParent.do")
    Observable<GoodsSystemModel> getGoodsSystemType(@Query("isNotTypeIDs") String isNotTypeIDs, @Query("parent") String parent);
    //获取商品系统的标签列表

    @GET("merchant/getGoodsTypeList.do")
    Observable<GoodsTypeListModel> getGoodsTypeList();
    //获取拼团详细信息

    @GET("tuanGou/getGroupBuyInfo.do")
    Observable<GroupInfoModel> getGroupBuyInfo(@Query("keyID") int keyID);
    //获取用户\所有代理人的推广记录

    @GET("agency/getGroupUserInfoList.do")
    Observable<GroupUserInfoModel> getGroupUserInfoList();

    //获取用户\所有代理人的推广记录

    @GET("agency/getGroupUserInfoListByGroupUUID.do")
    Observable<GroupUserInfoModel> getGroupUserInfoListByGroupUUID(@Query("groupUUID") String groupUUID);
    //获取IM码

    @GET("user/getIMCode.do")
    Observable<IMCodeModel> getIMCode();
    //失效的购物车列表

    @GET("goodsHome/getInvaildMyCart.do")
    Observable<InvalidMyCartModel> getInvalidMyCart(@Query("pageSize") int pageSize, @Query("page") int page);

    //app获取推广邀请用户列表

    @GET("agency/getInvitedUser.do")
    Observable<InvitedUserListModel> getInvitedUser(@Query("page") int page);

    //app用户出竞价广告窗口
    @GET("adv/canYuJingPai.do")
    Observable<AdvModel> getJingPai(@Query("userID") int userID, @Query("keyID") int keyID, @Query("type") int type,
                                    @Query("pricePlus") String pricePlus);

    //app加入或退出竞价流水记录
    @GET("adv/getJingPaiLog.do")
    Observable<AdManagerModel> getJingPaiLog(@Query("userID") int userID, @Query("keyID") int keyID, @Query("page")int page);
    /**
     * 根据用户ID获取该用户举报列表
     */
    @GET("juBao/getJuBaoList.do")
    Observable<JuBaoModel> getJuBaoData(@Query("userID") int userID, @Query("page") int page);

    /**
     * 获取最新公告
     */
    @GET("user/getSystemNewsList.do")
    Observable<SystemMessageModel> getLatestSystemNews(@Query("tag") int tag);

    /**
     * 直播中的顶窗
     */
    @GET("eduDingChuang/getIsLiveList.do")
    Observable<LivingListModel> getLivingDingchuangList();

    /**
     * 商户基本信息
     */
    @GET("merchant/getMerchant.do")
    Observable<MerchantModel> getMerchantInfos(@Query("userID") int userID, @Query("merchantID") int merchantID);
    /**
     * 获取商户监控列表
     */
    @GET("user/getMerchantMonitoringList.do")
    Observable<MonitorListModel> getMerchantMonitorList(@Query("merchantID") int merchantID, @Query("page") int page, @Query("pageSize") int pageSize);

    //获取商户监控信息
    @GET("user/getMerchantMonitoring.do")
    Observable<MerchantMonitoringModel> getMerchantMonitoring();

    //商户端订单详情
    @GET("goods/getMerchantOrderDetails.do")
    Observable<OrderDetailModel> getMerchantOrderDetails(@Query("keyID") int keyID);

    //app买家获取商户售后数据列表
    @GET("goods/orderShouHouList.do")
    Observable<OrderListModel> getMerchantShouhouData(@Query("userID") int userID, @Query("page") int page,
                                                      @Query("merchantID") int merchantID, @Query("shouHouType") int shouHouType);

    /**
     * 获取我的监控顶窗列表 监控商家列表
     */
    @GET("user/getMonitoringList.do")
    Observable<MonitorListModel> getMonitoringDingchuangList(@Query("page") int page, @Query("keyword") String keyword);

    //获取购物车商品数量
    @GET("goodsHome/getMyCartNum.do")
    Observable<BaseModel> getMyCartNum(@Query("userID") int userID, @Query("shoppingTag") int shoppingTag);
    //我的产品足迹——商品
    @GET("user/myZuJi.do")
    Observable<MyFootprintSuperModel> getMyFootprintData(@Query("userID") int userID, @Query("type") int type, @Query("page") int page);
    //app获取用户的带审核的新闻列表
    @GET("news/getNewsList.do")
    Observable<MyNewsDetailModel> getMyNewsDetail(@Query("userID") int userID, @Query("merchantID") int merchantID, @Query("state") int state, @Query("page") int page);
    //买家获取各个商户的菜单详情

    @GET("goodsHome/getMyTopeList.do")
    Observable<GoodsTypeListModel> getMyTopeList(@Query("merchantID") int merchantID);
    //查看同款商品

    @GET("combinedSales/getNewGoodsDetails.do")
    Observable<CommodityContentGroupModel> getNewGoodsDetails(@Query("commodityDetailsKeyID") int commodityDetailsKeyID, @Query("longitude") double longitude, @Query("latitude") double latitude);
    //查看同款商品

    @GET("combinedSales/getNewGoodsDetailsByGoodsID.do")
    Observable<CommodityContentGroupModel> getNewGoodsDetailsByGoodsID(@Query("goodsID") int goodsID, @Query("longitude") double longitude, @Query("latitude") double latitude);
    //app v2获取商品列表

    @GET("goods/getNewGoodsList.do")
    Observable<GroupGoodsListModel> getNewGoodsList(@Query("merchantID") int merchantID, @Query("state") int state, @Query("page") int page);

    //商家排版
    @GET("goodsHome/getNewTypeByGoodsList.do")
    Observable<GroupListModel> getNewTypeByGoodsList(@Query("typeID") int typeID, @Query("merchantId") int merchantId, @Query("activityTag") int activityTag,
                                                     @Query("sort") String sort, @Query("saleType") int saleType, @Query("keyword") String keyword, @Query("subTypeIds") String subTypeIds
            , @Query("subDIYTypeIds") String subDIYTypeIds, @Query("order") String order, @Query("pageSize") int pageSize, @Query("page") int page);

    /**
     * app获取新闻详情
     */
    @GET("news/getNewsDetails.do")
    Observable<NewsDetailModel> getNewsDetail(@Query("userID") int userID, @Query("merchantID") int merchantID, @Query("keyID") int keyID);

    //app获取拼团订单详情
    @GET("goodsHome/getShoppingOrderDetails.do")
    Observable<OrderDetailModel> getOrderDetail_buyer(@Query("keyID") int keyID);

    //获取我的订单
    @GET("goodsHome/getOrderList.do")
    Observable<OrderListModel> getOrderList(@Query("userID") int userID, @Query("states") String states, @Query("page") int page);

    //app获取未款订单列表
    @GET("adv/getListByPay.do")
    Observable<PayModel> getPayInfo(@Query("keyID") int keyID);
    /**
     * 第一次授权，获取用户的appAuthCode
     */
    @FormUrlEncoded
    @POST("ZFBCommon/getZFBUserInfo.do")
    Observable<ZfbUserInfoModel> getZFBUserInfo(@Query("authCode") String authCode, @Field("SMSCode") String SMSCode);
    /**
     * Looks up a stored QR code by qrCodeKeyId and parses it into QrCodeModel. generateQRCode, by
     * contrast, posts arbitrary content to qrCode/generateQRCode.do and gets back only a
     * BaseModel, so the two endpoints are related only through whatever key the caller carries
     * between them. The key is a String and is sent exactly as the caller formats it, with
     * Retrofit percent-encoding any reserved characters. A null key drops the parameter and sends
     * the bare path; nothing on the client rejects that.
     */
    @GET("qrCode/getQRCode.do")
    Observable<QrCodeModel> getQRCode(@Query("qrCodeKeyId") String qrCodeKeyId);
    // 获取售后退货原因
    @GET("goodsHome/getRefuseReasonList.do")
    Observable<SomeReasonModel> getRefuseReasonList();
    /**
     * 获取文字直播举报原因
     */
    @GET("juBao/getInformCategory.do")
    Observable<ReportReasonModel> getReportReason();
    /**
     * app查看拼团是否全部评价
     */
    @GET("goodsHome/getReviewList.do")
    Observable<ReviewListModel> getReviewList(@Query("userID") int userID, @Query("goodsID") int goodsID, @Query("page") int page);
    //app橱窗点进去获取直播配置内容
    @POST("goodsHome/getSeeWindowsInfo.do")
    Observable<DingchuangDetailModel> getSeeWindowsInfo(@Query("merchantID") int merchantID);
    //app商家端积分详情
    @GET("merchant/getJiFenLog.do")
    Observable<JifenDetailSellerModel> getSellerDetail(@Query("userID") int userID, @Query("merchantID") int merchantID, @Query("state") int state, @Query("page") int page);
    //app商户端订单列表
    @GET("goods/getMerchantOrderList.do")
    Observable<OrderListModel> getSellerOrderData(@Query("saleType") int saleType, @Query("states") String states, @Query("keyword") String keyword, @Query("page") int page);
    //app 获取客服IM
    @GET("other/getServicesIM.do")
    Observable<ServiceModel> getServiceInfo(@Query("userID") String userID);
    ////获取用户的收货地址
    @GET("address/getAddresss.do")
    Observable<ShippingAddressModel> getShippingAddress(@Query("userID") int userID, @Query("tag") String tag);
    //获取商城窗商品列表 非流行前端 商户端分销商品数据 购物车商品数据
    @GET("goodsHome/getShopGoodsList.do")
    Observable<ShopDetailsBean> getShopGoodsList(@Query("userID") int userID, @Query("MTypeID") int MTypeID,
                                                 @Query("MTypeID2")String MTypeID2,
                                                 @Query("merchantID") String merchantID, @Query("goodsName") String goodsName,
                                                 @Query("saleType") String keyword, @Query("order") String order,
                                                 @Query("sort") String sort, @Query("page") int page);
    //app获取购物车列表

    @POST("goodsHome/getMyCart.do")
    Observable<ShoppingCartBean> getShoppingCart(@Query("shoppingTag") int shoppingTag);

    //app 获取默认地址
    @GET("address/getDefaultAddr.do")
    Observable<ShoppingDefaultAddressModel> getShoppingDefaultAddress(@Query("userID") int userID);
    /**
     * app非拼团订单详情
     */
    @GET("goodsHome/getShoppingOrderDetailsByOrderNo.do")
    Observable<OrderDetailModel> getShoppingOrderDetailsByOrderNo(@Query("orderNo") String orderNo);

    /**
     * app买家获取售后数据列表
     */
    @GET("goodsHome/getOrderList.do")
    Observable<OrderListModel> getShouhouByUserData(@Query("state") String state,
                                                    @Query("userID") int userID, @Query("isShouHou") int isShouHou,
                                                    @Query("shouHouType") int shouHouType, @Query("page") int page);


    /**
     * app买家获取退货/退款详情
     */
    @GET("goodsHome/getAfterSaleDetalis.do")
    Observable<ShouhouDetailBuyerModel> getShouhouDetail_buyer(@Query("orderNo") String orderNo);

    /**
     * app买家获取退货/退款列表
     */
    @GET("goodsHome/getAfterSaleList.do")
    Observable<OrderListModel> getShouhouList_buyer(@Query("shouHouType") String shouHouType, @Query("page") int page);


    /**
     * app获取各个店家的基础信息
     */
    @GET("merchant/getMerchant.do")
    Observable<UserBean> getStoreInfo(@Query("userID") int userID, @Query("merchantID") int merchantID);
    /**
     * Pages through goodsMultiSpecification/getSupermarketDockingList.do using the same filter
     * shape as searchHome and getNewTypeByGoodsList. That shape is sort and order strings, a
     * saleType int, a keyword, a subTypeIds string, and pageSize with page. subTypeIds is one
     * String, so several type identifiers must be joined by the caller first. The int arguments
     * tag, saleType, pageSize and page are always sent, even when zero, so none of them can be
     * left out by omission. A null keyword, sort, order or subTypeIds simply vanishes from the
     * URL.
     */
    @GET("goodsMultiSpecification/getSupermarketDockingList.do")
    Observable<SupermarketModel> getSupermarketDockingList(@Query("tag") int tag,
                                                           @Query("sort") String sort,
                                                           @Query("order") String order,
                                                           @Query("saleType") int saleType,
                                                           @Query("keyword") String keyword,
                                                           @Query("subTypeIds") String subTypeIds,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("page") int page);
    /*获取系统启动信息*/
    @Deprecated
    @GET("other/getSystemStart.do")
    Observable<SystemInfoModel> getSystemStart();
    //超市商品模板管理
    @GET("goodsMultiSpecification/getTemplateInfoList.do")
    Observable<TemplateInfoListModel> getTemplateInfoList(@Query("saleType") int saleType, @Query("pageSize") int pageSize, @Query("page") int page);

    /**
     * 获取全部用户的动态
     */
    @GET("quanZi/getAllQuanZiSpeakList.do")
    Observable<TheDynamicModel> getTheDynamic(@Query("userID") String userID, @Query("page") int page);
    // 获取所有拼团
    @GET("tuanGou/getGroupBuyList.do")
    Observable<TuangouModel> getTuagou(@Query("page") int page);
    /**
     * Requests other/getTypeBySystemInfo.do with a type int and reads the reply as
     * SystemInfoModel. That is the same model the deprecated getSystemStart returns from
     * other/getSystemStart.do. Because both calls share the response type, code that consumes a
     * SystemInfoModel can take it from either source. Moving off the deprecated method changes
     * only the request, which now carries an explicit type argument. That argument is a primitive
     * and is always present in the URL, so the caller cannot skip it and must pass a real value.
     */
    @GET("other/getTypeBySystemInfo.do")
    Observable<SystemInfoModel> getTypeBySystemInfo(@Query("type") int type);
    //获取人大商品首页的商品数据

    @GET("goodsHome/getTypeGoodsList.do")
    Observable<GoodsListBean> getTypeGoodsList(@Query("userID") int userID, @Query("goodsName") String goodsName,
                                               @Query("typeID") String typeID, @Query("typeID2s") String typeID2s,
                                               @Query("order") String order, @Query("filter") String filter,
                                               @Query("sort") String sort, @Query("page") int page);

    //获取拼团订单详情
    @GET("tuanGou/getGroupBuyDetalis.do")
    Observable<OrderDetailModel> getUnGroupOrderDetail(@Query("groupBuyDetailsKeyID") int groupBuyDetailsKeyID);
    //app获取陌生人信息
    @GET("user/getUserByM.do")
    Observable<UserBean> getUser(@Query("merchantID") int merchantID);
    /**
     * 根据userIDs获取聊天的信息,userIDs中自动去重，userIDs格式为（userid1,userid2,userid3,....）
     * 单独查个人信息 传这个人的UserId即可，（userid1）userid1为这个人的UserId
     * IM查询
     */
    @GET("user/getUsersData.do")
    Observable<ChatUserDataModel> getUserData(@Query("userIDs") String userIDs);
    /**
     * app根据token查出userid，返回全部用户信息
     */
    @POST("user/getUserInfoByToken.do")
    Observable<UserBean> getUserInfoByToken();
    //根据userID获取商户信息
    @GET("merchant/getMerchantByUserID.do")
    Observable<UserBean> getUserWithUserID(@Query("userID") int userID);

    //获取图形验证码
    @GET("user/validateCode.do")
    Observable<ResponseBody> getValidateCode();

    //查询物流
    @GET("goodsHome/kuaiDi.do")
    Observable<WuliuModel> getWuliu(@Query("com") String com, @Query("nu") String nu);
    //app卖家端售后详情
    @GET("goods/getAfterSaleDetailsList.do")
    Observable<XieshangModel> getXieShangDetial(@Query("orderNo") String orderNo, @Query("page") int page);
    //获取支付宝二次授权url，获取userID和昵称，存入数据库
    @POST("ZFBCommon/getAuthInfo.do")
    Observable<BaseModel> getAuthInfo();
    //收藏商品
    @GET("combinedSales/goodsCollect.do")
    Observable<BaseModel> goodsCollect(@Query("commodityDetailsKeyID") int commodityDetailsKeyID, @Query("delFlag") int delFlag);

    //点赞商品
    @GET("goodsHome/favour.do")
    Observable<BaseModel> goodsFavour(@Query("userID") int userID, @Query("goodsID") int goodsID);

    /**
     * app取消/设置收藏新闻
     */
    @GET("news/shouCangNews.do")
    Observable<BaseModel> idCollecNews(@Query("userID") int userID, @Query("newsID") int newsID, @Query("merchantID") int merchantID, @Query("delFlag") int delFlag);

    /**
     * app取消/设置收藏（课程）
     */
    @GET("eduCourse/shouCangCourse.do")
    Observable<BaseModel> idCollectCourses(@Query("userID") int userID, @Query("courseID") int courseID, @Query("teacherID") int teacherID, @Query("delFlag") int delFlag);

    /**
     * app取消/设置收藏窗
     */
    @GET("eduDingChuang/shouCangDingChuang.do")
    Observable<BaseModel> idCollectDingchuang(@Query("userID") int userID, @Query("dingChuangID") int dingChuangID, @Query("merchantID") int merchantID, @Query("delFlag") int delFlag);

    //取消/设置收藏商品
    @Deprecated
    @GET("goodsHome/shouCangGoods.do")
    Observable<BaseModel> idCollectGoods(@Query("userID") int userID, @Query("goodsID") int goodsID, @Query("delFlag") int delFlag);
    //取消/设置收藏商家

    @GET("user/guanZhuMShop.do")
    Observable<BaseModel> idCollectShops(@Query("userID") int userID, @Query("merchantID") int merchantID, @Query("delFlag") int delFlag);

    /**
     * app邀请好友，顶窗详情网页
     */
    @POST("user/inviteFriendSeeWindow.do")
    Observable<BaseModel> inviteFriendSeeWindow(@Query("msgType") int msgType, @Query("content") String content, @Query("userIds") String userIds,
                                                @Query("moduleID") String moduleID, @Query("moduleName") String moduleName, @Query("moduleImg") String moduleImg);

    @POST("eduCourse/inviteLive.do")
    Observable<BaseModel> inviteLive(@Query("beInviteLiveUserId") int beInviteLiveUserId, @Query("seeWindowID") int seeWindowID, @Query("windowName") String windowName);
    /**
     * 商品发布
     */
    @Deprecated
    @POST("goods/issueGoods.do")
    Observable<BaseModel> issueGoods(@Query("goodsModelList") String goodsModelList);

    /**
     * app点赞新闻
     */
    @GET("news/favour.do")
    Observable<BaseModel> like_news(@Query("userID") int userID, @Query("keyID") int keyID);

    /**
     * 动态点赞
     */
    @GET("quanZi/favour.do")
    Observable<BaseModel> like_thedynamic(@Query("userID") int userID, @Query("keyID") int keyID);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("user/login.do")
    Observable<UserBean> login(@Query("Androiddevice_token") String Androiddevice_token, @Query("loginAccount") String loginAccount,
                               @Field("userPwd") String userPwd, @Query("wxOpenID") String wxOpenID,
                               @Query("qqOpenID") String qqOpenID, @Query("wxUID") String wxUID,
                               @Query("qqUID") String qqUID, @Query("userName") String userName,
                               @Query("userImage") String userImage,
                               @Query("tag") int tag);

    //查看系统消息
    @GET("user/lookSystemNews.do")
    Observable<BaseModel> lookSystemNews(@Query("msgType") int msgType);

    /**
     * 订单确认提交
     */
    @GET("goods/modifyOrderInfo.do")
    Observable<BaseModel> modifyOrderinfo(@Query("keyID") int keyID, @Query("isSureAftermarket") int isSureAftermarket, @Query("mRemark") String mRemark);
    //商户编辑店铺信息
    @POST("merchant/editShop.do")
    Observable<BaseModel> modifyShopInfo(@Query("userID") int userID, @Query("merchantID") int merchantID, @Query("key") String key, @Query("value") String value);
    /**
     * Overload of modifyShopInfo that posts a whole location to merchant/editShop.do in one
     * request, instead of the single key and value pair the first overload sends. Retrofit parses
     * each overload from its own Method object, so the two coexist on one path. Here longitude and
     * latitude are Strings, unlike the double coordinates in getGoodsDetail and releaseTheDynamic.
     * The caller therefore controls their textual format and precision. A null coordinate or
     * address part is dropped from the URL instead of being sent empty.
     */
    @POST("merchant/editShop.do")
    Observable<BaseModel> modifyShopInfo(@Query("userID") int userID, @Query("merchantID") int merchantID,
                                         @Query("province") String province, @Query("city") String city,
                                         @Query("area") String area, @Query("address") String address,
                                         @Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * 修改购物车多规格属性的商品
     */
    @GET("combinedSales/modifyShoppingCartSpecification.do")
    Observable<BaseModel> modifyShoppingCartSpecification(@Query("keyID") int keyID, @Query("goodsMultiSpecificationKeyID") int goodsMultiSpecificationKeyID, @Query("digit") int digit);

    //修改购物车商品数量
    @POST("goodsHome/modifySingleNum.do")
    Observable<BaseModel> modityShopcarSingle(@Query("keyID") int keyID, @Query("digit") int digit);
    /**
     * 移入收藏
     */
    @GET("combinedSales/moveToFavorites.do")
    Observable<BaseModel> moveToFavorites(@Query("keyIds") String keyIds);
    //app获取版本更新
    @GET("newVersionUpdate/newVersionUpdate.do")
    Observable<NewVersionUpdateModel> newVersionUpdate(@Query("versionNo") int versionNo, @Query("tag") int tag);

    //一键清空失效的购物车列表
    @GET("v1/goodsHome/oneButtonClearShoppingCart.do")
    Observable<BaseModel> oneButtonClearShoppingCart(@Query("shoppingTag") int shoppingTag);
    /**
     * 商品下架
     */
    @GET("combinedSales/outGoods.do")
    Observable<BaseModel> outGoods(@Query("commodityDetailsKeyIDs") String commodityDetailsKeyIDs, @Query("state") int state);

    //app广告支付流程
    @POST("adv/pay.do")
    Observable<WXpayModel> payAd_wx(@Query("userID") int userID, @Query("keyID") int keyID, @Query("payType") String payType);
    /**
     * Sends the same userID, keyID and payType to adv/pay.do as payAd_wx and reads the reply as
     * BaseModel. The details shown before paying come from a separate call, getPayInfo on
     * adv/getListByPay.do, which also takes a keyID. Nothing in this interface links the two
     * requests, so the caller has to carry the value from that lookup into this payment unchanged.
     * userID is sent explicitly here, whereas other pay endpoints such as authAgencyPay and
     * payAdvDeposit take no user parameter at all.
     */
    @POST("adv/pay.do")
    Observable<BaseModel> payAd_zfb(@Query("userID") int userID, @Query("keyID") int keyID, @Query("payType") String payType);
    /**
     * Requests a deposit payment with a type int and a payType string and parses the reply as
     * WXpayModel. Unlike most pay endpoints in this interface it is a GET, so both values appear
     * only in the URL and no body is sent. The deposit's state is read through getAdvDepositInfo,
     * and the refund is requested through applyRefundDeposit. These are separate endpoints, so the
     * caller sequences them itself; this interface enforces no order between paying, querying and
     * refunding.
     */
    @GET("adv/payAdvDeposit.do")
    Observable<WXpayModel> payAdvDepositWx(@Query("type") int type, @Query("payType") String payType);
    /**
     * Same GET to adv/payAdvDeposit.do as payAdvDepositWx, converting the reply into BaseModel.
     * The type argument is an int and always sent. payType is a String that disappears from the
     * URL when null, in which case the request no longer states the payment type even though the
     * reply is still parsed as BaseModel. Passing a non-null payType that matches the method being
     * called is therefore a precondition here, as it is for every Wx and Zfb pair in this
     * interface.
     */
    @GET("adv/payAdvDeposit.do")
    Observable<BaseModel> payAdvDepositZfb(@Query("type") int type, @Query("payType") String payType);
    /**
     * app认证支付
     */
    @POST("auth/authPay.do")
    Observable<WXpayModel> payAuth_wx(@Query("userID") String userID, @Query("authType") int authType, @Query("payType") String payType);
    /**
     * app认证支付
     */
    @POST("auth/authPay.do")
    Observable<BaseModel> payAuth_zfb(@Query("userID") String userID, @Query("authType") int authType, @Query("payType") String payType);
    //app医生大学医生付费
    @POST("coursePay/pay.do")
    Observable<WXpayModel> payCourse_wx(@Query("userID") int userID, @Query("courseID") int courseID, @Query("buyType") int buyType, @Query("payType") String payType);
    /**
     * Posts userID, courseID, buyType and payType to coursePay/pay.do and converts the response to
     * BaseModel, mirroring payCourse_wx. buyType is an int chosen by the caller, and this
     * interface places no constraint on its range, so any value, including zero, is forwarded
     * as-is. The course data shown before paying comes from separate eduCourse paths such as
     * getCoursesDetail. The courseID passed here therefore has to be taken from those replies
     * unchanged, since no shared state connects the calls.
     */
    @POST("coursePay/pay.do")
    Observable<BaseModel> payCourse_zfb(@Query("userID") int userID, @Query("courseID") int courseID, @Query("buyType") int buyType, @Query("payType") String payType);
    //app普通订单生成------人大直接生成并支付，支持规格生成
    @POST("orderPay/pay.do")
    Observable<WXpayModel> payNormal_wx(@Query("userID") int userID, @Query("payType") String payType,
                                        @Query("keyIDs") String keyIDs);
    /**
     * Mirrors payNormal_wx on orderPay/pay.do, parsing into BaseModel. keyIDs is one String, so a
     * payment for several records requires the caller to join their identifiers beforehand.
     * fullPayMoney on orderPay/fullpayMoney.do takes the same payType and keyIDs but no userID.
     * The two endpoints differ by path and by that one parameter, so the caller decides which flow
     * applies before choosing the method. Each flow then still needs its matching Wx or Zfb
     * variant.
     */
    @POST("orderPay/pay.do")
    Observable<BaseModel> payNormal_zfb(@Query("userID") int userID, @Query("payType") String payType,
                                        @Query("keyIDs") String keyIDs);
    /**
     * app拼团商品支付
     */
    @GET("tuanGou/groupBuyPay.do")
    Observable<WXpayModel> payTuangroup_wx(@Query("orderNo") String orderNo, @Query("payType") String payType);
    /**
     * app拼团商品支付
     */
    @GET("tuanGou/groupBuyPay.do")
    Observable<BaseModel> payTuangroup_zfb(@Query("orderNo") String orderNo, @Query("payType") String payType);
    /**
     * app接诊，尾款支付购买
     */
    @POST("yuShou/payWeiKuan.do")
    Observable<WXpayModel> payWeikuan_wx(@Query("userID") int userID, @Query("orderNo") String orderNo, @Query("keyID") int keyID, @Query("payType") String payType);
    /**
     * app接诊，尾款支付购买
     */
    @POST("yuShou/payWeiKuan.do")
    Observable<BaseModel> payWeikuan_zfb(@Query("userID") int userID, @Query("orderNo") String orderNo, @Query("keyID") int keyID, @Query("payType") String payType);

    //生成订单
    @FormUrlEncoded
    @POST("goodsHome/postOrder.do")
    Observable<BaseModel> postOrder(@Query("addressID") String addressID, @Query("isUseJiFen") String isUseJiFen, @Field("entityList") String entityList, @Query("agencyUUID") String agencyUUID);

    /**
     * app参与拼团
     */
    @GET("tuanGou/canYuTuanGou.do")
    Observable<TuangouOrderModel> postOrderJoinGroup(@Query("userID") int userID, @Query("goodsID") String goodsID,
                                                     @Query("goodsMultiSpecificationKeyID") int goodsMultiSpecificationKeyID,
                                                     @Query("addressID") String addressID,
                                                     @Query("userLiuYan") String userLiuYan, @Query("digit") String digit,
                                                     @Query("tuanGouKeyID") String tuanGouKeyID, @Query("merchantID") int merchantID, @Query("agencyUUID") String agencyUUID);
    /**
     * app新建拼团
     */
    @GET("tuanGou/startTuanGou.do")
    Observable<TuangouOrderModel> postOrderStartGroup(@Query("userID") int userID, @Query("goodsID") String goodsID,
                                                      @Query("goodsMultiSpecificationKeyID") int goodsMultiSpecificationKeyID,
                                                      @Query("addressID") String addressID,
                                                      @Query("userLiuYan") String userLiuYan, @Query("digit") int digit,
                                                      @Query("merchantID") int merchantID, @Query("agencyUUID") String agencyUUID);
    /**
     * app参与拼团
     */
    @Deprecated
    @GET("tuanGou/canYuTuanGou.do")
    Observable<TuangouOrderModel> postOrder_Cantuan_(@Query("userID") int userID, @Query("goodsID") String goodsID,
                                                     @Query("addressID") String addressID,
                                                     @Query("userLiuYan") String userLiuYan, @Query("digit") String digit,
                                                     @Query("tuanGouKeyID") String tuanGouKeyID, @Query("merchantID") int merchantID);
    /**
     * app新建拼团
     */
    @Deprecated
    @GET("tuanGou/startTuanGou.do")
    Observable<TuangouOrderModel> postOrder_StartPintuan(@Query("userID") int userID, @Query("goodsID") String goodsID,
                                                         @Query("addressID") String addressID,
                                                         @Query("userLiuYan") String userLiuYan, @Query("digit") int digit,
                                                         @Query("merchantID") int merchantID);
    @Multipart
    @POST("other/uploadFile.do")
    Observable<BaseModel> postUploadFile(@Part List<MultipartBody.Part> image);
    /**
     * 上传本地视频
     */
    @Deprecated
    @Multipart
    @POST("other/uploadFile.do")
    Observable<BaseModel> postUploadFile(
            @Part("type") RequestBody type,
            @Part("filetype") RequestBody filetype,
            @Part("fileName") String fileName,
            @Part("file\"; filename=\"video.mp4\"") RequestBody file);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("user/register.do")
    Observable<UserBean> register(@Query("userPhone") String userPhone, @Field("userPwd") String userPwd,
                                  @Field("SMSCode") String SMSCode, @Query("wxOpenID") String wxOpenID,
                                  @Query("qqOpenID") String qqOpenID, @Query("wxUID") String wxUID, @Query("qqUID") String qqUID,
                                  @Query("userName") String userName, @Query("userImage") String userImage, @Query("userWeiXin") String userWeiXin,
                                  @Query("userQQ") String userQQ, @Query("agencyUUID") String agencyUUID);
    /**
     * app商品录入多个发布
     */
    @FormUrlEncoded
    @POST("goods/addGoods.do")
    Observable<BaseModel> releaseGoods(@Field("merchantID") int merchantID, @Field("goodsModelList") String goodsModelList);
    /**
     * 发布动态
     */
    @GET("quanZi/add.do")
    Observable<BaseModel> releaseTheDynamic(@Query("userID") int userID, @Query("orderNo") String orderNo,
                                            @Query("merchantID") int merchantID, @Query("goodsID") int goodsID,
                                            @Query("speakContent") String speakContent, @Query("speakImg") String speakImg,
                                            @Query("longitude") double longitude, @Query("latitude") double latitude);

    //举报
    @POST("juBao/addJuBao.do")
    Observable<BaseModel> report(@Query("userID") int userID, @Query("toUserID") int toUserID, @Query("content") String content, @Query("refKeyID") int refKeyID, @Query("refTypeID") int refTypeID, @Query("refStrID") int refStrID, @Query("uploadVoucherImg") String uploadVoucherImg, @Query("causeType") int causeType);
    /**
     * Adds an item to the cart through v1/goodsHome/saveCartInfo.do, identified by
     * goodsMultiSpecificationKeyID together with a digit and a shoppingTag. Unlike the deprecated
     * addCar on the unversioned goodsHome/saveCartInfo.do, it sends no userID and no goodsID. All
     * three arguments are ints and always sent. shoppingTag is also a parameter of
     * getShoppingCart, getMyCartNum, getInvalidMyCart's sibling oneButtonClearShoppingCart and the
     * other cart calls. The interface keeps no state between calls, so the caller has to pass
     * matching values itself.
     */
    @GET("v1/goodsHome/saveCartInfo.do")
    Observable<BaseModel> saveCartInfo(@Query("goodsMultiSpecificationKeyID") int goodsMultiSpecificationKeyID, @Query("digit") int digit, @Query("shoppingTag") int shoppingTag);

    @FormUrlEncoded
    @POST("commodityDetails/saveCommodityDetailsInfo.do")
    Observable<BaseModel> saveCommodityDetailsInfo(@FieldMap Map<String, String> commodityId);
    //保存一级标签详情
    @Deprecated
    @FormUrlEncoded
    @POST("commodityDetails/saveCommodityDetailsInfo.do")
    Observable<DetailModel> saveDetailsInfoWithId(@Field("commodityDetailsKeyID") int commodityDetailsKeyID,
                                                  @Field("type") int type,
                                                  @Field("description") String description);

    //app存储多规格商品
    @POST("goodsMultiSpecification/saveGoodsMultiSpecificationInfo.do")
    Observable<SpecificationModel> saveGoodsMultiSpecificationInfo(@QueryMap Map<String, String> goodsModel);
    //app保存用户推广图
    @POST("agency/saveOrUpdateAgencySpreadInfo.do")
    Observable<AgencySpreadInfoModel> saveOrUpdateAgencySpreadInfo(@Query("imageOne") String imageOne,
                                                                   @Query("imageTwo") String imageTwo, @Query("string") String string);

    // 保存用户收货地址
    @GET("address/saveAddress.do")
    Observable<BaseModel> saveShippingAddress(@Query("addressID") int addressID, @Query("province") String province,
                                              @Query("city") String city, @Query("area") String area,
                                              @Query("provinceCityArea") String provinceCityArea, @Query("detailedAddress") String detailedAddress,
                                              @Query("withaddress") String withaddress, @Query("receive") String receive,
                                              @Query("receivephone") String receivephone, @Query("userID") int userID,
                                              @Query("isDefault") int isDefault, @Query("tag") String tag);

    //扫码加入推广群组
    @GET("agency/scanCodeAddGroup.do")
    Observable<GroupUserInfoModel> scanCodeAddGroup(@Query("groupUUID") String groupUUID);

    //app扫码订单码
    @GET("goodsHome/scanCodeSettlement.do")
    Observable<BaseModel> scanCodeSettlement(@Query("orderNo") String orderNo);

    //首页套餐搜索--根据商品类别ID搜索商品或店铺(管理后台统计数据tag=1,其他时候tag=0)
    @Deprecated
    @GET("goodsHome/searchHome.do")
    Observable<SearchDataBean> searchCommodityShop(@Query("tag") int tag, @Query("typeID") int typeID, @Query("sort") String sort, @Query("order") String order, @Query("filter") String filter, @Query("city") String city, @Query("userID") int userID,
                                                   @Query("merchantID") int merchantID, @Query("keyword") String keyword, @Query("page") int page);
    /**
     * Searches through commodityDetails/searchHome.do, a different path from the deprecated
     * searchCommodityShop on goodsHome/searchHome.do, with a different parameter set. It drops
     * typeID, filter, city, userID and merchantID and adds saleType, subTypeIds and pageSize.
     * Callers moving off the deprecated method cannot pass the dropped filters at all. pageSize is
     * sent by the caller on every request. To make consecutive page numbers line up without
     * overlaps or gaps, the caller keeps it the same across all pages of one search.
     */
    @GET("commodityDetails/searchHome.do")
    Observable<SearchDataBean> searchHome(@Query("tag") int tag,
                                          @Query("sort") String sort,
                                          @Query("order") String order,
                                          @Query("saleType") int saleType,
                                          @Query("keyword") String keyword,
                                          @Query("subTypeIds") String subTypeIds,
                                          @Query("pageSize") int pageSize,
                                          @Query("page") int page);
    /**
     * Queries the same adv/getExpressDeliveryList2.do path as getLogistics, adding the
     * expressDeliveryCN value, and converts the reply into SearchLogisticesModel rather than
     * LogisticesModel. The search text is a String that Retrofit percent-encodes, so non-ASCII
     * characters are sent encoded in the URL. When the argument is null the parameter is omitted,
     * and the request becomes identical to getLogistics apart from the model the reply is parsed
     * into.
     */
    @GET("adv/getExpressDeliveryList2.do")
    Observable<SearchLogisticesModel> searchLogistics(@Query("expressDeliveryCN") String expressDeliveryCN);
    //app获取用户信息&商家信息
    @GET("user/getUsersState.do")
    Observable<ChatUserDataModel> searchUser(@Query("keyword") String keyword);
    /**
     * 发送系统消息
     */
    @POST("user/saveSystemNews.do")
    Observable<BaseModel> sendMessage(@Query("msgType") String msgType,
                                      @Query("userID") int userID, @Query("state") String state,
                                      @Query("content") int content, @Query("linkURL") String linkURL, @Query("moduleID") int moduleID,
                                      @Query("moduleName") String moduleName, @Query("moduleImg") String moduleImg,
                                      @Query("orderKeyId") String orderKeyId, @Query("orderNo") String orderNo,
                                      @Query("saleType") int saleType, @Query("tag") int tag);

    //发送验证码
    @POST("user/sendSMS.do")
    Observable<BaseModel> sendSMSAuth(@Query("type") String type, @Query("userPhone") String userPhone, @Query("code") String code, @Query("token") String token);
    @FormUrlEncoded
    @POST("user/updatePayPwd.do")
    Observable<BaseModel> setPayPassword(@Field("payPwd") String payPwd, @Field("SMSCode") String SMSCode);
    //app 确认收货
    @GET("goodsHome/queRenShouHou.do")
    Observable<BaseModel> shouHuo(@Query("orderNo") String orderNo, @Query("keyID") String keyID);

    //短信验证码登录，没有则注册
    @Deprecated
    @FormUrlEncoded
    @POST("user/SMSCodeLogin.do")
    Observable<UserBean> smsCodeLogin(@Query("Androiddevice_token") String Androiddevice_token, @Query("userPhone") String userPhone,
                                      @Field("SMSCode") String SMSCode,
                                      @Query("tag") int tag);

    //同步更新超市商品
    @POST("goodsMultiSpecification/synchronizeData.do")
    Observable<BaseModel> synchronizeData(@QueryMap Map<String, String> goodsKeyIds);

    //token转密码登录失败
    @Deprecated
    @FormUrlEncoded
    @POST("user/tokenToPassword.do")
    Observable<BaseModel> tokenToChangePassword(@Field("userPwd") String userPwd);
    @FormUrlEncoded
    @POST("user/unbundling.do")
    Observable<BaseModel> unBundling(@Query("type") String type, @Field("SMSCode") String SMSCode);
    /**
     * Submits the insurance authentication as a single JSON-formatted string in the baoDanJson
     * query parameter. Because the value sits in the URL, Retrofit percent-encodes its braces,
     * quotes and other reserved characters. The whole document then travels in the request line
     * rather than a body, so its size is bounded by the URL length the client and server accept.
     * The JSON is built entirely by the caller, and this interface neither parses nor checks it
     * before sending.
     */
    @POST("auth/authNongYeBaoXian.do")
    Observable<BaseModel> uploadInsuranceAuth(@Query("baoDanJson") String baoDanJson);

    /**
     * Requests a withdrawal, with payPwd as a form body field and amount and payType in the query
     * string. amount is a String, so its format, including decimal separator and number of
     * fraction digits, is entirely the caller's, and no numeric check happens on the client. A
     * null amount drops the parameter from the URL. agentWithdrawal on agency/agentWithdrawal.do
     * follows the same body-and-query split but sends no amount at all.
     */
    @FormUrlEncoded
    @POST("user/addTiXian.do")
    Observable<BaseModel> withdrawDeposit(@Field("payPwd") String payPwd, @Query("amount") String amount, @Query("payType") String payType);
    /**
     * Submits agency authentication details as query parameters of a POST to auth/authAgency.do:
     * name, id number, id picture, province, city, area, address and phone. The reply is parsed as
     * AgencyInfoModel, the same type getAgencyInfo returns, so code reading that model can consume
     * either reply. idPicture is a String rather than a multipart part, so this request carries no
     * file data itself. Any null argument is dropped from the URL, leaving the request with fewer
     * parameters instead of failing on the client.
     */
    @POST("auth/authAgency.do")
    Observable<AgencyInfoModel> authAgency(@Query("agencyName") String agencyName, @Query("idNumber") String idNumber,
                                           @Query("idPicture") String idPicture, @Query("province") String province,
                                           @Query("city") String city, @Query("area") String area,
                                           @Query("address") String address, @Query("agencyPhone") String agencyPhone);
    //app认证定窗
    @POST("auth/authDingChuang.do")
    Observable<BaseModel> authDingchuang();
    //app认证实地考察
    @POST("auth/authShiDiKaoCha.do")
    Observable<BaseModel> authShidikaocha(@Query("contacts") String contacts,
                                          @Query("phone") String phone,
                                          @Query("companyName") String companyName,
                                          @Query("address") String address);
    //app实名认证
    @POST("auth/authShiMing.do")
    Observable<BaseModel> authShiming(@Query("xingMing_CompanyName") String xingMing_CompanyName,
                                      @Query("zhengJianNo") String zhengJianNo,
                                      @Query("zhengJianImg") String zhengJianImg, @Query("shopName") String shopName,
                                      @Query("phone") String phone, @Query("address") String address,
                                      @Query("longitude") String longitude, @Query("latitude") String latitude,
                                      @Query("province") String province, @Query("city") String city,
                                      @Query("area") String area);
    //app医生大学认证
    @POST("auth/authTeacher.do")
    Observable<BaseModel> authTeacher(@Query("xingMing_CompanyName") String xingMing_CompanyName,
                                      @Query("phone") String phone, @Query("zhengJianImg") String zhengJianImg,
                                      @Query("otherImg") String otherImg, @Query("address") String address);
    //app邀约认证
    @POST("auth/authYaoYue.do")
    Observable<BaseModel> authYaoyue(@Query("xingMing_CompanyName") String xingMing_CompanyName,
                                     @Query("address") String address,
                                     @Query("phone") String phone, @Query("userQQ") String userQQ,
                                     @Query("userWeiXin") String userWeiXin);
    //app营业认证
    @POST("auth/authZhengJian.do")
    Observable<BaseModel> authZhengjian(@Query("companyName") String companyName,
                                        @Query("zhengJianNo") String zhengJianNo,
                                        @Query("yingYeZhiZhaoImg") String yingYeZhiZhaoImg,
                                        @Query("otherZhengJianImg") String otherZhengJianImg,
                                        @Query("authType") String authType);
    /**
     * Sends three image strings to auth/authZhengxin.do as query parameters and reads a BaseModel.
     * Like authAgency and the other auth submissions above it, it names no user among its
     * parameters. getAuthInfos and getAuthResult, by contrast, pass userID explicitly. Each image
     * argument is a String, so a null one is simply left out of the URL, and the request then
     * carries only the remaining images. A caller can therefore submit a subset of the three
     * without building a different request.
     */
    @POST("auth/authZhengXin.do")
    Observable<BaseModel> authZhengxin(@Query("userZhengXinImg") String userZhengXinImg,
                                       @Query("companyZhengXinImg") String companyZhengXinImg,
                                       @Query("otherZhengJianImg") String otherZhengJianImg);
}
