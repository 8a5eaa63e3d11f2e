/*
 * Adds a failure callback that receives the typed model rather than a message.
 */
package com.alrezo.contract;
import com.alrezo.tornado.contract.AbstractBaseView;

import com.alrezo.tornado.model.BaseAbsModel;

public interface AbstractBaseCodeView<T extends BaseAbsModel> extends AbstractBaseView{

    void onFailure(T t);

}
