/*
 * Holds the values of one order entry as mutable fields, each reached through getter and setter
 * methods that only store or return the value, with no checks, conversion or side effects. Nothing
 * is computed from other fields, so related values such as totals, counts and status codes stay
 * consistent only if callers set them together. Two fields are shared by several accessor pairs:
 * the remark by three pairs and the after-sales flag by two, so a write through any pair is seen
 * by all of them. No call order is required; unset numbers read as zero and unset references as
 * null, except the group-buying user list, which starts empty.
 */
package com.alrezo.tornado.model.bean.ShouHouManager;

import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.WaybillInformationListModel;
import com.alrezo.tornado.model.bean.evalute.EvaluteContentModel;
import com.alrezo.tornado.model.bean.ungroupdetail.UnGroupDetailContentUserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName:      OrderListContentDataModel
 * Description:    订单列表数据
 */
public class OrderListContentDataModel extends BaseAbsModel {
    /**
     * Like the other int ids here, an id that was never set reads 0, and the accessors give no way
     * to tell that apart from a real id of 0.
     */
    private int keyID;//key
    /**
     * The setter accepts any int; the default 0 matches neither listed code.
     */
    private int typeID;//前端：1买家，2卖家
    private int cartKeyID;//购物车key
    private int docItem;//行号
    private int userID;//买家ID
    /**
     * Separate from merchantUserID, declared further down; setting one leaves the other unchanged.
     */
    private int merchantID;//卖家ID

    /**
     * Held apart from orderNo and mergeOrderNo; none of the three is filled from another by this
     * class.
     */
    private String unionOrderNo;//联合订单号，多个订单对应的订单号
    private String orderNo;//订单号
    /**
     * Its own field; setting orderNo does not set it.
     */
    private String weiKuanOrderNo;//尾款订单号
    private int goodsID;//商品ID
    private String goodsName;//商品名字
    private String goodsImg;//商品图片
    /**
     * An unset value reads 0, which is outside both listed codes.
     */
    private int saleType;//销售类型（1-普通商品，2-套餐）
    private String unit;//计量单位
    /**
     * Kept beside specificationDescribe as a separate string; the two are not kept in step here.
     */
    private String guiGe;
    private String specificationDescribe;//规格
    private String specificationImg;//规格图片
    private int goodsMultiSpecificationKeyID;//多规格ID
    private int groupBuyDetailsKeyID;//团详情ID
    /**
     * Stored as float, unlike the double amounts below, and written through two overloads; an int
     * argument picks the int overload, which widens to float, so whole prices above 16,777,216 can
     * round, e.g. 16,777,217 is stored as 16,777,216.0.
     */
    private float goodsPrice;//价格
    /**
     * Default 0 is none of the listed codes, and the two code lists reuse 1 and 2 with different
     * meanings, so a reader must already know which kind of order this is to decode the value.
     */
    private int state;//状态（1-待付款，2-已付款，3-服务中，4-已取消，5-拒单，6-已完成，7-已退款）(预约订单：1:进行中，2.已完成)
    /**
     * Independent of state; setting state to a finished code does not change this field.
     */
    private int completeState;//状态（1-待完成，2-已完成）
    private String completeDateTime;//完成时间
    /**
     * None of the amounts from here to totalMoney is derived from another: realPrice, the freight
     * values and totalMoney are each set on their own, so changing one leaves the rest as they
     * were.
     */
    private double originalPrice;//原总金额
    private double highestAmount;//第一个时间划分区间的最高价格
    private double realPrice;//实际价格
    private double freightPrice;//运费
    /**
     * Separate from freightPrice; both default to 0.0 and neither is copied into the other.
     */
    private double mergeFreightPrice;
    private double totalMoney;
    /**
     * Shared by two accessor pairs, getIsSureAftermarket/setIsSureAftermarket and
     * isSureAftermarket/setSureAftermarket; both read and write this one int, and the is-prefixed
     * getter returns int, not boolean.
     */
    private int isSureAftermarket;//是否可申请售后
    private String applyAfterSalesTime;//申请售后时间

