package com.alrezo.tornado.model.bean.authInfos;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class AuthInfosContentModel extends BaseAbsModel {
    private String address;
    private String authDatetime;
    private String authFinishDatetime;
    private double authMoney;
    private String companyName;
    private String companyZhengXinImg;
    private String contacts;
    private ContentBean content;
    private String createtime;
    private String errCode;
    private String error;
    private String failMsg;
    private String frontModel;
    private ImageViewCoverBean imageViewCover;
    private ImageViewDeleteBean imageViewDelete;
    private String onSuccess;
    private String otherZhengJianImg;
    private String phone;
    private ProcessBarBean processBar;
    private String result;
    private String root;
    private int state;
    private String userZhengXinImg;
    private String yingYeZhiZhaoImg;
    private int zhengJianNo;

    public String getAddress() {
        return address;
    }

    public String getAuthDatetime() {
        return authDatetime;
    }

    public String getAuthFinishDatetime() {
        return authFinishDatetime;
    }

    public double getAuthMoney() {
        return authMoney;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyZhengXinImg() {
        return companyZhengXinImg;
    }

    public String getContacts() {
        return contacts;
    }

    public ContentBean getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getError() {
        return error;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public String getFrontModel() {
        return frontModel;
    }

    public ImageViewCoverBean getImageViewCover() {
        return imageViewCover;
    }

    public ImageViewDeleteBean getImageViewDelete() {
        return imageViewDelete;
    }

    public String getOnSuccess() {
        return onSuccess;
    }

    public String getOtherZhengJianImg() {
        return otherZhengJianImg;
    }

    public String getPhone() {
        return phone;
    }

    public ProcessBarBean getProcessBar() {
        return processBar;
    }

    public String getResult() {
        return result;
    }

    public String getRoot() {
        return root;
    }

    public int getState() {
        return state;
    }

    public String getUserZhengXinImg() {
        return userZhengXinImg;
    }

    public String getYingYeZhiZhaoImg() {
        return yingYeZhiZhaoImg;
    }

    public int getZhengJianNo() {
        return zhengJianNo;
    }

    public static class ContentBean extends BaseAbsModel {
    }

    public static class ImageViewCoverBean extends BaseAbsModel {
        private String visibility;

        public String getVisibility() {
            return visibility;
        }
    }

    public static class ImageViewDeleteBean extends BaseAbsModel {
        private String visibility;

        public String getVisibility() {
            return visibility;
        }
    }

    public static class ProcessBarBean extends BaseAbsModel {
        private String visibility;

        public String getVisibility() {
            return visibility;
        }
    }
}
