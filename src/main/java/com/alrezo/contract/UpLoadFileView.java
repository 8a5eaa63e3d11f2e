/*
 * Joins BaseView and untyped AbstractBaseView, and marks its own two upload callbacks deprecated:
 * a file list plus BaseModel on success, or an error message.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

import java.util.List;

public interface UpLoadFileView extends BaseView,AbstractBaseView{
    @Deprecated
    void upLoadFileSuccess(List<String> list,BaseModel baseModel);
    @Deprecated
    void upLoadFileFail(String errorMsg);

}
