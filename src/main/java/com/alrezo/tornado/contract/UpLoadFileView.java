/*
 * onProgressUpdate reports an int progress value, success passes the image list together with its
 * BaseModel, and failure passes a message; the interface extends both BaseView and the raw
 * AbstractBaseView.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

import java.util.List;

public interface UpLoadFileView extends BaseView, AbstractBaseView {

    void upLoadFileSuccess(List<String> imageList, BaseModel model);

    void upLoadFileFail(String message);

    void onProgressUpdate(int progress);

}
