/*
 * Holds a nested data tree as plain mutable fields with get and set pairs and no logic of its own.
 * The root carries result, error, errCode, date and one ContentBean. ContentBean holds 83 fields,
 * one of which is a list of ContentsBeanX sections; each section holds ContentListBean groups,
 * each group holds ContentsBean items, and each item can hold XcAddressModelsBean entries. Values
 * go in through the setters and come out through the getters, and each accessor only reads or
 * assigns its own field, with no validation, copying or derived values. Every nested class except
 * MerchantInfoBean extends BaseAbsModel, as the root does.
 */
package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * A new instance has content, result and error set to null and errCode and date set to zero. Code
 * that reads a partly filled root must expect these defaults rather than assume every setter ran.
 */
public class EinsteinDynamicHomeModel extends BaseAbsModel {

    /**
     * Holds one ContentBean, not a list. While it is null, a chain such as
     * getContent().getContents() throws NullPointerException, so readers should check this level
     * before going deeper.
     */
    private ContentBean content;
    private String result;
    private String error;
    /**
     * This is a primitive int, so a root whose setErrCode was never called reads 0, exactly like
     * one set to 0 on purpose. The two cases cannot be told apart from this field alone.
     */
    private int errCode;
    /**
     * Declared long rather than int, so values above 2147483647 (the int maximum) fit without
     * overflow. An unset date reads as 0L.
     */
    private long date;

    /**
     * Returns the stored reference itself, so changes made through the returned ContentBean's
     * setters are seen by every other holder of this root.
     */
    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * Flat record whose only links deeper into the tree are contents, a list of ContentsBeanX, and
     * merchantInfo. All its other fields are primitives, Strings or untyped Objects. Its fields
     * and its accessors appear in different orders, so find a property by name, not by position.
     */
    public static class ContentBean extends BaseAbsModel {

        /**
         * The primitive fields in this class (int, double, boolean) start at 0, 0.0 or false and
         * can never hold null. An unset value therefore looks the same to callers as a real zero
         * or false.
         */
        private int access;
        /**
         * Declared Object, so it holds whatever was assigned: a String, a number, a collection or
         * null. A reader must test the runtime type with instanceof before casting, or a
         * ClassCastException follows. The same applies to every Object field in these classes.
         */
        private Object accessc;
        private String sharePlatform;
        private int userID;
        private int merchantID;
        private int teacherID;
        private String userName;
        private Object updalsTassy;
        private String userPhone;
        private String userPwd;
        private Object pwdChangeTime;
        private Object payPwd;
        private int userGender;
        private String userPhoneTwo;
        private String userQQ;
        private String userWeiBo;
        private String userAliPay; // 支付宝
        private String userAliPayName; // 支付宝
        private String userWeiXin;
        private String userImage;
        private double balance;
        private int jiFen;
        private double rewardBalance;
        private String userLV;
        private String userRegChannel;
        /**
         * Latitude and longitude both default to 0.0, and (0.0, 0.0) is itself a valid coordinate.
         * These two fields alone cannot show whether a location was set.
         */
        private double longitude;
        private double latitude;
        private String wxOpenID;
        private String qqOpenID;
        private int isRegEasemob;
        private int state;
        private String lastDatetime;
        private String createtime;
        private int userNumType;
        private Object wxUID;
        private Object qqUID;
        private int isAgency;
        private int isHideAgency;
        private String agencyUUID;
        private Object timUserSig;
        private Object signGenerationTime;
        private int signValidDays;
        private int signatureTag;
        private String timUser;
        private String backgroundPicture;
        /**
         * Another primitive double that defaults to 0.0. Nothing in this class computes it from
         * longitude and latitude; it is only stored and returned as set.
         */
        private double distance;
        private Object loginAccount;
        private Object confirmPassword;
        private Object newPwd;
        private String appVersion;
        private int isUpdate;
        private String updateContent;
        private String linkUrl;
        private String smscode;
        private String signature;
        /**
         * Written with the qualified name ContentBean.ContentsBeanX, which resolves to the same
         * nested type as plain ContentsBeanX inside this class. It stays null until setContents
         * runs, so an absent list and an empty one behave differently: calling size() on the first
         * throws, while the second returns 0.
         */
        private List<ContentBean.ContentsBeanX> contents;
        /**
         * Typed as MerchantInfoBean, which has no fields, so the only thing this field can tell a
         * reader is whether an instance was assigned.
         */
        private MerchantInfoBean merchantInfo;
        private Object code;
        private int hasInviter;
        private Object xcxAgencyUUID;
        private Object broadcastNo;
        private String token;
        private int unreadMessage;
        private int newFan;
        private Object time;
        private int tag;
        private Object userFunctionSequence;
        private Object year;
        private int fansStats;
        private int attention;
        private Object attentions;
        private int fans;
        private Object iosdevice_token;
        private Object androiddevice_token;
        private Object device_token;
        private int praise;
        private int collection;
        private Object zfbcreatetime;
        private int isTransfer;
        /**
         * These three flags default to false until their setters run, so a flag that was never set
         * reads the same as one set to false.
         */
        private boolean bindingWX;
        private boolean bindingZFB;
        private boolean bindingQQ;
        private Object attentionStatus;