    /**
     * Only stored; no amount in this class is rounded or formatted with it.
     */
    private int digit;//小数位数
    private int goodsStock;   //商品剩余库存
    private int isAfterMake; //是否处于售后中
    private int shouHouState; //售后状态
    /**
     * Not derived from chengTuanRenShu and yiTuanRenShu; each count is set on its own.
     */
    private int residueGroupByUserNum; //差几人成团
    private long residueTime; //截止到当前时间，团剩余时间
    /**
     * Starts as an empty list so the getter returns a non-null list until a caller sets null; the
     * setter keeps the caller's list itself, so later changes to that list show through the
     * getter.
     */
    private List<UnGroupDetailContentUserModel> groupBookingUserInfo = new ArrayList<>();//拼团用户信息
    private int isJieSuan;//是否结算
    /**
     * Typed as the nested ContentBean of WaybillInformationListModel; null until set.
     */
    private WaybillInformationListModel.ContentBean expressInfo;
    private String shopLogo;
    /**
     * Null until set; callers reading nested data must handle that case.
     */
    private ShouHouContentDataShohouModel shohou;
    /**
     * Kept as float, while most other amounts here are double.
     */
    private float baoZhengJin;
    private int yongJinBiLi;

    /**
     * This and the following yes/no values are ints rather than booleans; their codes come from
     * the data source and no accessor checks them.
     */
    private int isUseJiFen;//是否使用积分
    private int jiFen;//积分
    private int yuShouYuFuKuan;//预约是否预付款
    private int isAcceptYuShou;//商家是否接受预约
    private int isPayWeiKuan;//是否支付尾款
    private String yuShouJiaoQiDate;//预约交期
    private String shopName;//店铺名字
    private int discountCouponID;//优惠券ID
    /**
     * A whole-number amount, unlike discountPrice, which is a double, so a fractional coupon value
     * cannot be held in this field.
     */
    private int discountCoupon;//优惠券金额
    private double discountPrice;//优惠后商品价格格
    /**
     * Read and written by three accessor pairs, getRemark/setRemark, getmRemark/setmRemark and
     * getMRemark/setMRemark, so a write through any pair is visible through all of them.
     */
    private String mRemark;//备注
    private String receive;//收件人
    private String receivePhone;//收件人电话
    private String receiveAddress;//收件人地址
    private String createtime;//订单创建时间
    private String payDatetime;//支付时间
    private String payType;//支付方式
    private String wuLiuType;//物流方式
    private String wuLiuNo;//物流号
    private String faHuoDatetime;//发货时间
    private String transactionID;//微信唯一号
    private String shouHuoDatetime;//收货时间
    private String reviewDatetime;//评论时间
    private String finishDatetime;//完成结算时间
    private String userName;//用户名字
    /**
     * This field and userImg are two separate fields with their own accessors; setting one does
     * not fill the other.
     */
    private String userImage;//用户头像
    private String userImg;//用户头像
    private String timUserM;
    private String mergeOrderNo;//合并支付的订单号
    private String mergeImg;//合并支付的图片

    private long deliveryRemainingTime;//发货剩余时间
    /**
     * A long holds millisecond counts past the int limit of 2,147,483,647, which is about 24.8
     * days.
     */
    private long remainingTime;//倒计时（毫秒），待付款和待副本的订单支付剩余时间，大于0才显示
    /**待付款订单，需要的数据*/
    private int xiaoLiang;//销量
    private int goodsReviewNum;//商品评论数量
    private int shouCang;//是否收藏

    private int groupBuyKeyID;//团购主表id
    private int inventory;//库存
    private int salesVolume;//销量

    private String shopPhone;
    /**
     * Defaults to false; its getter is isSeeLogistics() and its setter is setSeeLogistics, without
     * the "is".
     */
    private boolean isSeeLogistics;
    private String userLiuYan;
    private String peiSongTime;//配送时间
    private String noNeedLogisticsReason;//延长收货理由
    /**
     * Separate from groupBuyState further down; setting one does not update the other.
     */
    private int groupStatus;//拼团状态（1-进行中，2-已成功，3-失败，4-超时）
    /**
     * Nothing here ties this to deliveryMode; the field holds whatever value is set, whatever the
     * mode.
     */
    private int dispatchStatus;//配送状态（0-未配送，1-待取货，2-配送中，3-已送达）(订单类型为点钟，选择专人送货方式)
    private int deliveryMode;//配送方式（1-电子面单，2-手写物流，3-商家配送，4-点钟专人送货）

