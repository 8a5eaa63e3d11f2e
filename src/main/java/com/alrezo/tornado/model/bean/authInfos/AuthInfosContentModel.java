package com.alrezo.tornado.model.bean.authInfos;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class AuthInfosContentModel extends BaseAbsModel {
    private String result;
    private String errCode;
    private String error;
    private ContentBean content;
    private String root;
    private ImageViewCoverBean imageViewCover;
    private ImageViewDeleteBean imageViewDelete;
    private ProcessBarBean processBar;
    private double authMoney;
    private int state;
    private String companyName;
    private int zhengJianNo;
    private String createtime;
    private String yingYeZhiZhaoImg;
    private String otherZhengJianImg;
    private String authDatetime;
    private String authFinishDatetime;
    private String failMsg;
    private String frontModel;
    private String contacts;
    private String phone;
    private String address;
    private String userZhengXinImg;
    private String companyZhengXinImg;
    private String onSuccess;

    public String getResult() {
        return result;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getError() {
        return error;
    }

    public ContentBean getContent() {
        return content;
    }

    public String getRoot() {
        return root;
    }

    public ImageViewCoverBean getImageViewCover() {
        return imageViewCover;
    }

    public ImageViewDeleteBean getImageViewDelete() {
        return imageViewDelete;
    }

    public ProcessBarBean getProcessBar() {
        return processBar;
    }

    public double getAuthMoney() {
        return authMoney;
    }

    public int getState() {
        return state;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getZhengJianNo() {
        return zhengJianNo;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getYingYeZhiZhaoImg() {
        return yingYeZhiZhaoImg;
    }

    public String getOtherZhengJianImg() {
        return otherZhengJianImg;
    }

    public String getAuthDatetime() {
        return authDatetime;
    }

    public String getAuthFinishDatetime() {
        return authFinishDatetime;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public String getFrontModel() {
        return frontModel;
    }

    public String getContacts() {
        return contacts;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getUserZhengXinImg() {
        return userZhengXinImg;
    }

    public String getCompanyZhengXinImg() {
        return companyZhengXinImg;
    }

    public String getOnSuccess() {
        return onSuccess;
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
