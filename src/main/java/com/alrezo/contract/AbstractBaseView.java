/*
 * Generic view callbacks: onSuccess receives the typed model and onFailure receives an error
 * string.
 */
package com.alrezo.contract;

import com.alrezo.model.BaseAbsModel;

/***************************************
 *    View基类
 ****************************************/
public interface AbstractBaseView<T extends BaseAbsModel> {

    void  onSuccess(T t);
    void  onFailure(String error);

}