        /**
         * From here on, each getter returns its field exactly as stored and each setter overwrites
         * it without any check. A setter accepts null, negative numbers or empty strings alike,
         * and the previous value is simply replaced.
         */
        public String getSharePlatform() {
            return sharePlatform;
        }

        public void setSharePlatform(String sharePlatform) {
            this.sharePlatform = sharePlatform;
        }

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public int getMerchantID() {
            return merchantID;
        }

        public void setMerchantID(int merchantID) {
            this.merchantID = merchantID;
        }

        public int getTeacherID() {
            return teacherID;
        }

        public void setTeacherID(int teacherID) {
            this.teacherID = teacherID;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Object getUpdalsTassy() {
            return updalsTassy;
        }

        public void setUpdalsTassy(Object updalsTassy) {
            this.updalsTassy = updalsTassy;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserPwd() {
            return userPwd;
        }

        public void setUserPwd(String userPwd) {
            this.userPwd = userPwd;
        }

        public Object getPwdChangeTime() {
            return pwdChangeTime;
        }

        public void setPwdChangeTime(Object pwdChangeTime) {
            this.pwdChangeTime = pwdChangeTime;
        }

        public Object getPayPwd() {
            return payPwd;
        }

        public void setPayPwd(Object payPwd) {
            this.payPwd = payPwd;
        }

        public int getUserGender() {
            return userGender;
        }

        public void setUserGender(int userGender) {
            this.userGender = userGender;
        }

        public String getUserPhoneTwo() {
            return userPhoneTwo;
        }

        public void setUserPhoneTwo(String userPhoneTwo) {
            this.userPhoneTwo = userPhoneTwo;
        }

        public String getUserQQ() {
            return userQQ;
        }

        public void setUserQQ(String userQQ) {
            this.userQQ = userQQ;
        }

        public String getUserWeiBo() {
            return userWeiBo;
        }

        public void setUserWeiBo(String userWeiBo) {
            this.userWeiBo = userWeiBo;
        }

        public String getUserAliPay() {
            return userAliPay;
        }

        public void setUserAliPay(String userAliPay) {
            this.userAliPay = userAliPay;
        }

        public String getUserAliPayName() {
            return userAliPayName;
        }

        public void setUserAliPayName(String userAliPayName) {
            this.userAliPayName = userAliPayName;
        }

        public String getUserWeiXin() {
            return userWeiXin;
        }

        public void setUserWeiXin(String userWeiXin) {
            this.userWeiXin = userWeiXin;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public int getJiFen() {
            return jiFen;
        }

        public void setJiFen(int jiFen) {
            this.jiFen = jiFen;
        }

        public String getUserLV() {
            return userLV;
        }

        public void setUserLV(String userLV) {
            this.userLV = userLV;
        }

        public String getUserRegChannel() {
            return userRegChannel;
        }

        public void setUserRegChannel(String userRegChannel) {
            this.userRegChannel = userRegChannel;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getWxOpenID() {
            return wxOpenID;
        }

        public void setWxOpenID(String wxOpenID) {
            this.wxOpenID = wxOpenID;
        }

        public String getQqOpenID() {
            return qqOpenID;
        }

        public void setQqOpenID(String qqOpenID) {
            this.qqOpenID = qqOpenID;
        }

        public int getIsRegEasemob() {
            return isRegEasemob;
        }

        public void setIsRegEasemob(int isRegEasemob) {
            this.isRegEasemob = isRegEasemob;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getLastDatetime() {
            return lastDatetime;
        }

        public void setLastDatetime(String lastDatetime) {
            this.lastDatetime = lastDatetime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getUserNumType() {
            return userNumType;
        }

        public void setUserNumType(int userNumType) {
            this.userNumType = userNumType;
        }

        public Object getWxUID() {
            return wxUID;
        }

        public void setWxUID(Object wxUID) {
            this.wxUID = wxUID;
        }

        public Object getQqUID() {
            return qqUID;
        }

        public void setQqUID(Object qqUID) {
            this.qqUID = qqUID;
        }

        /**
         * Returns an int even though the name reads like a flag. The setter accepts any int, not
         * only 0 or 1, and nothing here limits the range; the same is true of isHideAgency,
         * isUpdate, isTransfer and hasInviter.
         */
        public int getIsAgency() {
            return isAgency;
        }

        public void setIsAgency(int isAgency) {
            this.isAgency = isAgency;
        }

        public int getIsHideAgency() {
            return isHideAgency;
        }

        public void setIsHideAgency(int isHideAgency) {
            this.isHideAgency = isHideAgency;
        }

        public String getAgencyUUID() {
            return agencyUUID;
        }

        public void setAgencyUUID(String agencyUUID) {
            this.agencyUUID = agencyUUID;
        }

        public Object getTimUserSig() {
            return timUserSig;
        }

        public void setTimUserSig(Object timUserSig) {
            this.timUserSig = timUserSig;
        }

        public Object getSignGenerationTime() {
            return signGenerationTime;
        }

        public void setSignGenerationTime(Object signGenerationTime) {
            this.signGenerationTime = signGenerationTime;
        }

        /**
         * Stored separately from signGenerationTime. Nothing here adds these days to that time or
         * checks any expiry, so any such calculation has to combine the two getters itself.
         */
        public int getSignValidDays() {
            return signValidDays;
        }

        public void setSignValidDays(int signValidDays) {
            this.signValidDays = signValidDays;
        }

        public int getSignatureTag() {
            return signatureTag;
        }

        public void setSignatureTag(int signatureTag) {
            this.signatureTag = signatureTag;
        }

        public String getTimUser() {
            return timUser;
        }

        public void setTimUser(String timUser) {
            this.timUser = timUser;
        }

        public String getBackgroundPicture() {
            return backgroundPicture;
        }

        public void setBackgroundPicture(String backgroundPicture) {
            this.backgroundPicture = backgroundPicture;
        }

        public Object getTime() {
            return time;
        }

        public void setTime(Object time) {
            this.time = time;
        }

        public int getUnreadMessage() {
            return unreadMessage;
        }

        public void setUnreadMessage(int unreadMessage) {
            this.unreadMessage = unreadMessage;
        }

        public int getNewFan() {
            return newFan;
        }

        public void setNewFan(int newFan) {
            this.newFan = newFan;
        }

        public double getRewardBalance() {
            return rewardBalance;
        }

        public void setRewardBalance(double rewardBalance) {
            this.rewardBalance = rewardBalance;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(int isUpdate) {
            this.isUpdate = isUpdate;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public MerchantInfoBean getMerchantInfo() {
            return merchantInfo;
        }

        public void setMerchantInfo(MerchantInfoBean merchantInfo) {
            this.merchantInfo = merchantInfo;
        }

        public Object getConfirmPassword() {
            return confirmPassword;
        }

        public void setConfirmPassword(Object confirmPassword) {
            this.confirmPassword = confirmPassword;
        }

        public Object getLoginAccount() {
            return loginAccount;
        }

        public void setLoginAccount(Object loginAccount) {
            this.loginAccount = loginAccount;
        }

        public Object getNewPwd() {
            return newPwd;
        }

        public void setNewPwd(Object newPwd) {
            this.newPwd = newPwd;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public Object getDevice_token() {
            return device_token;
        }

        public void setDevice_token(Object device_token) {
            this.device_token = device_token;
        }

        public Object getCode() {
            return code;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public int getHasInviter() {
            return hasInviter;
        }

        public void setHasInviter(int hasInviter) {
            this.hasInviter = hasInviter;
        }

        public Object getXcxAgencyUUID() {
            return xcxAgencyUUID;
        }

        public void setXcxAgencyUUID(Object xcxAgencyUUID) {
            this.xcxAgencyUUID = xcxAgencyUUID;
        }

        public Object getBroadcastNo() {
            return broadcastNo;
        }

        public void setBroadcastNo(Object broadcastNo) {
            this.broadcastNo = broadcastNo;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }
        public int getAccess() {
            return access;
        }

        public void setAccess(int access) {
            this.access = access;
        }

        public Object getAccessc() {
            return accessc;
        }

        public void setAccessc(Object accessc) {
            this.accessc = accessc;
        }

        public int getFansStats() {
            return fansStats;
        }

        public void setFansStats(int fansStats) {
            this.fansStats = fansStats;
        }

        public Object getAttentions() {
            return attentions;
        }

        public void setAttentions(Object attentions) {
            this.attentions = attentions;
        }

        public Object getAttentionStatus() {
            return attentionStatus;
        }

        public void setAttentionStatus(Object attentionStatus) {
            this.attentionStatus = attentionStatus;
        }

        public Object getYear() {
            return year;
        }

        public void setYear(Object year) {
            this.year = year;
        }

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public int getCollection() {
            return collection;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }

        public int getIsTransfer() {
            return isTransfer;
        }

        public void setIsTransfer(int isTransfer) {
            this.isTransfer = isTransfer;
        }

        public Object getUserFunctionSequence() {
            return userFunctionSequence;
        }

        public void setUserFunctionSequence(Object userFunctionSequence) {
            this.userFunctionSequence = userFunctionSequence;
        }

        public Object getZfbcreatetime() {
            return zfbcreatetime;
        }

        public void setZfbcreatetime(Object zfbcreatetime) {
            this.zfbcreatetime = zfbcreatetime;
        }

        public Object getIosdevice_token() {
            return iosdevice_token;
        }

        public void setIosdevice_token(Object iosdevice_token) {
            this.iosdevice_token = iosdevice_token;
        }

        public Object getAndroiddevice_token() {
            return androiddevice_token;
        }

        public void setAndroiddevice_token(Object androiddevice_token) {
            this.androiddevice_token = androiddevice_token;
        }

        /**
         * Boolean getters in this class begin with is rather than get, following the JavaBeans
         * naming pattern for booleans, while their setters still begin with set.
         */
        public boolean isBindingWX() {
            return bindingWX;
        }

        public void setBindingWX(boolean bindingWX) {
            this.bindingWX = bindingWX;
        }

        public String getSmscode() {
            return smscode;
        }

        public void setSmscode(String smscode) {
            this.smscode = smscode;
        }

        public boolean isBindingZFB() {
            return bindingZFB;
        }

        public void setBindingZFB(boolean bindingZFB) {
            this.bindingZFB = bindingZFB;
        }

        public boolean isBindingQQ() {
            return bindingQQ;
        }

        public void setBindingQQ(boolean bindingQQ) {
            this.bindingQQ = bindingQQ;
        }

        /**
         * Returns the live list, or null if none was set. Callers that iterate it should check for
         * null first, because the field has no empty-list default.
         */
        public List<ContentBean.ContentsBeanX> getContents() {
            return contents;
        }

        /**
         * Keeps the caller's list object rather than a copy, so adding or removing items in that
         * list later changes what getContents returns. Passing null removes the sections entirely.
         */
        public void setContents(List<ContentBean.ContentsBeanX> contents) {
            this.contents = contents;
        }

        /**
         * Declares no fields or methods and, unlike every other nested class here, does not extend
         * BaseAbsModel. An instance holds no state of its own beyond what Object provides.
         */
        public static class MerchantInfoBean {

        }

        /**
         * One section of the tree, reached as an element of ContentBean.getContents(). It pairs an
         * untyped Object field named contents with a typed list named contentList, which is the
         * reverse of ContentListBean one level down. The field that leads deeper therefore changes
         * name at each level.
         */
        public static class ContentsBeanX extends BaseAbsModel {

            /**
             * Separate from contentList; nothing copies or converts between the two, so filling
             * one leaves the other unchanged.
             */
            private Object contents;
            /**
             * Primitive int that defaults to 0. This class gives no meaning to particular values
             * and never branches on them.
             */
            private int type;
            private String title;
            /**
             * The typed path down to ContentListBean groups. It stays null until set, with no
             * empty-list default.
             */
            private List<ContentListBean> contentList;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Returns Object, unlike ContentBean.getContents(), which returns a List. Code that
             * assigns the result to a List compiles at that level but not here unless it adds a
             * cast.
             */
            public Object getContents() {
                return contents;
            }

            public void setContents(Object contents) {
                this.contents = contents;
            }

            /**
             * Returns the stored list itself, so editing it in place changes this section for
             * every holder of the reference.
             */
            public List<ContentListBean> getContentList() {
                return contentList;
            }

            public void setContentList(List<ContentListBean> contentList) {
                this.contentList = contentList;
            }

            /**
             * One group inside a section. For example,
             * root.getContent().getContents().get(0).getContentList().get(0).getContents().get(0)
             * reaches a ContentsBean, switching from contents to contentList and back to contents
             * on the way down. Any step may be null or an empty list, and get(0) on an empty list
             * throws IndexOutOfBoundsException.
             */
            public static class ContentListBean extends BaseAbsModel {

                /**
                 * Untyped companion of the typed contents list below. It has the same name as the
                 * typed list one level up, but is declared Object here.
                 */
                private Object contentList;
                private int type;
                private String title;
                /**
                 * The typed path down to ContentsBean items; null until set.
                 */
                private List<ContentsBean> contents;

                /**
                 * Defaults to 0, like the section's type field above. The two type fields are
                 * independent, and nothing keeps them in step.
                 */
                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Returns Object, while ContentsBeanX.getContentList(), with the same name,
                 * returns List<ContentListBean>. The return type depends on which level it is
                 * called on.
                 */
                public Object getContentList() {
                    return contentList;
                }

                public void setContentList(Object contentList) {
                    this.contentList = contentList;
                }

                /**
                 * Returns the live list or null. Edits to the returned list change this group
                 * directly.
                 */
                public List<ContentsBean> getContents() {
                    return contents;
                }

                public void setContents(List<ContentsBean> contents) {
                    this.contents = contents;
                }

                /**
                 * Leaf item with 48 fields, declared after most of its accessors. Java lets
                 * methods use fields declared further down, so moving the declarations does not
                 * change behaviour. Several names repeat from other levels with different types,
                 * as noted at those fields.
                 */
                public static class ContentsBean extends BaseAbsModel {

                    /**
                     * detaisKeyID also appears as an int on each XcAddressModelsBean under this
                     * item. Nothing here makes the two values equal, so any matching is left to
                     * code that reads both.
                     */
                    public int getDetaisKeyID() {
                        return detaisKeyID;
                    }

                    public void setDetaisKeyID(int detaisKeyID) {
                        this.detaisKeyID = detaisKeyID;
                    }

                    /**
                     * A separate field from ContentBean.userID and XcAddressModelsBean.userID;
                     * setting one never changes the others.
                     */
                    public int getUserID() {
                        return userID;
                    }

                    public void setUserID(int userID) {
                        this.userID = userID;
                    }

                    public int getCategoryKeyID() {
                        return categoryKeyID;
                    }

                    public void setCategoryKeyID(int categoryKeyID) {
                        this.categoryKeyID = categoryKeyID;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public int getCommodityDetailsKeyID() {
                        return commodityDetailsKeyID;
                    }

                    public void setCommodityDetailsKeyID(int commodityDetailsKeyID) {
                        this.commodityDetailsKeyID = commodityDetailsKeyID;
                    }

                    /**
                     * The field and both accessors use the spelling contens. Renaming any one of
                     * the three breaks the get and set pairing for this property.
                     */
                    public String getContens() {
                        return contens;
                    }

                    public void setContens(String contens) {
                        this.contens = contens;
                    }

                    public int getValid() {
                        return valid;
                    }

                    public void setValid(int valid) {
                        this.valid = valid;
                    }

                    public Object getAddressValue() {
                        return addressValue;
                    }

                    public void setAddressValue(Object addressValue) {
                        this.addressValue = addressValue;
                    }

                    public Object getAddressName() {
                        return addressName;
                    }

                    public void setAddressName(Object addressName) {
                        this.addressName = addressName;
                    }

                    /**
                     * Spelled creatime here but createtime in ContentBean and XcAddressModelsBean,
                     * so a search for one spelling misses the others.
                     */
                    public String getCreatime() {
                        return creatime;
                    }

                    public void setCreatime(String creatime) {
                        this.creatime = creatime;
                    }

                    public Object getCode() {
                        return code;
                    }

                    public void setCode(Object code) {
                        this.code = code;
                    }

                    /**
                     * Defaults to 0.0 like the coordinate pair in ContentBean, and is stored
                     * independently of it.
                     */
                    public double getLongitude() {
                        return longitude;
                    }

                    public void setLongitude(double longitude) {
                        this.longitude = longitude;
                    }

                    public double getLatitude() {
                        return latitude;
                    }

                    public void setLatitude(double latitude) {
                        this.latitude = latitude;
                    }

                    /**
                     * Primitive int that defaults to 0, so an item that was never given a value
                     * reads the same as one set to 0.
                     */
                    public int getTopStatus() {
                        return topStatus;
                    }

                    public void setTopStatus(int topStatus) {
                        this.topStatus = topStatus;
                    }

                    /**
                     * An int, so it holds at most 2147483647. The setter stores any int unchanged,
                     * including negatives.
                     */
                    public int getPageviews() {
                        return pageviews;
                    }

                    public void setPageviews(int pageviews) {
                        this.pageviews = pageviews;
                    }

                    /**
                     * address, addressName and addressValue are all Object and are separate from
                     * the xcAddressModels list; nothing here links them.
                     */
                    public Object getAddress() {
                        return address;
                    }

                    public void setAddress(Object address) {
                        this.address = address;
                    }

                    private Object asTopLevel;
                    private int categoryKeyID;
                    private String categoryName;
                    private int commodityDetailsKeyID;
                    /**
                     * catName is an Object while categoryName above is a String. They are two
                     * independent fields, and setting one leaves the other unchanged.
                     */
                    private Object catName;
                    /**
                     * Same name and Object type as ContentBean.code, but it is a separate field on
                     * each item.
                     */
                    private Object code;
                    private Object collectionStats;
                    private Object comment;
                    private Object commentNumber;
                    private String contens;
                    private String create_by;
                    private Object create_date;
                    private String creatime;
                    private Object del_flag;
                    private int detaisKeyID;
                    /**
                     * Object here but int in ContentBean, so getFansStats returns a different type
                     * at each of the two levels.
                     */
                    private Object fansStats;
                    private Object goodNumber;
                    private double latitude;
                    private double longitude;
                    private int pageviews;
                    private Object ppp;
                    private String remarks;
                    /**
                     * rewardCount is an Object, while rewardValid next to it is a primitive int
                     * that defaults to 0.
                     */
                    private Object rewardCount;
                    private int rewardValid;
                    private int status;
                    private String payType;
                    private String title;
                    private String update_by;
                    private Object update_date;
                    private int userID;
                    private String userImage;
                    /**
                     * Object here but String on XcAddressModelsBean. The same split applies to
                     * videoImageURL.
                     */
                    private Object cover;
                    private String userName;
                    private int valid;
                    private Object videoImageURL;
                    /**
                     * Typed list of XcAddressModelsBean entries. It stays null until set, with no
                     * empty-list default.
                     */
                    private List<XcAddressModelsBean> xcAddressModels;
                    private Object xcOrder;
                    /**
                     * Object here, while ContentsBeanX, ContentListBean and XcAddressModelsBean
                     * declare type as int. getType() returns Object only at this level.
                     */
                    private Object type;
                    private Object address;
                    private Object addressName;
                    private Object addressValue;
                    private Object userModels;
                    private Object attentionStatus;
                    /**
                     * Object here but int in ContentBean. attentionStatus next to it is Object at
                     * both levels.
                     */
                    private Object attention;
                    private String agencyUUID;
                    private int topStatus;
                    /**
                     * Primitive int that defaults to 0, unlike goodNumber, which is an Object.
                     */
                    private int goodStatus;
                    private Object topLists;

                    /**
                     * Returns the raw Object; check its runtime type before casting.
                     */
                    public Object getTopLists() {
                        return topLists;
                    }

                    public void setTopLists(Object topLists) {
                        this.topLists = topLists;
                    }

                    /**
                     * Its matching setter, setAgencyUUID, sits further down, separated from this
                     * getter by other accessors.
                     */
                    public String getAgencyUUID() {
                        return agencyUUID;
                    }

                    public int getGoodStatus() {
                        return goodStatus;
                    }

                    public void setGoodStatus(int goodStatus) {
                        this.goodStatus = goodStatus;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public String getPayType() {
                        return payType;
                    }

                    public void setPayType(String payType) {
                        this.payType = payType;
                    }

                    /**
                     * Pairs with getAgencyUUID above and stores the String unchanged, including
                     * null.
                     */
                    public void setAgencyUUID(String agencyUUID) {
                        this.agencyUUID = agencyUUID;
                    }

                    public Object getAttention() {
                        return attention;
                    }

                    public void setAttention(Object attention) {
                        this.attention = attention;
                    }

                    public Object getAttentionStatus() {
                        return attentionStatus;
                    }

                    public void setAttentionStatus(Object attentionStatus) {
                        this.attentionStatus = attentionStatus;
                    }

                    /**
                     * Returns Object, unlike ContentBean.getFansStats(), which returns int.
                     */
                    public Object getFansStats() {
                        return fansStats;
                    }

                    public void setFansStats(Object fansStats) {
                        this.fansStats = fansStats;
                    }

                    public Object getUserModels() {
                        return userModels;
                    }

                    public void setUserModels(Object userModels) {
                        this.userModels = userModels;
                    }

                    public String getUserName() {
                        return userName;
                    }

                    public void setUserName(String userName) {
                        this.userName = userName;
                    }

                    public String getUserImage() {
                        return userImage;
                    }

                    public void setUserImage(String userImage) {
                        this.userImage = userImage;
                    }

                    public Object getCover() {
                        return cover;
                    }

                    public void setCover(Object cover) {
                        this.cover = cover;
                    }

                    /**
                     * Returns Object, so callers must cast it or test it with instanceof before
                     * any numeric comparison, unlike the int type getters on the other levels.
                     */
                    public Object getType() {
                        return type;
                    }

                    public void setType(Object type) {
                        this.type = type;
                    }

                    public Object getXcOrder() {
                        return xcOrder;
                    }

                    public void setXcOrder(Object xcOrder) {
                        this.xcOrder = xcOrder;
                    }

                    /**
                     * Returns Object here, while XcAddressModelsBean.getVideoImageURL() returns
                     * String.
                     */
                    public Object getVideoImageURL() {
                        return videoImageURL;
                    }

                    public void setVideoImageURL(Object videoImageURL) {
                        this.videoImageURL = videoImageURL;
                    }

                    public String getCategoryName() {
                        return categoryName;
                    }

                    public void setCategoryName(String categoryName) {
                        this.categoryName = categoryName;
                    }

                    public Object getCatName() {
                        return catName;
                    }

                    public void setCatName(Object catName) {
                        this.catName = catName;
                    }

                    public Object getAsTopLevel() {
                        return asTopLevel;
                    }

                    public void setAsTopLevel(Object asTopLevel) {
                        this.asTopLevel = asTopLevel;
                    }

                    public Object getCollectionStats() {
                        return collectionStats;
                    }

                    public void setCollectionStats(Object collectionStats) {
                        this.collectionStats = collectionStats;
                    }

                    public Object getCommentNumber() {
                        return commentNumber;
                    }

                    public void setCommentNumber(Object commentNumber) {
                        this.commentNumber = commentNumber;
                    }

                    public Object getGoodNumber() {
                        return goodNumber;
                    }

                    public void setGoodNumber(Object goodNumber) {
                        this.goodNumber = goodNumber;
                    }

                    public Object getPpp() {
                        return ppp;
                    }

                    public void setPpp(Object ppp) {
                        this.ppp = ppp;
                    }

                    public Object getRewardCount() {
                        return rewardCount;
                    }

                    public void setRewardCount(Object rewardCount) {
                        this.rewardCount = rewardCount;
                    }

                    public int getRewardValid() {
                        return rewardValid;
                    }

                    public void setRewardValid(int rewardValid) {
                        this.rewardValid = rewardValid;
                    }

                    public Object getComment() {
                        return comment;
                    }

                    public void setComment(Object comment) {
                        this.comment = comment;
                    }

                    /**
                     * The accessor names keep the underscore from create_by, as do those for
                     * create_date, update_by, update_date and del_flag below.
                     */
                    public String getCreate_by() {
                        return create_by;
                    }

                    public void setCreate_by(String create_by) {
                        this.create_by = create_by;
                    }

                    public Object getCreate_date() {
                        return create_date;
                    }

                    public void setCreate_date(Object create_date) {
                        this.create_date = create_date;
                    }

                    public String getUpdate_by() {
                        return update_by;
                    }

                    public void setUpdate_by(String update_by) {
                        this.update_by = update_by;
                    }

                    public Object getUpdate_date() {
                        return update_date;
                    }

                    public void setUpdate_date(Object update_date) {
                        this.update_date = update_date;
                    }

                    public String getRemarks() {
                        return remarks;
                    }

                    public void setRemarks(String remarks) {
                        this.remarks = remarks;
                    }

                    public Object getDel_flag() {
                        return del_flag;
                    }

                    public void setDel_flag(Object del_flag) {
                        this.del_flag = del_flag;
                    }

                    /**
                     * Returns the live list or null; editing it in place changes this item's
                     * entries.
                     */
                    public List<XcAddressModelsBean> getXcAddressModels() {
                        return xcAddressModels;
                    }

                    /**
                     * Keeps the caller's list rather than a copy, so later changes to that list
                     * show through getXcAddressModels.
                     */
                    public void setXcAddressModels(List<XcAddressModelsBean> xcAddressModels) {
                        this.xcAddressModels = xcAddressModels;
                    }

                    /**
                     * Deepest level of the tree: one entry in ContentsBean.xcAddressModels. All
                     * eight of its fields are int or String, with no Object fields, so every
                     * getter here returns a concrete type; unset ints read 0 and unset Strings
                     * read null.
                     */
                    public static class XcAddressModelsBean extends BaseAbsModel {

                        /**
                         * Primitive int that defaults to 0, so an entry whose key was never set
                         * reads the same as one whose key is 0.
                         */
                        private int addressKeyID;
                        private int type;
                        private String cover;
                        private int detaisKeyID;
                        private String videoImageURL;
                        private int userID;
                        private int valid;
                        private String createtime;

                        public int getAddressKeyID() {
                            return addressKeyID;
                        }

                        public void setAddressKeyID(int addressKeyID) {
                            this.addressKeyID = addressKeyID;
                        }

                        /**
                         * int here, although the parent ContentsBean declares type as Object.
                         */
                        public int getType() {
                            return type;
                        }

                        public void setType(int type) {
                            this.type = type;
                        }

                        /**
                         * String here, unlike the Object-typed cover on the parent item.
                         */
                        public String getCover() {
                            return cover;
                        }

                        public void setCover(String cover) {
                            this.cover = cover;
                        }

                        /**
                         * Same name and type as ContentsBean.detaisKeyID. An entry may hold a
                         * different value from its parent, because nothing sets one from the
                         * other.
                         */
                        public int getDetaisKeyID() {
                            return detaisKeyID;
                        }

                        public void setDetaisKeyID(int detaisKeyID) {
                            this.detaisKeyID = detaisKeyID;
                        }

                        public String getVideoImageURL() {
                            return videoImageURL;
                        }

                        public void setVideoImageURL(String videoImageURL) {
                            this.videoImageURL = videoImageURL;
                        }

                        public int getUserID() {
                            return userID;
                        }

                        public void setUserID(int userID) {
                            this.userID = userID;
                        }

                        public int getValid() {
                            return valid;
                        }

                        public void setValid(int valid) {
                            this.valid = valid;
                        }

                        /**
                         * Spelled createtime, matching ContentBean's field but not the parent
                         * item's creatime.
                         */
                        public String getCreatetime() {
                            return createtime;
                        }

                        public void setCreatetime(String createtime) {
                            this.createtime = createtime;
                        }
                    }
                }
            }
        }
    }
}