    private int sweepGoodsTag;//是否为扫码购商品标记
    /**
     * The default 0 is neither listed code.
     */
    private int canRetreat;//是否可以退物流（1：不可以，2：可以）
    private String groupTime;//检测拼团成功的间隔时间
    private int duration; //点钟时长

    private String payDepositDatetime; //订金支付时间
    private String payTailDatetime;//尾款支付时间
    /**
     * This and postageState read 0 when unset, which is neither listed code.
     */
    private int payInFullState;//全款支付状态 1:未支付,2:已支付
    private int postageState;//邮费状态 1:未支付,2:已支付

    private String activityAdImg; // 图片封面
    private String activityEndTime; //活动结束时间
    private String activityStartTime; //活动开始时间
    /**
     * Held as a string like the other activity times; no parsing or arithmetic is done on it here.
     */
    private String activityConsumeTime; //活动消耗时间

    private String payTypeName;//支付方式名称
    private int groupBuyState;//拼团状态

    /**
     * An int, while freightPrice and mergeFreightPrice are doubles; the three are stored
     * independently.
     */
    private int postAge;//邮费
    /**
     * Unlike groupBookingUserInfo, this list starts null until set.
     */
    private List<EvaluteContentModel> evaluteContentModels;//评论

    /**
     * Declared as ArrayList rather than List; the getter returns the stored list, so changes made
     * by a caller affect this model.
     */
    private ArrayList<String> localShowImage;

    /**
     * This and the other two rating fields accept any int; no range is enforced here.
     */
    private int localRatingService;

    private int localRatingExpress;

    private int localRatingDescribe;

    private String localComment;

    /**
     * An int, not a boolean; the value is stored as given.
     */
    private int localAnonymous; //是否匿名评论

    public String getMergeImg() {
        return mergeImg;
    }

    public void setMergeImg(String mergeImg) {
        this.mergeImg = mergeImg;
    }

    public String getMergeOrderNo() {
        return mergeOrderNo;
    }

    public void setMergeOrderNo(String mergeOrderNo) {
        this.mergeOrderNo = mergeOrderNo;
    }

    public String getLocalComment() {
        return localComment;
    }

    public void setLocalComment(String localComment) {
        this.localComment = localComment;
    }

    public int getLocalAnonymous() {
        return localAnonymous;
    }

    public void setLocalAnonymous(int localAnonymous) {
        this.localAnonymous = localAnonymous;
    }

    public int getLocalRatingDescribe() {
        return localRatingDescribe;
    }

    public void setLocalRatingDescribe(int localRatingDescribe) {
        this.localRatingDescribe = localRatingDescribe;
    }

    public int getLocalRatingExpress() {
        return localRatingExpress;
    }

    public void setLocalRatingExpress(int localRatingExpress) {
        this.localRatingExpress = localRatingExpress;
    }

    public int getLocalRatingService() {
        return localRatingService;
    }

    public void setLocalRatingService(int localRatingService) {
        this.localRatingService = localRatingService;
    }

    /**
     * Returns the stored reference, or null if never set.
     */
    public ArrayList<String> getLocalShowImage() {
        return localShowImage;
    }

    public void setLocalShowImage(ArrayList<String> localShowImage) {
        this.localShowImage = localShowImage;
    }

    /**
     * Returns null until a list has been set.
     */
    public List<EvaluteContentModel> getEvaluteContentModels() {
        return evaluteContentModels;
    }

