/*
 * Carries the identifiers for a share: a type, an optional order number, agency and group UUIDs,
 * and boxed IDs for commodity, group, merchant, teacher, course, key and user. The int constructor
 * rejects types above 13. The boolean constructor also copies the agency UUID from
 * LauncherActivity.userBean.content. The no-argument constructor skips the check and leaves type
 * at 0. Every constructor logs through LLog.
 */
package com.alrezo.model;

import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.LLog;

public class ShareModel extends BaseAbsModel {
    private static final String TAG = ShareModel.class.getSimpleName();
    private int type;

    public ShareModel(int type) {
        // Only an upper bound is checked: 13 passes and 14 throws, while 0 and negative types are
        // accepted.
        if (type <= 13) {
            this.type = type;
            LLog.d(TAG, "ShareModel(" + type + ")");
        } else {
            throw new RuntimeException("share model type invalid");
        }
    }

    /**
     * @param defaultAgencyUUID 仅用于区分重载，始终使用当前用户的 agencyUUID
     */
    public ShareModel(int type, boolean defaultAgencyUUID) {
        this(type);
        // Reads a static field chain on LauncherActivity, so userBean and its content must be set
        // before this runs, or a NullPointerException follows.
        this.agencyUUID = LauncherActivity.userBean.content.getAgencyUUID();
        LLog.d(TAG, "ShareModel(" + type + ", " + agencyUUID);
    }

    /**
     * Leaves type at 0 and every other field null, with no range check.
     */
    public ShareModel() {
        LLog.d(TAG, "ShareModel()");
    }

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String agencyUUID;

    public String getAgencyUUID() {
        return agencyUUID;
    }

    public void setAgencyUUID(String agencyUUID) {
        this.agencyUUID = agencyUUID;
    }

    private String agencyGroupUUID;

    public String getAgencyGroupUUID() {
        return agencyGroupUUID;
    }

    public void setAgencyGroupUUID(String agencyGroupUUID) {
        this.agencyGroupUUID = agencyGroupUUID;
    }

    /**
     * IDs are boxed Integers, so an unset value stays null rather than 0, and Gson's defaults
     * leave null fields out of the JSON from toString.
     */
    private Integer commodityDetailsKeyID;

    public Integer getCommodityDetailsKeyID() {
        return commodityDetailsKeyID;
    }

    public void setCommodityDetailsKeyID(Integer commodityDetailsKeyID) {
        this.commodityDetailsKeyID = commodityDetailsKeyID;
    }

    private Integer groupKeyID;

    public Integer getGroupKeyID() {
        return groupKeyID;
    }

    public void setGroupKeyID(Integer groupKeyID) {
        this.groupKeyID = groupKeyID;
    }

    private Integer merchantID;

    public Integer getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(Integer merchantID) {
        this.merchantID = merchantID;
    }

    private Integer teacherID;

    public Integer getTeacherID() {
        return teacherID;
    }

    public void setTeacherID(Integer teacherID) {
        this.teacherID = teacherID;
    }

    private Integer courseID;

    public Integer getCourseID() {
        return courseID;
    }

    public void setCourseID(Integer courseID) {
        this.courseID = courseID;
    }

    private Integer keyID;

    public Integer getKeyID() {
        return keyID;
    }

    public void setKeyID(Integer keyID) {
        this.keyID = keyID;
    }

    private Integer userID;

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }
}
