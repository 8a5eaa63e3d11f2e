/*
 * Receives Tuangou data as a TuangouModel, or an error message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.tuangou.TuangouModel;

public interface TuangouView extends BaseView{
    void getTuangouSuccess(TuangouModel tuangouModel);
    void getTuangouFail(String errorMsg);
}