    public void setEvaluteContentModels(List<EvaluteContentModel> evaluteContentModels) {
        this.evaluteContentModels = evaluteContentModels;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public int getDispatchStatus() {
        return dispatchStatus;
    }

    public void setDispatchStatus(int dispatchStatus) {
        this.dispatchStatus = dispatchStatus;
    }

    public String getCompleteDateTime() {
        return completeDateTime;
    }

    public void setCompleteDateTime(String completeDateTime) {
        this.completeDateTime = completeDateTime;
    }

    public int getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(int deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getApplyAfterSalesTime() {
        return applyAfterSalesTime;
    }

    public void setApplyAfterSalesTime(String applyAfterSalesTime) {
        this.applyAfterSalesTime = applyAfterSalesTime;
    }

    public String getGroupTime() {
        return groupTime;
    }

    public void setGroupTime(String groupTime) {
        this.groupTime = groupTime;
    }

    public String getNoNeedLogisticsReason() {
        return noNeedLogisticsReason;
    }

    public void setNoNeedLogisticsReason(String noNeedLogisticsReason) {
        this.noNeedLogisticsReason = noNeedLogisticsReason;
    }

    public String getTimUserM() {
        return timUserM;
    }

    public void setTimUserM(String timUserM) {
        this.timUserM = timUserM;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public int getPostageState() {
        return postageState;
    }

    public void setPostageState(int postageState) {
        this.postageState = postageState;
    }

    public int getPayInFullState() {
        return payInFullState;
    }

    public void setPayInFullState(int payInFullState) {
        this.payInFullState = payInFullState;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getActivityAdImg() {
        return activityAdImg;
    }

    public void setActivityAdImg(String activityAdImg) {
        this.activityAdImg = activityAdImg;
    }

    public String getActivityConsumeTime() {
        return activityConsumeTime;
    }

    public void setActivityConsumeTime(String activityConsumeTime) {
        this.activityConsumeTime = activityConsumeTime;
    }

    public int getCanRetreat() {
        return canRetreat;
    }

    public void setCanRetreat(int canRetreat) {
        this.canRetreat = canRetreat;
    }

    public int getSweepGoodsTag() {
        return sweepGoodsTag;
    }

    public void setSweepGoodsTag(int sweepGoodsTag) {
        this.sweepGoodsTag = sweepGoodsTag;
    }


    /**
     * Reads activityLimit, which is declared just below; 0 when never set.
     */
    public int getActivityLimit() {
        return activityLimit;
    }

    public void setActivityLimit(int activityLimit) {
        this.activityLimit = activityLimit;
    }

    private int activityLimit;//活动限购

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public int getGroupBuyKeyID() {
        return groupBuyKeyID;
    }

    public void setGroupBuyKeyID(int groupBuyKeyID) {
        this.groupBuyKeyID = groupBuyKeyID;
    }

    /**
     * Reads the same field as getmRemark and getMRemark.
     */
    public String getRemark() {
        return mRemark;
    }

    /**
     * Overwrites mRemark, so getRemark, getmRemark and getMRemark all return the new value
     * afterwards.
     */
    public void setRemark(String remark) {
        mRemark = remark;
    }

    public String getSpecificationDescribe() {
        return specificationDescribe;
    }

    public void setSpecificationDescribe(String specificationDescribe) {
        this.specificationDescribe = specificationDescribe;
    }

    public String getSpecificationImg() {
        return specificationImg;
    }

    public void setSpecificationImg(String specificationImg) {
        this.specificationImg = specificationImg;
    }

    public int getGoodsMultiSpecificationKeyID() {
        return goodsMultiSpecificationKeyID;
    }

    public void setGoodsMultiSpecificationKeyID(int goodsMultiSpecificationKeyID) {
        this.goodsMultiSpecificationKeyID = goodsMultiSpecificationKeyID;
    }

    public double getHighestAmount() {
        return highestAmount;
    }

    public void setHighestAmount(double highestAmount) {
        this.highestAmount = highestAmount;
    }

    /**
     * Returns the raw code; decoding it is left to callers.
     */
    public int getState() {
        return state;
    }

    public int getGroupBuyState() {
        return groupBuyState;
    }

    public void setGroupBuyState(int groupBuyState) {
        this.groupBuyState = groupBuyState;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCompleteState() {
        return completeState;
    }

    public void setCompleteState(int completeState) {
        this.completeState = completeState;
    }

    /**
     * Reads merchantUserID, declared on a later line; it is unrelated to merchantID.
     */
    public int getMerchantUserID() {
        return merchantUserID;
    }

    private int merchantUserID;

    public String getMerchantUserName() {
        return merchantUserName;
    }

    public long getDeliveryRemainingTime() {
        return deliveryRemainingTime;
    }

    public void setDeliveryRemainingTime(long deliveryRemainingTime) {
        this.deliveryRemainingTime = deliveryRemainingTime;
    }

    public void setMerchantUserName(String merchantUserName) {
        this.merchantUserName = merchantUserName;
    }

    private String merchantUserName;

    /**
     * Returns the boolean field of the same name; false when never set.
     */
    public boolean isSeeLogistics() {
        return isSeeLogistics;
    }

    public void setSeeLogistics(boolean seeLogistics) {
        isSeeLogistics = seeLogistics;
    }

    public String getPayDepositDatetime() {
        return payDepositDatetime;
    }

    public void setPayDepositDatetime(String payDepositDatetime) {
        this.payDepositDatetime = payDepositDatetime;
    }

    public String getPayTailDatetime() {
        return payTailDatetime;
    }

    public void setPayTailDatetime(String payTailDatetime) {
        this.payTailDatetime = payTailDatetime;
    }

    public void setMerchantUserID(int merchantUserID) {
        this.merchantUserID = merchantUserID;
    }

    public int getGroupBuyDetailsKeyID() {
        return groupBuyDetailsKeyID;
    }

    public void setGroupBuyDetailsKeyID(int groupBuyDetailsKeyID) {
        this.groupBuyDetailsKeyID = groupBuyDetailsKeyID;
    }


    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    /**
     * Returns the same int as isSureAftermarket().
     */
    public int getIsSureAftermarket() {
        return isSureAftermarket;
    }


    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    /**
     * Writes the same field as setSureAftermarket.
     */
    public void setIsSureAftermarket(int isSureAftermarket) {
        this.isSureAftermarket = isSureAftermarket;
    }


    public int getIsAfterMake() {
        return isAfterMake;
    }

    public void setIsAfterMake(int isAfterMake) {
        this.isAfterMake = isAfterMake;
    }

    public int getShouHouState() {
        return shouHouState;
    }

    public void setShouHouState(int shouHouState) {
        this.shouHouState = shouHouState;
    }


    /**
     * Returns the stored value only; e.g. with 5 here and yiTuanRenShu 3, residueGroupByUserNum
     * still reads whatever was set, not 2.
     */
    public int getChengTuanRenShu() {
        return chengTuanRenShu;
    }

    public void setChengTuanRenShu(int chengTuanRenShu) {
        this.chengTuanRenShu = chengTuanRenShu;
    }

    public String getWuLiuTypeName() {
        return wuLiuTypeName;
    }

    public void setWuLiuTypeName(String wuLiuTypeName) {
        this.wuLiuTypeName = wuLiuTypeName;
    }

    public int getYiTuanRenShu() {
        return yiTuanRenShu;
    }

    public void setYiTuanRenShu(int yiTuanRenShu) {
        this.yiTuanRenShu = yiTuanRenShu;
    }

    /**
     * Separate from activityStartTime; the two start times are independent fields.
     */
    public String getStartDatetime() {
        return startDatetime;
    }

    public void setStartDatetime(String startDatetime) {
        this.startDatetime = startDatetime;
    }

    public String getEndDatetime() {
        return endDatetime;
    }

    public void setEndDatetime(String endDatetime) {
        this.endDatetime = endDatetime;
    }

    /**
     * These fields are declared below their accessors; declaration order has no effect on
     * behaviour.
     */
    private int chengTuanRenShu;//成团人数
    private int yiTuanRenShu;//已团人数
    private String wuLiuTypeName;
    private String startDatetime;
    private String endDatetime;

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getResidueGroupByUserNum() {
        return residueGroupByUserNum;
    }

    public void setResidueGroupByUserNum(int residueGroupByUserNum) {
        this.residueGroupByUserNum = residueGroupByUserNum;
    }

    public long getResidueTime() {
        return residueTime;
    }

    public void setResidueTime(long residueTime) {
        this.residueTime = residueTime;
    }

    /**
     * Returns the live list: adding to it changes this model's data.
     */
    public List<UnGroupDetailContentUserModel> getGroupBookingUserInfo() {
        return groupBookingUserInfo;
    }

    /**
     * Stores the argument as is; passing null makes the getter return null.
     */
    public void setGroupBookingUserInfo(List<UnGroupDetailContentUserModel> groupBookingUserInfo) {
        this.groupBookingUserInfo = groupBookingUserInfo;
    }

    /**
     * Despite the is prefix it returns the int field, not a boolean.
     */
    public int isSureAftermarket() {
        return isSureAftermarket;
    }

    /**
     * Same effect as setIsSureAftermarket; both write isSureAftermarket.
     */
    public void setSureAftermarket(int sureAftermarket) {
        isSureAftermarket = sureAftermarket;
    }

    /**
     * Chosen for float arguments, e.g. setGoodsPrice(9.9f); a double argument matches neither
     * overload and does not compile.
     */
    public void setGoodsPrice(float goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * A third reader of mRemark, alongside getRemark and getMRemark.
     */
    public String getmRemark() {
        return mRemark;
    }

    /**
     * Same effect as setRemark and setMRemark.
     */
    public void setmRemark(String mRemark) {
        this.mRemark = mRemark;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    /**
     * Stores any int without checks; there is no link to cartKeyID or docItem.
     */
    public void setKeyID(int keyID){
        this.keyID = keyID;
    }
    public int getKeyID(){
        return this.keyID;
    }

    public void setTypeID(int typeID){
        this.typeID = typeID;
    }
    public int getTypeID(){
        return this.typeID;
    }

    public void setCartKeyID(int cartKeyID){
        this.cartKeyID = cartKeyID;
    }
    public int getCartKeyID(){
        return this.cartKeyID;
    }

    public void setDocItem(int docItem){
        this.docItem = docItem;
    }
    public int getDocItem(){
        return this.docItem;
    }

    public void setUserID(int userID){
        this.userID = userID;
    }
    public int getUserID(){
        return this.userID;
    }

    public void setMerchantID(int merchantID){
        this.merchantID = merchantID;
    }
    public int getMerchantID(){
        return this.merchantID;
    }

    public void setUnionOrderNo(String unionOrderNo){
        this.unionOrderNo = unionOrderNo;
    }
    public String getUnionOrderNo(){
        return this.unionOrderNo;
    }

    public void setOrderNo(String orderNo){
        this.orderNo = orderNo;
    }
    public String getOrderNo(){
        return this.orderNo;
    }

    public void setWeiKuanOrderNo(String weiKuanOrderNo){
        this.weiKuanOrderNo = weiKuanOrderNo;
    }
    public String getWeiKuanOrderNo(){
        return this.weiKuanOrderNo;
    }

    public void setGoodsID(int goodsID){
        this.goodsID = goodsID;
    }
    public int getGoodsID(){
        return this.goodsID;
    }

    public void setGoodsName(String goodsName){
        this.goodsName = goodsName;
    }
    public String getGoodsName(){
        return this.goodsName;
    }

    public void setGoodsImg(String goodsImg){
        this.goodsImg = goodsImg;
    }
    public String getGoodsImg(){
        return this.goodsImg;
    }

    public void setSaleType(int saleType){
        this.saleType = saleType;
    }
    public int getSaleType(){
        return this.saleType;
    }

    public void setUnit(String unit){
        this.unit = unit;
    }
    public String getUnit(){
        return this.unit;
    }

    public void setGuiGe(String guiGe){
        this.guiGe = guiGe;
    }
    public String getGuiGe(){
        return this.guiGe;
    }

    /**
     * Chosen for int arguments, e.g. setGoodsPrice(19) stores 19.0f; the value is widened to float
     * on assignment.
     */
    public void setGoodsPrice(int goodsPrice){
        this.goodsPrice = goodsPrice;
    }
    /**
     * Returns the float as stored, whichever overload set it.
     */
    public float getGoodsPrice(){
        return this.goodsPrice;
    }

    /**
     * Independent of goodsPrice and discountCoupon; no discount is applied here.
     */
    public void setDiscountPrice(double discountPrice){
        this.discountPrice = discountPrice;
    }
    public double getDiscountPrice(){
        return this.discountPrice;
    }

    /**
     * Stores the count as given; no bounds are checked.
     */
    public void setDigit(int digit){
        this.digit = digit;
    }
    public int getDigit(){
        return this.digit;
    }

    /**
     * Stores an int, so fractional postage cannot be held through this setter.
     */
    public void setPostAge(int postAge){
        this.postAge = postAge;
    }
    public int getPostAge(){
        return this.postAge;
    }

    public void setIsUseJiFen(int isUseJiFen){
        this.isUseJiFen = isUseJiFen;
    }
    public int getIsUseJiFen(){
        return this.isUseJiFen;
    }

    public void setJiFen(int jiFen){
        this.jiFen = jiFen;
    }
    public int getJiFen(){
        return this.jiFen;
    }

    public void setYuShouYuFuKuan(int yuShouYuFuKuan){
        this.yuShouYuFuKuan = yuShouYuFuKuan;
    }
    public int getYuShouYuFuKuan(){
        return this.yuShouYuFuKuan;
    }

    public void setIsAcceptYuShou(int isAcceptYuShou){
        this.isAcceptYuShou = isAcceptYuShou;
    }
    public int getIsAcceptYuShou(){
        return this.isAcceptYuShou;
    }

    public void setIsPayWeiKuan(int isPayWeiKuan){
        this.isPayWeiKuan = isPayWeiKuan;
    }
    public int getIsPayWeiKuan(){
        return this.isPayWeiKuan;
    }

    public void setYuShouJiaoQiDate(String yuShouJiaoQiDate){
        this.yuShouJiaoQiDate = yuShouJiaoQiDate;
    }
    public String getYuShouJiaoQiDate(){
        return this.yuShouJiaoQiDate;
    }

    public void setDiscountCouponID(int discountCouponID){
        this.discountCouponID = discountCouponID;
    }
    public int getDiscountCouponID(){
        return this.discountCouponID;
    }

    /**
     * Takes an int amount only.
     */
    public void setDiscountCoupon(int discountCoupon){
        this.discountCoupon = discountCoupon;
    }
    public int getDiscountCoupon(){
        return this.discountCoupon;
    }

    /**
     * Overwrites the total directly; it is not recomputed from prices or freight.
     */
    public void setTotalMoney(double totalMoney){
        this.totalMoney = totalMoney;
    }
    public double getTotalMoney(){
        return this.totalMoney;
    }

    /**
     * Returns 0.0 when never set.
     */
    public double getMergeFreightPrice() {
        return mergeFreightPrice;
    }

    public void setMergeFreightPrice(double mergeFreightPrice) {
        this.mergeFreightPrice = mergeFreightPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public double getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(double freightPrice) {
        this.freightPrice = freightPrice;
    }
    /**
     * Stores the value as an int.
     */
    public void setYongJinBiLi(int yongJinBiLi){
        this.yongJinBiLi = yongJinBiLi;
    }
    public int getYongJinBiLi(){
        return this.yongJinBiLi;
    }

    public void setUserLiuYan(String userLiuYan){
        this.userLiuYan = userLiuYan;
    }
    public String getUserLiuYan(){
        return this.userLiuYan;
    }

    /**
     * Same effect as setRemark and setmRemark, despite the different capitalisation.
     */
    public void setMRemark(String mRemark){
        this.mRemark = mRemark;
    }
    /**
     * Reads mRemark, like getRemark and getmRemark.
     */
    public String getMRemark(){
        return this.mRemark;
    }

    public void setPeiSongTime(String peiSongTime){
        this.peiSongTime = peiSongTime;
    }
    public String getPeiSongTime(){
        return this.peiSongTime;
    }

    public void setReceive(String receive){
        this.receive = receive;
    }
    public String getReceive(){
        return this.receive;
    }

    public void setReceivePhone(String receivePhone){
        this.receivePhone = receivePhone;
    }
    public String getReceivePhone(){
        return this.receivePhone;
    }

    public void setReceiveAddress(String receiveAddress){
        this.receiveAddress = receiveAddress;
    }
    public String getReceiveAddress(){
        return this.receiveAddress;
    }

    public void setCreatetime(String createtime){
        this.createtime = createtime;
    }
    public String getCreatetime(){
        return this.createtime;
    }

    public void setPayDatetime(String payDatetime){
        this.payDatetime = payDatetime;
    }
    public String getPayDatetime(){
        return this.payDatetime;
    }

    public void setPayType(String payType){
        this.payType = payType;
    }
    public String getPayType(){
        return this.payType;
    }

    public void setWuLiuType(String wuLiuType){
        this.wuLiuType = wuLiuType;
    }
    public String getWuLiuType(){
        return this.wuLiuType;
    }

    public void setWuLiuNo(String wuLiuNo){
        this.wuLiuNo = wuLiuNo;
    }
    public String getWuLiuNo(){
        return this.wuLiuNo;
    }

    public void setFaHuoDatetime(String faHuoDatetime){
        this.faHuoDatetime = faHuoDatetime;
    }
    public String getFaHuoDatetime(){
        return this.faHuoDatetime;
    }

    public void setTransactionID(String transactionID){
        this.transactionID = transactionID;
    }
    public String getTransactionID(){
        return this.transactionID;
    }

    public void setShouHuoDatetime(String shouHuoDatetime){
        this.shouHuoDatetime = shouHuoDatetime;
    }
    public String getShouHuoDatetime(){
        return this.shouHuoDatetime;
    }

    public void setReviewDatetime(String reviewDatetime){
        this.reviewDatetime = reviewDatetime;
    }
    public String getReviewDatetime(){
        return this.reviewDatetime;
    }

    public void setFinishDatetime(String finishDatetime){
        this.finishDatetime = finishDatetime;
    }
    public String getFinishDatetime(){
        return this.finishDatetime;
    }

    /**
     * Any int is accepted; the field is not a boolean.
     */
    public void setIsJieSuan(int isJieSuan){
        this.isJieSuan = isJieSuan;
    }
    public int getIsJieSuan(){
        return this.isJieSuan;
    }

    public void setShopName(String shopName){
        this.shopName = shopName;
    }
    public String getShopName(){
        return this.shopName;
    }

    /**
     * Does not touch salesVolume; the two fields are set separately.
     */
    public void setXiaoLiang(int xiaoLiang){
        this.xiaoLiang = xiaoLiang;
    }
    public int getXiaoLiang(){
        return this.xiaoLiang;
    }

    public void setShouCang(int shouCang){
        this.shouCang = shouCang;
    }
    public int getShouCang(){
        return this.shouCang;
    }

    public void setGoodsStock(int goodsStock){
        this.goodsStock = goodsStock;
    }
    public int getGoodsStock(){
        return this.goodsStock;
    }

    public void setGoodsReviewNum(int goodsReviewNum){
        this.goodsReviewNum = goodsReviewNum;
    }
    public int getGoodsReviewNum(){
        return this.goodsReviewNum;
    }

    /**
     * Stores a float, so it uses the same precision as goodsPrice rather than the double amounts.
     */
    public void setBaoZhengJin(float baoZhengJin){
        this.baoZhengJin = baoZhengJin;
    }
    public float getBaoZhengJin(){
        return this.baoZhengJin;
    }

    /**
     * Stores the reference given, which may be null.
     */
    public void setShohou(ShouHouContentDataShohouModel shohou){
        this.shohou = shohou;
    }
    public ShouHouContentDataShohouModel getShohou(){
        return this.shohou;
    }

    /**
     * Stores the reference given; getExpressInfo returns that same object.
     */
    public void setExpressInfo(WaybillInformationListModel.ContentBean expressInfo){
        this.expressInfo = expressInfo;
    }
    /**
     * Null until setExpressInfo has been called with a value.
     */
    public WaybillInformationListModel.ContentBean getExpressInfo(){
        return this.expressInfo;
    }


}
