/*
 * Holds one review entry: ids, text and image, a result code, three integer ratings, a guest flag,
 * two time strings, an unlabeled data string, and the reviewer's name and image. Getters and
 * setters store values as given, with no range or code checks. toString prints every field for
 * logging, and EducoursesReviewListContentModel lists these entries.
 */
package com.alrezo.tornado.model.bean.EvaluateReviewList;

import java.io.Serializable;

public class EducoursesReviewListContentDataModel implements Serializable {
    private int reviewID;// 评论ID
    private int userID;// 用户ID
    /**
     * This class holds no review type field, so what this id refers to must come from the
     * surrounding context. The same number can mean a different kind of record from entry to
     * entry.
     */
    private int courseID;// ReviewType 为 0为商品ID 为1为店铺ID  2、4为服务ID
    private int merchantID;// 店铺ID
    private String reviewContent;// 评论内容
    private String reviewImg;// 评论图片
    /**
     * Two code sets share this one int, and the setter does not limit it to either. A stored 104
     * reads back as 104.
     */
    private int reviewResult;// 评论结果 0：差评 1：一般 2：好评 淘系：100：放弃评论 101：物流：好评 102：展示窗口不错 103：宝贝比较满意104：快递不稳定
    /**
     * miaoShuXiangFu, faHuoSuDu and fuWuTaiDu are independent ints with no range enforced; a
     * negative or very large score is kept as is.
     */
    private int miaoShuXiangFu;//"描述相符",
    private int faHuoSuDu;//"发货速度"
    private int fuWuTaiDu;//"服务态度"
    /**
     * An int flag rather than a boolean, so code reading it must test for the exact value.
     */
    private int  isGuest;//"是否游客 0：否 1：是"
    private String createtime;// 评论时间
    private String buytime;// 购买时间
    /**
     * A raw string carried through unparsed. toString shows it in single quotes like the other
     * string fields.
     */
    private String data;

    private String userName;//用户名
    private String userImage;// 用户图片

    public void setReviewID(int reviewID) {
        this.reviewID = reviewID;
    }

    public int getReviewID() {
        return reviewID;
    }
    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getUserID() {
        return userID;
    }
    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public int getCourseID() {
        return courseID;
    }
    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    public int getMerchantID() {
        return merchantID;
    }
    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }

    public String getReviewContent() {
        return reviewContent;
    }
    public void setReviewImg(String reviewImg) {
        this.reviewImg = reviewImg;
    }

    public String getReviewImg() {
        return reviewImg;
    }
    public void setReviewResult(int reviewResult) {
        this.reviewResult = reviewResult;
    }

    public int getReviewResult() {
        return reviewResult;
    }

    public void setMiaoShuXiangFu(int miaoShuXiangFu) {
        this.miaoShuXiangFu = miaoShuXiangFu;
    }

    public int getMiaoShuXiangFu() {
        return miaoShuXiangFu;
    }

    public void setFaHuoSuDu(int faHuoSuDu) {
        this.faHuoSuDu = faHuoSuDu;
    }

    public int getFaHuoSuDu() {
        return faHuoSuDu;
    }

    public void setFuWuTaiDu(int fuWuTaiDu) {
        this.fuWuTaiDu = fuWuTaiDu;
    }

    public int getFuWuTaiDu() {
        return fuWuTaiDu;
    }

    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }

    public int getIsGuest() {
        return isGuest;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setBuytime(String buytime) {
        this.buytime = buytime;
    }

    public String getBuytime() {
        return buytime;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserImage() {
        return userImage;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so a missing userName prints
        // as userName='null'. That looks the same as a user literally named null. The output lists
        // fields in declaration order.
        return "EducoursesReviewListContentDataModel{" +
                "reviewID=" + reviewID +
                ", userID=" + userID +
                ", courseID=" + courseID +
                ", merchantID=" + merchantID +
                ", reviewContent='" + reviewContent + '\'' +
                ", reviewImg='" + reviewImg + '\'' +
                ", reviewResult=" + reviewResult +
                ", miaoShuXiangFu=" + miaoShuXiangFu +
                ", faHuoSuDu=" + faHuoSuDu +
                ", fuWuTaiDu=" + fuWuTaiDu +
                ", isGuest=" + isGuest +
                ", createtime='" + createtime + '\'' +
                ", buytime='" + buytime + '\'' +
                ", data='" + data + '\'' +
                ", userName='" + userName + '\'' +
                ", userImage='" + userImage + '\'' +
                '}';
    }
}
